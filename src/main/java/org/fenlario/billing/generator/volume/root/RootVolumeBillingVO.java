/*
 * A JOINED subclass of BillingVO: its row shares the id of the base bill row and adds one column.
 */
package org.fenlario.billing.generator.volume.root;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.fenlario.billing.generator.BillingVO;

/**
 * A root volume's bill, with the volume size that was priced.
 */
@Entity
@Table
@PrimaryKeyJoinColumn(name = "id", referencedColumnName = "id")
public class RootVolumeBillingVO extends BillingVO {
    /**
     * The volume size the bill was priced on; nothing here fixes its unit.
     */
    @Column
    private long volumeSize;

    public long getVolumeSize() {
        return volumeSize;
    }

    public void setVolumeSize(long volumeSize) {
        this.volumeSize = volumeSize;
    }
}

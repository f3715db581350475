/*
 * Extends root volume usage with a per-row user price configuration string, which the parent's
 * JOINED strategy stores in this entity's own table.
 */
package org.fenlario.billing.spendingcalculator.volume.root;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table
@PrimaryKeyJoinColumn(name = "id", referencedColumnName = "id")
public class RootVolumeUsageExtensionVO extends RootVolumeUsageVO {
    @Column
    protected String resourcePriceUserConfig;

    public RootVolumeUsageExtensionVO() {
    }

    /**
     * Copies only the inherited usage fields, so resourcePriceUserConfig stays null until it is
     * set.
     */
    public RootVolumeUsageExtensionVO(RootVolumeUsageVO other) {
        super(other);
    }

    public String getResourcePriceUserConfig() {
        return resourcePriceUserConfig;
    }

    public void setResourcePriceUserConfig(String resourcePriceUserConfig) {
        this.resourcePriceUserConfig = resourcePriceUserConfig;
    }
}

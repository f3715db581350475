/*
 * JPA entity for root volume usage, with its state inherited from RootVolumeUsageAO.
 */
package org.fenlario.billing.spendingcalculator.volume.root;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

@Table
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class RootVolumeUsageVO extends RootVolumeUsageAO {
    public RootVolumeUsageVO() {
    }

    public RootVolumeUsageVO(RootVolumeUsageVO other) {
        super(other);
    }
}

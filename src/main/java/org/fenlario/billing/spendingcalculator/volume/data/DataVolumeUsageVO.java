/*
 * JPA entity for data volume usage, with all state inherited from DataVolumeUsageAO.
 */
package org.fenlario.billing.spendingcalculator.volume.data;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

@Entity
@Table
@Inheritance(strategy = InheritanceType.JOINED)
public class DataVolumeUsageVO extends DataVolumeUsageAO {
    public DataVolumeUsageVO() {
    }

    public DataVolumeUsageVO(DataVolumeUsageVO other) {
        super(other);
    }
}

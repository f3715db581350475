/*
 * JPA entity for VM NIC bandwidth usage rows; it adds no fields to PubIpVmNicBandwidthUsageAO.
 */
package org.fenlario.billing.spendingcalculator.vmnic;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 公网IP中VM网卡的带宽使用量
 */
@Entity
@Table
public class PubIpVmNicBandwidthUsageVO extends PubIpVmNicBandwidthUsageAO {
    public PubIpVmNicBandwidthUsageVO() {
    }

    /**
     * Copying is delegated entirely to the superclass.
     */
    public PubIpVmNicBandwidthUsageVO(PubIpVmNicBandwidthUsageVO other) {
        super(other);
    }
}

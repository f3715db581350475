/*
 * JPA entity for VIP bandwidth usage rows; it declares no fields of its own, so its mapped state
 * comes from PubIpVipBandwidthUsageAO.
 */
package org.fenlario.billing.spendingcalculator.vip;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 公网IP中VIP的带宽使用量
 */
@Entity
@Table
public class PubIpVipBandwidthUsageVO extends PubIpVipBandwidthUsageAO {
    public PubIpVipBandwidthUsageVO() {
    }

    public PubIpVipBandwidthUsageVO(PubIpVipBandwidthUsageVO other) {
        super(other);
    }
}

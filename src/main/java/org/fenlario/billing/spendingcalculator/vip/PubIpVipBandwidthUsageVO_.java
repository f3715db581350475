package org.fenlario.billing.spendingcalculator.vip;

import javax.persistence.metamodel.StaticMetamodel;

/**
 * 公网IP中VIP的带宽使用量
 */
@StaticMetamodel(PubIpVipBandwidthUsageVO.class)
public class PubIpVipBandwidthUsageVO_ extends PubIpVipBandwidthUsageAO_{
}

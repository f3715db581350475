package org.fenlario.billing.spendingcalculator.vmnic;

import javax.persistence.metamodel.StaticMetamodel;

/**
 * 公网IP中VM网卡的带宽使用量
 */
@StaticMetamodel(PubIpVmNicBandwidthUsageVO.class)
public class PubIpVmNicBandwidthUsageVO_ extends PubIpVmNicBandwidthUsageAO_{
}

/*
 * Price extension for pubIpVipBandwidthOut; all other behaviour comes from BasePriceExtension.
 */
package org.fenlario.billing.table;

public class PubIpVipBandwidthOutPriceExtension extends BasePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "pubIpVipBandwidthOut";
    }
}

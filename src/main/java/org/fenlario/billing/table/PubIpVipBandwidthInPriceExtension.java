/*
 * Price extension for pubIpVipBandwidthIn; all other behaviour comes from BasePriceExtension.
 */
package org.fenlario.billing.table;

public class PubIpVipBandwidthInPriceExtension extends BasePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "pubIpVipBandwidthIn";
    }
}

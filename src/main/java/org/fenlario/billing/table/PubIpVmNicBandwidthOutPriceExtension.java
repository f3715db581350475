/*
 * Price extension for pubIpVmNicBandwidthOut; all other behaviour comes from BasePriceExtension.
 */
package org.fenlario.billing.table;

public class PubIpVmNicBandwidthOutPriceExtension extends BasePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "pubIpVmNicBandwidthOut";
    }
}

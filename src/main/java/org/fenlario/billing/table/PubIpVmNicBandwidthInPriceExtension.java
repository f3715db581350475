/*
 * Price extension for pubIpVmNicBandwidthIn; all other behaviour comes from BasePriceExtension.
 */
package org.fenlario.billing.table;

public class PubIpVmNicBandwidthInPriceExtension extends BasePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "pubIpVmNicBandwidthIn";
    }
}

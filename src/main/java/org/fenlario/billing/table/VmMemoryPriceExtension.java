/*
 * Price extension keyed by memory; all other behaviour comes from BasePriceExtension.
 */
package org.fenlario.billing.table;

public class VmMemoryPriceExtension extends BasePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "memory";
    }
}

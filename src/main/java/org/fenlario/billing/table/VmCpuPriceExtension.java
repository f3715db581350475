/*
 * Price extension keyed by cpu; all other behaviour comes from BasePriceExtension.
 */
package org.fenlario.billing.table;

public class VmCpuPriceExtension extends BasePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "cpu";
    }
}

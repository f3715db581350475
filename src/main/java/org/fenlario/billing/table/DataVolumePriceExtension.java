/*
 * Volume price extension keyed by the resource name dataVolume.
 */
package org.fenlario.billing.table;

public class DataVolumePriceExtension extends VolumePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "dataVolume";
    }
}

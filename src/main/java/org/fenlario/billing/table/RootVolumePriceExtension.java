/*
 * Volume price extension keyed by the resource name rootVolume.
 */
package org.fenlario.billing.table;

public class RootVolumePriceExtension extends VolumePriceExtension {
    @Override
    public String getPriceResourceName() {
        return "rootVolume";
    }
}

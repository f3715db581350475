package org.fenlario.billing.table;

/** Common parent of the root-volume and data-volume price extensions. */
public abstract class VolumePriceExtension extends BasePriceExtension {
    public VolumePriceExtension() {
    }
}

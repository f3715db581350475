/*
 * Plain holder for one billed time span, its spending and volume size.
 */
package org.fenlario.billing.spendingcalculator.volume.data;

public class DataVolumeSpendingInventory {
    public long startTime;
    public long endTime;
    public double spending;
    public long volumeSize;
}

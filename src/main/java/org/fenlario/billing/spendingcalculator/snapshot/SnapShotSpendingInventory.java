/*
 * Plain holder for one billed time span, its spending and snapshot size.
 */
package org.fenlario.billing.spendingcalculator.snapshot;

public class SnapShotSpendingInventory {
    public long startTime;
    public long endTime;
    public double spending;
    public long snapshotSize;
}

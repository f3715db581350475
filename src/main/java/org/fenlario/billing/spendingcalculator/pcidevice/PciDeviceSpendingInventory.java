/*
 * Plain holder for one billed time span, its spending and VM name.
 */
package org.fenlario.billing.spendingcalculator.pcidevice;

public class PciDeviceSpendingInventory {
    public long startTime;
    public long endTime;
    public double spending;
    public String vmName;
}

/*
 * Adds the memory size to the shared VM billing span fields.
 */
package org.fenlario.billing.spendingcalculator.vm;

public class VmMemorySpendingDetails extends VmSpendingDetails {
    public long memorySize;
}

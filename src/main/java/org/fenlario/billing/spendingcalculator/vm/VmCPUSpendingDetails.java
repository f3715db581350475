/*
 * Adds the CPU count to the shared VM billing span fields.
 */
package org.fenlario.billing.spendingcalculator.vm;

public class VmCPUSpendingDetails extends VmSpendingDetails {
    public int cpuNum;
}

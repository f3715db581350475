/*
 * Plain holder for one billed time span, its spending and bandwidth size.
 */
package org.fenlario.billing.spendingcalculator.vmnic;

public class VmNicBandwidthSpendingDetails {
    public long startTime;
    public long endTime;
    public double spending;
    public long bandwidthSize;
}

/*
 * Plain record of one priced period: start, end, cost and chassis offering uuid.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

public class BareMetal2SpendingDetails {
    public long startTime;
    public long endTime;
    public double spending;
    public String bareMetal2OfferingUUid;
}

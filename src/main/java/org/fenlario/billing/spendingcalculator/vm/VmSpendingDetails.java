/*
 * Base VM billing span with start, end and spending, extended per resource.
 */
package org.fenlario.billing.spendingcalculator.vm;

public class VmSpendingDetails {
    public long startTime; //开始计费时间
    public long endTime; //结束计费时间
    public double spending;
}

/*
 * VmUsageSample that also records the chassis offering uuid, which BareMetal2SpendingCalculator
 * uses to group samples with their prices.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import org.fenlario.billing.spendingcalculator.vm.VmUsageSample;

public class BareMetal2UsageSample extends VmUsageSample {
    protected String bareMetal2ChassisOfferingUuid;

    public String getBareMetal2ChassisOfferingUuid() {
        return bareMetal2ChassisOfferingUuid;
    }

    public void setBareMetal2ChassisOfferingUuid(String bareMetal2ChassisOfferingUuid) {
        this.bareMetal2ChassisOfferingUuid = bareMetal2ChassisOfferingUuid;
    }
}

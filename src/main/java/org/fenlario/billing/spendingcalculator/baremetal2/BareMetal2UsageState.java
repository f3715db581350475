/*
 * Usage states whose toString returns the stored label, compared against state strings in usage
 * rows.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

public enum BareMetal2UsageState {
    Running("Running"),
    Stopped("Stopped");

    private String state;

    BareMetal2UsageState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return state;
    }
}

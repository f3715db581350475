/*
 * Spending result for one bare-metal-2 instance that adds a list of per-period detail records to
 * the base SpendingDetails fields.
 */
package org.fenlario.billing.spendingcalculator.baremetal2;

import java.util.List;

import org.fenlario.billing.SpendingDetails;

public class BareMetal2Spending extends SpendingDetails {
    public List<BareMetal2SpendingDetails> getBareMetal2Inventory() {
        return bareMetal2Inventory;
    }

    public void setBareMetal2Inventory(List<BareMetal2SpendingDetails> bareMetal2Inventory) {
        this.bareMetal2Inventory = bareMetal2Inventory;
    }

    public List<BareMetal2SpendingDetails> bareMetal2Inventory;
}

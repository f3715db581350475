package org.fenlario.billing.spendingcalculator.volume.root;

import java.util.List;

import org.fenlario.billing.SpendingDetails;

/**
 * The spending of one root volume, with one entry per billed interval and size.
 */
public class RootVolumeSpending extends SpendingDetails {
    private List<RootVolumeSpendingInventory> sizeInventory;

    public List<RootVolumeSpendingInventory> getSizeInventory() {
        return sizeInventory;
    }

    public void setSizeInventory(List<RootVolumeSpendingInventory> sizeInventory) {
        this.sizeInventory = sizeInventory;
    }
}

/*
 * Reply event for creating a price table, carrying the new table's inventory together with its
 * prices.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIEvent;

/** Answers APICreatePriceTableMsg with the new table. */
public class APICreatePriceTableEvent extends APIEvent {
    /**
     * Null until setInventory is called; the apiId constructor does not set it.
     */
    private PriceTableInventory inventory;

    public APICreatePriceTableEvent() {
    }

    public APICreatePriceTableEvent(String apiId) {
        super(apiId);
    }

    public PriceTableInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceTableInventory inventory) {
        this.inventory = inventory;
    }
}

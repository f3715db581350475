/*
 * Reply event for updating a price table, carrying the table's inventory. The apiId constructor
 * hands the answered request's id to APIEvent.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIEvent;

/** Answers APIUpdatePriceTableMsg with the table. */
public class APIUpdatePriceTableEvent extends APIEvent {
    /**
     * Null until setInventory is called.
     */
    private PriceTableInventory inventory;

    public APIUpdatePriceTableEvent() {
    }

    public APIUpdatePriceTableEvent(String apiId) {
        super(apiId);
    }

    public PriceTableInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceTableInventory inventory) {
        this.inventory = inventory;
    }
}

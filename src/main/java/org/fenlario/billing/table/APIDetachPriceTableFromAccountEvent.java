/*
 * Reply event for detaching a price table from an account, carrying that table's inventory. The
 * apiId constructor passes the answered request's id to APIEvent.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIEvent;

/** Answers APIDetachPriceTableFromAccountMsg with the table. */
public class APIDetachPriceTableFromAccountEvent extends APIEvent {
    /**
     * Null until setInventory is called.
     */
    private PriceTableInventory inventory;

    public APIDetachPriceTableFromAccountEvent() {
    }

    public APIDetachPriceTableFromAccountEvent(String apiId) {
        super(apiId);
    }

    public PriceTableInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceTableInventory inventory) {
        this.inventory = inventory;
    }
}

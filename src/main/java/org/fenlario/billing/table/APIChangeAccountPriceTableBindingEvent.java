/*
 * Reply event for rebinding an account to a price table. It carries the inventory of the table the
 * account is bound to afterwards, and the apiId constructor passes the answered request's id on to
 * APIEvent.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIEvent;

/** Answers APIChangeAccountPriceTableBindingMsg with the new table. */
public class APIChangeAccountPriceTableBindingEvent extends APIEvent {
    /**
     * Stays null until setInventory is called.
     */
    private PriceTableInventory inventory;

    public APIChangeAccountPriceTableBindingEvent() {
    }

    public APIChangeAccountPriceTableBindingEvent(String apiId) {
        super(apiId);
    }

    public PriceTableInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceTableInventory inventory) {
        this.inventory = inventory;
    }
}

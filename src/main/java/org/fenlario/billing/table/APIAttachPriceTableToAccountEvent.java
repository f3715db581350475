/*
 * An API event that carries the attached table back to the caller.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIEvent;

/** Answers APIAttachPriceTableToAccountMsg with the table. */
public class APIAttachPriceTableToAccountEvent extends APIEvent {
    /**
     * Stays null until the handler sets it.
     */
    private PriceTableInventory inventory;

    public APIAttachPriceTableToAccountEvent() {
    }

    /**
     * Ties the event to its request through the apiId that the base class takes.
     */
    public APIAttachPriceTableToAccountEvent(String apiId) {
        super(apiId);
    }

    public PriceTableInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceTableInventory inventory) {
        this.inventory = inventory;
    }
}

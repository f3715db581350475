/*
 * Event for a price-creation request, created from the request id before the internal create
 * message is sent; inventory stays null until it is set.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIEvent;

/** Answers APICreateResourcePriceMsg with the new price. */
public class APICreateResourcePriceEvent extends APIEvent {
    private PriceInventory inventory;

    public APICreateResourcePriceEvent() {
    }

    public APICreateResourcePriceEvent(String apiId) {
        super(apiId);
    }

    public PriceInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceInventory inventory) {
        this.inventory = inventory;
    }
}

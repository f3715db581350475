/*
 * Event for a price update, created from the request id before the internal update message is
 * sent; inventory stays null until it is set.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIEvent;

/** Answers APIUpdateResourcePriceMsg with the price. */
public class APIUpdateResourcePriceEvent extends APIEvent {
    private PriceInventory inventory;

    public APIUpdateResourcePriceEvent() {
    }

    public APIUpdateResourcePriceEvent(String apiId) {
        super(apiId);
    }

    public PriceInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceInventory inventory) {
        this.inventory = inventory;
    }
}

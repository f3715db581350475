/*
 * A plain reply holder: the handler sets the price inventory, and the caller reads it through the
 * getter.
 */
package org.fenlario.billing;

import org.fenlario.header.message.MessageReply;

/** Answers UpdateResourcePriceMsg with the price. */
public class UpdateResourcePriceReply extends MessageReply {
    /**
     * Stays null until a setter call fills it.
     */
    private PriceInventory inventory;

    public UpdateResourcePriceReply() {
    }

    public PriceInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceInventory inventory) {
        this.inventory = inventory;
    }
}

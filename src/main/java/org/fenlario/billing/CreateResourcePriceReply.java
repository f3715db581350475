/*
 * Reply that returns the price created by CreateResourcePriceMsg in its API form, PriceInventory.
 */
package org.fenlario.billing;

import org.fenlario.header.message.MessageReply;

/** Answers CreateResourcePriceMsg with the new price. */
public class CreateResourcePriceReply extends MessageReply {
    /**
     * Null until a handler sets it.
     */
    private PriceInventory inventory;

    public CreateResourcePriceReply() {
    }

    public PriceInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceInventory inventory) {
        this.inventory = inventory;
    }
}

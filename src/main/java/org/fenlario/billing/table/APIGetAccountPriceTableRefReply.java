/*
 * Reply to a query for an account's price table, carrying that table's inventory.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIReply;

/** The price table an account is bound to. */
public class APIGetAccountPriceTableRefReply extends APIReply {
    /**
     * Null until setInventory is called, so readers must allow for null.
     */
    private PriceTableInventory inventory;

    public APIGetAccountPriceTableRefReply() {
    }

    public PriceTableInventory getInventory() {
        return inventory;
    }

    public void setInventory(PriceTableInventory inventory) {
        this.inventory = inventory;
    }
}

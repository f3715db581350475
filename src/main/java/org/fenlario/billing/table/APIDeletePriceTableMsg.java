/*
 * Request to delete the price table named by uuid, which is the only value it carries.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIMessage;

/** Deletes a price table and its prices. */
public class APIDeletePriceTableMsg extends APIMessage {
    /**
     * Uuid of the PriceTableVO to delete.
     */
    private String uuid;

    public APIDeletePriceTableMsg() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

/*
 * Request to delete a price: the service loads the price, failing on an unknown uuid, and forwards
 * its uuid, its stored table uuid and this flag in an internal delete message.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIMessage;

/** Deletes a price; cutoffPrice is handed on to the deletion. */
public class APIDeleteResourcePriceMsg extends APIMessage {
    private String uuid;
    private boolean cutoffPrice;

    public APIDeleteResourcePriceMsg() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isCutoffPrice() {
        return cutoffPrice;
    }

    public void setCutoffPrice(boolean cutoffPrice) {
        this.cutoffPrice = cutoffPrice;
    }
}

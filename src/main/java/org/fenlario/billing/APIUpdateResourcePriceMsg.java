/*
 * Request copied into an internal UpdateResourcePriceMsg, which is routed by the price uuid; an
 * unknown uuid fails only when that internal message is handled.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIMessage;

/** Sets the end date (ms) of a price. */
public class APIUpdateResourcePriceMsg extends APIMessage {
    private String uuid;
    /**
     * Boxed, so it may be null; it is copied as is.
     */
    private Long endDateInLong;

    public APIUpdateResourcePriceMsg() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getEndDateInLong() {
        return endDateInLong;
    }

    public void setEndDateInLong(Long endDateInLong) {
        this.endDateInLong = endDateInLong;
    }
}

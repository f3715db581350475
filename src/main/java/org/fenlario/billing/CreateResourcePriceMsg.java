/*
 * Carries the fields of a new price as a message that needs a reply, and is answered by
 * CreateResourcePriceReply.
 */
package org.fenlario.billing;

import org.fenlario.header.message.NeedReplyMessage;

/** Creates a price in a price table, queued on that table. */
public class CreateResourcePriceMsg extends NeedReplyMessage {
    /**
     * The price table the new price is added to.
     */
    private String priceTableUuid;
    private String resourceName;
    /**
     * PriceCalculator accepts only s, m, h, d, w and mon, and any other value throws when samples
     * are priced.
     */
    private String timeUnit;
    private String resourceUnit;
    /**
     * The amount per time unit per normalized unit of usage, multiplied by PriceCalculator into
     * each piece's cost.
     */
    private double price;
    /**
     * Boxed, so it can be left null.
     */
    private Long dateInLong;

    public CreateResourcePriceMsg() {
    }

    public String getPriceTableUuid() {
        return priceTableUuid;
    }

    public void setPriceTableUuid(String priceTableUuid) {
        this.priceTableUuid = priceTableUuid;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getResourceUnit() {
        return resourceUnit;
    }

    public void setResourceUnit(String resourceUnit) {
        this.resourceUnit = resourceUnit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Long getDateInLong() {
        return dateInLong;
    }

    public void setDateInLong(Long dateInLong) {
        this.dateInLong = dateInLong;
    }
}

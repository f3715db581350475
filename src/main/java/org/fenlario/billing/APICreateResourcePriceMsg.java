/*
 * Request for a new price: the service copies its fields and system tags into an internal
 * CreateResourcePriceMsg and routes that message by the price table uuid to a billing service.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIMessage;

/** Creates a price in a price table; a null dateInLong means now. */
public class APICreateResourcePriceMsg extends APIMessage {
    /**
     * Null makes the service use the default price table, chosen before routing, so such prices
     * are routed by the default table's uuid.
     */
    private String priceTableUuid;
    private String resourceName;
    private String timeUnit;
    private String resourceUnit;
    /**
     * Primitive, so an unset price is 0.
     */
    private double price;
    private Long dateInLong;

    public APICreateResourcePriceMsg() {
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

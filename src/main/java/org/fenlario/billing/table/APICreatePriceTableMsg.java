/*
 * Request to create a named price table together with its first prices. Each PriceItem describes
 * one price: the resource it prices, the time unit and resource unit it charges per, the amount,
 * the moment it starts and system tags that go to the created price. BillingTest builds items for
 * "bareMetal2Instance" with time unit "s" and a tag naming a chassis offering. With those items,
 * its bills cost price times billed seconds.
 */
package org.fenlario.billing.table;

import java.util.List;

import org.fenlario.header.message.APIMessage;

/** Creates a price table with its prices. */
public class APICreatePriceTableMsg extends APIMessage {
    private String name;
    private String description;
    /**
     * The list reference is stored as given by setPrices, not copied.
     */
    private List<PriceItem> prices;

    /** One price of the new table; its system tags go to the created price. */
    public static class PriceItem {
        /**
         * The resource this price applies to; BillingTest uses "bareMetal2Instance".
         */
        private String resourceName;
        /**
         * With "s", BillingTest expects spending of price times seconds, e.g. 2 over 1500 ms gives
         * 3.0. A unit such as "x" makes billing fail with "unknown time unit".
         */
        private String timeUnit;
        private String resourceUnit;
        /**
         * Primitive double, so an item that never calls setPrice has price 0.
         */
        private double price;
        /**
         * Start of the price in epoch milliseconds, as BillingTest sets it from
         * System.currentTimeMillis. It is a boxed Long, so unlike price it may be null.
         */
        private Long dateInLong;
        /**
         * Kept by reference; BillingTest passes an immutable List.of.
         */
        private List<String> systemTags;

        public PriceItem() {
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

        public List<String> getSystemTags() {
            return systemTags;
        }

        public void setSystemTags(List<String> systemTags) {
            this.systemTags = systemTags;
        }
    }

    public APICreatePriceTableMsg() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PriceItem> getPrices() {
        return prices;
    }

    public void setPrices(List<PriceItem> prices) {
        this.prices = prices;
    }
}

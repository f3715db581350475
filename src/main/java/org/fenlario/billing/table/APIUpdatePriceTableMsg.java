/*
 * Request to change a price table's name and description, found by uuid. It carries no prices;
 * BillingTest changes a price through APIUpdateResourcePriceMsg instead.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIMessage;

/** Changes a price table's name and description. */
public class APIUpdatePriceTableMsg extends APIMessage {
    /**
     * Identifies the PriceTableVO to change; name and description are the new values.
     */
    private String uuid;
    private String name;
    private String description;

    public APIUpdatePriceTableMsg() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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
}

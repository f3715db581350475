/*
 * Names the price to delete by its uuid together with its table's uuid, plus a cutoffPrice flag,
 * as a message that needs a reply.
 */
package org.fenlario.billing;

import org.fenlario.header.message.NeedReplyMessage;

/** Deletes one price of a price table, queued on that table. */
public class DeleteResourcePriceMsg extends NeedReplyMessage {
    /**
     * The uuid of the PriceVO to delete.
     */
    private String uuid;
    /**
     * The table the price belongs to; the request is queued on that table.
     */
    private String tableUuid;
    /**
     * Defaults to false when unset.
     */
    private boolean cutoffPrice;

    public DeleteResourcePriceMsg() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTableUuid() {
        return tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
    }

    public boolean isCutoffPrice() {
        return cutoffPrice;
    }

    public void setCutoffPrice(boolean cutoffPrice) {
        this.cutoffPrice = cutoffPrice;
    }
}

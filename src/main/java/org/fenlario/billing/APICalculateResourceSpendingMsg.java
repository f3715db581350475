/*
 * Request for one resource's spending: the service finds the resource's owner account, builds a
 * SpendingStruct for that account with this resource uuid added, and replies with every
 * calculator's item and their total.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIMessage;

/** Calculates a resource's spending from its usage between two dates (ms). */
public class APICalculateResourceSpendingMsg extends APIMessage {
    private String resourceUuid;
    private Long dateStart;
    private Long dateEnd;
    /**
     * Passed on as the struct's simple flag; false when unset.
     */
    private boolean simple;

    public APICalculateResourceSpendingMsg() {
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public Long getDateStart() {
        return dateStart;
    }

    public void setDateStart(Long dateStart) {
        this.dateStart = dateStart;
    }

    public Long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public boolean isSimple() {
        return simple;
    }

    public void setSimple(boolean simple) {
        this.simple = simple;
    }
}

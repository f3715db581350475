package org.fenlario.billing;

import org.fenlario.header.message.NeedReplyMessage;

/** Sets the end date (ms) of a price, queued on its table. */
public class UpdateResourcePriceMsg extends NeedReplyMessage {
    private String uuid;
    private Long endDateInLong;

    public UpdateResourcePriceMsg() {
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

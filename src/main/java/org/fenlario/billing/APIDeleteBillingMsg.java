package org.fenlario.billing;

import org.fenlario.header.message.APIMessage;

/** Deletes bills, all of them or those of an account and/or a creation date range (ms). */
public class APIDeleteBillingMsg extends APIMessage {
    private String accountUuid;
    private Long startTime;
    private Long endTime;

    public APIDeleteBillingMsg() {
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}

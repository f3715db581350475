/*
 * Request for an account's spending taken from its bills; the billing service hands the whole
 * message to a queued chain task.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIMessage;

/** Calculates an account's spending from its bills between two dates (ms). */
public class APICalculateAccountBillingSpendingMsg extends APIMessage {
    private String accountUuid;
    /**
     * Boxed like dateEnd, so either bound may be left null.
     */
    private Long dateStart;
    private Long dateEnd;
    /**
     * Primitive, so it is false unless set.
     */
    private boolean simple;

    public APICalculateAccountBillingSpendingMsg() {
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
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

/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.billing;

import org.fenlario.header.message.NeedReplyMessage;

/** The node asks the billing service for an account's spending over a period (epoch milliseconds). */
public class CalculateAccountSpendingMsg extends NeedReplyMessage {
    private String accountUuid;
    private Long dateStart;
    private Long dateEnd;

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
}

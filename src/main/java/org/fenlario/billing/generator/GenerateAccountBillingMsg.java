/*
 * An internal request that needs a reply, with the same two fields as the API message and no
 * checks of its own.
 */
package org.fenlario.billing.generator;

import org.fenlario.header.message.NeedReplyMessage;

/** Generates an account's bills, of one spending type or all. */
public class GenerateAccountBillingMsg extends NeedReplyMessage {
    /**
     * The account whose bills are generated.
     */
    private String accountUuid;
    /**
     * The spending type to bill, as a plain name.
     */
    private String spendingType;

    public GenerateAccountBillingMsg() {
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getSpendingType() {
        return spendingType;
    }

    public void setSpendingType(String spendingType) {
        this.spendingType = spendingType;
    }
}

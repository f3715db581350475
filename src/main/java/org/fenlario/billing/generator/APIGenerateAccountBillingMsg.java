/*
 * A plain request holder with two settable fields and no validation of its own.
 */
package org.fenlario.billing.generator;

import org.fenlario.header.message.APIMessage;

/** Generates an account's bills, of one spending type or all. */
public class APIGenerateAccountBillingMsg extends APIMessage {
    /**
     * The uuid of the account whose usage is billed.
     */
    private String accountUuid;
    /**
     * The spending type to bill, as a plain name; nothing here sets a default or checks it.
     */
    private String spendingType;

    public APIGenerateAccountBillingMsg() {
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

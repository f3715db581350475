/*
 * Request, expecting a reply, to generate one account's bills using the prices of the given price
 * table. spendingType is a plain string. With the similar APIGenerateAccountBillingMsg,
 * BillingTest shows "rootVolume" yields no instance bills, while null yields them.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.NeedReplyMessage;

/** Generates an account's bills with the prices of one price table. */
public class GenerateAccountBillingByPriceTableMsg extends NeedReplyMessage {
    private String accountUuid;
    /**
     * The table whose prices are applied, named apart from any binding of the account.
     */
    private String priceTableUuid;
    private String spendingType;

    public GenerateAccountBillingByPriceTableMsg() {
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getPriceTableUuid() {
        return priceTableUuid;
    }

    public void setPriceTableUuid(String priceTableUuid) {
        this.priceTableUuid = priceTableUuid;
    }

    public String getSpendingType() {
        return spendingType;
    }

    public void setSpendingType(String spendingType) {
        this.spendingType = spendingType;
    }
}

/*
 * API request to move an account to another price table. It carries only two identifiers as plain
 * strings, the account and the table to bind, and does no checking of its own.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIMessage;

/** Replaces the price table bound to an account. */
public class APIChangeAccountPriceTableBindingMsg extends APIMessage {
    /**
     * After a successful change, BillingTest expects exactly one AccountPriceTableRefVO row for
     * this account, and that row names tableUuid.
     */
    private String accountUuid;
    private String tableUuid;

    public APIChangeAccountPriceTableBindingMsg() {
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getTableUuid() {
        return tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
    }
}

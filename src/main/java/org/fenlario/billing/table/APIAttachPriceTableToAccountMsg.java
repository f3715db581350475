/*
 * A plain request holder with the two uuids and no validation of its own.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIMessage;

/** Binds a price table to an account. */
public class APIAttachPriceTableToAccountMsg extends APIMessage {
    /**
     * The uuid of the price table to bind.
     */
    private String tableUuid;
    /**
     * The uuid of the account that receives the table.
     */
    private String accountUuid;

    public APIAttachPriceTableToAccountMsg() {
    }

    public String getTableUuid() {
        return tableUuid;
    }

    public void setTableUuid(String tableUuid) {
        this.tableUuid = tableUuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }
}

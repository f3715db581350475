package org.fenlario.billing.table;

import org.fenlario.header.message.APIMessage;

/** Asks which price table an account is bound to. */
public class APIGetAccountPriceTableRefMsg extends APIMessage {
    private String accountUuid;

    public APIGetAccountPriceTableRefMsg() {
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }
}

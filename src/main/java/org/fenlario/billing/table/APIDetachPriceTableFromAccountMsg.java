/*
 * API request that detaches a price table from an account. It is sent as an HTTP DELETE with both
 * UUIDs in the path, and its audit record points at the price table.
 */
package org.fenlario.billing.table;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.AccountVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.other.APIAuditor;
import org.fenlario.header.rest.RestRequest;

@RestRequest(
        path = "/billings/price-tables/{tableUuid}/accounts/{accountUuid}",
        method = HttpMethod.DELETE,
        responseClass = APIDetachPriceTableFromAccountEvent.class
)
public class APIDetachPriceTableFromAccountMsg extends APIMessage implements APIAuditor {
    @APIParam(resourceType = AccountVO.class)
    private String accountUuid;
    @APIParam(resourceType = PriceTableVO.class, scope = "AllowedSharing")
    private String tableUuid;

    /**
     * Builds a sample message with uuid() values in both path fields.
     */
    public static APIDetachPriceTableFromAccountMsg __example__() {
        APIDetachPriceTableFromAccountMsg msg = new APIDetachPriceTableFromAccountMsg();
        msg.setTableUuid(uuid());
        msg.setAccountUuid(uuid());
        return msg;
    }

    /**
     * On success, the table UUID is read from the event's inventory; on failure it is an empty
     * string. In both cases the resource type is PriceTableVO.
     */
    @Override
    public Result audit(APIMessage msg, APIEvent rsp) {
        return new Result(rsp.isSuccess() ? ((APIDetachPriceTableFromAccountEvent) rsp).getInventory().getUuid() : "", PriceTableVO.class);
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

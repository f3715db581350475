/*
 * Reply event for deleting a price table, with no fields beyond what APIEvent holds, such as
 * success and error.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.APIEvent;

/** Answers APIDeletePriceTableMsg. */
public class APIDeletePriceTableEvent extends APIEvent {
    public APIDeletePriceTableEvent() {
    }

    public APIDeletePriceTableEvent(String apiId) {
        super(apiId);
    }
}

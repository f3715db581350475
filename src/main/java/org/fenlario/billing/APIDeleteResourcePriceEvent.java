/*
 * Payload-free event, created from the request id and handed to the callback of the internal
 * delete.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIEvent;

/** Answers APIDeleteResourcePriceMsg. */
public class APIDeleteResourcePriceEvent extends APIEvent {
    public APIDeleteResourcePriceEvent() {
    }

    public APIDeleteResourcePriceEvent(String apiId) {
        super(apiId);
    }
}

/*
 * Payload-free event, created from the request id before the bill deletion task is queued.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIEvent;

/** Answers APIDeleteBillingMsg. */
public class APIDeleteBillingEvent extends APIEvent {
    public APIDeleteBillingEvent() {
    }

    public APIDeleteBillingEvent(String apiId) {
        super(apiId);
    }
}

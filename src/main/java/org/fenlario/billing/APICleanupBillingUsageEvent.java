/*
 * Payload-free event for a cleanup request, created from the request id before the cleanup task is
 * queued.
 */
package org.fenlario.billing;

import org.fenlario.header.message.APIEvent;

/** Answers APICleanupBillingUsageMsg. */
public class APICleanupBillingUsageEvent extends APIEvent {
    public APICleanupBillingUsageEvent() {
    }

    public APICleanupBillingUsageEvent(String apiId) {
        super(apiId);
    }
}

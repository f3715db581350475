package org.fenlario.billing;

import org.fenlario.header.message.APIMessage;

/** Deletes all usage and usage history records. */
public class APICleanupBillingUsageMsg extends APIMessage {
    public APICleanupBillingUsageMsg() {
    }
}

/*
 * Reply to the disk-offering user-config check, with no fields beyond APIReply's.
 */
package org.fenlario.billing.userconfig;

import org.fenlario.header.message.APIReply;

/** Answers APIValidateDiskOfferingUserConfigMsg. */
public class APIValidateDiskOfferingUserConfigReply extends APIReply {
    public APIValidateDiskOfferingUserConfigReply() {
    }
}

/*
 * Reply to the instance-offering user-config check, holding nothing beyond APIReply's fields.
 */
package org.fenlario.billing.userconfig;

import org.fenlario.header.message.APIReply;

/** Answers APIValidateInstanceOfferingUserConfigMsg. */
public class APIValidateInstanceOfferingUserConfigReply extends APIReply {
    public APIValidateInstanceOfferingUserConfigReply() {
    }
}

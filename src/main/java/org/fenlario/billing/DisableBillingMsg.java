package org.fenlario.billing;

import org.fenlario.header.message.NeedReplyMessage;

/** Turns billing off: stops the billing task. */
public class DisableBillingMsg extends NeedReplyMessage {
    public DisableBillingMsg() {
    }
}

package org.fenlario.billing;

import org.fenlario.header.message.NeedReplyMessage;

/** Turns billing on: starts usage recording and the billing task. */
public class EnableBillingMsg extends NeedReplyMessage {
    public EnableBillingMsg() {
    }
}

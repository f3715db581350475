/*
 * A reply with no fields beyond those of MessageReply.
 */
package org.fenlario.billing.generator;

import org.fenlario.header.message.MessageReply;

/** Answers GenerateAccountBillingMsg. */
public class GenerateAccountBillingReply extends MessageReply {
    public GenerateAccountBillingReply() {
    }
}

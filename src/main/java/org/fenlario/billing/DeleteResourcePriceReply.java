/*
 * Carries no data beyond what MessageReply holds.
 */
package org.fenlario.billing;

import org.fenlario.header.message.MessageReply;

/** Answers DeleteResourcePriceMsg. */
public class DeleteResourcePriceReply extends MessageReply {
    public DeleteResourcePriceReply() {
    }
}

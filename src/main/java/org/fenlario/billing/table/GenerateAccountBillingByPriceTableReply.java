/*
 * Reply type with no fields beyond those inherited from MessageReply.
 */
package org.fenlario.billing.table;

import org.fenlario.header.message.MessageReply;

public class GenerateAccountBillingByPriceTableReply extends MessageReply {
}

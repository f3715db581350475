/*
 * Chain task that deletes one price record and then answers the delete request. Its sync signature
 * is built from the price table uuid carried by the message.
 */
package org.fenlario.billing;

import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$9$1 extends ChainTask {
   final BillingManagerImpl$9 batch;
   private final DeleteResourcePriceMsg msg;
   private final PriceVO targetPriceVO;
   private final DeleteResourcePriceReply reply;

   BillingManagerImpl$9$1(BillingManagerImpl$9 batch, AsyncBackup backup, AsyncBackup[] backups, DeleteResourcePriceMsg msg, PriceVO targetPriceVO, DeleteResourcePriceReply reply) {
      super(backup, backups);
      this.batch = batch;
      this.msg = msg;
      this.targetPriceVO = targetPriceVO;
      this.reply = reply;
   }

   /**
    * The signature comes from the manager's helper applied to the table uuid of the message.
    */
   public String getSyncSignature() {
      return this.batch.manager.getPriceTableSyncThreadName(this.msg.getTableUuid());
   }

   /**
    * Order matters: the price is deleted using the message's cutoff flag before the prepared reply
    * is sent. `chain.next()` comes last, so the chain moves on only after both.
    */
   public void run(SyncTaskChain chain) {
      this.batch.manager.deletePriceVO(this.targetPriceVO, this.msg.isCutoffPrice());
      this.batch.manager.bus.reply(this.msg, this.reply);
      chain.next();
   }

   public String getName() {
      return "delete-price";
   }
}

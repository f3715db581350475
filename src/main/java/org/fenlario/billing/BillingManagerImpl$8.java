/*
 * Finishes a delete-price request once a group of asynchronous steps completes. `done` hands
 * control to the `AsyncBackupAspect` around advice. That advice runs `done_aroundBody0` through a
 * closure holding this completion and the error code list. The body either replies at once with
 * the first collected error, or queues a chain task that gets the message, the target price and
 * the prepared reply.
 */
package org.fenlario.billing;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class BillingManagerImpl$8 extends WhileDoneCompletion {
   final BillingManagerImpl manager;
   /**
    * Error list handed in by the creator of this completion; only its emptiness and its first
    * element are read here.
    */
   private final List errors;
   private final DeleteResourcePriceMsg msg;
   private final PriceVO targetPriceVO;

   BillingManagerImpl$8(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, List errors, DeleteResourcePriceMsg msg, PriceVO targetPriceVO) {
      super(backup, backups);
      this.manager = manager;
      this.errors = errors;
      this.msg = msg;
      this.targetPriceVO = targetPriceVO;
      // The thread-context aspect's after advice is called only after all four fields are
      // assigned, so it receives a fully initialised completion.
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void done(ErrorCodeList errorCodeList) {
      AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new BillingManagerImpl$8$AjcClosure1(new Object[]{this, errorCodeList}));
   }

   static final void done_aroundBody0(BillingManagerImpl$8 completion, ErrorCodeList errorCodeList) {
      DeleteResourcePriceReply reply = new DeleteResourcePriceReply();
      // With two errors in the list, only `errors.get(0)` is set on the reply, and nothing is
      // submitted for deletion.
      if (!completion.errors.isEmpty()) {
         reply.setError((ErrorCode)completion.errors.get(0));
         completion.manager.bus.reply(completion.msg, reply);
      } else {
         // No errors: the reply object, still carrying no error, goes to the chain task along with
         // the message and the target price, and no reply is sent from here.
         completion.manager.thdf.chainSubmit(new BillingManagerImpl$8$1(completion, completion.msg, new AsyncBackup[0], completion.msg, completion.targetPriceVO, reply));
      }

   }
}

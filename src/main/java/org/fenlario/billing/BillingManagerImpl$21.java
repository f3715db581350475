package org.fenlario.billing;

import org.fenlario.billing.table.APIChangeAccountPriceTableBindingEvent;
import org.fenlario.billing.table.APIChangeAccountPriceTableBindingMsg;
import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.billing.table.PriceTableVO;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

/**
 * Callback that handles the reply to a request made for a binding change. On success it rebinds
 * the account, and it always publishes the event.
 */
class BillingManagerImpl$21 extends CloudBusCallBack {
    final BillingManagerImpl this$0;
    private final APIChangeAccountPriceTableBindingEvent val$event;
    private final APIChangeAccountPriceTableBindingMsg val$msg;

    BillingManagerImpl$21(BillingManagerImpl this$0, AsyncBackup Thread_FIELD, AsyncBackup[] Thread_FIELD_MULTI, APIChangeAccountPriceTableBindingEvent val$event, APIChangeAccountPriceTableBindingMsg val$msg) {
        super(Thread_FIELD, Thread_FIELD_MULTI);
        this.this$0 = this$0;
        this.val$event = val$event;
        this.val$msg = val$msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void changeBinding(BillingManagerImpl$21 billingManagerImpl$21, MessageReply reply) {
        // On failure the reply's error goes onto the event, and the existing bindings are left
        // untouched.
        if (!reply.isSuccess()) {
            billingManagerImpl$21.val$event.setError(reply.getError());
            billingManagerImpl$21.this$0.bus.publish(billingManagerImpl$21.val$event);
            return;
        }
        AccountPriceTableRefVO ref = new AccountPriceTableRefVO();
        ref.setTableUuid(billingManagerImpl$21.val$msg.getTableUuid());
        ref.setAccountUuid(billingManagerImpl$21.val$msg.getAccountUuid());
        // Old bindings are removed and the new one is inserted as one batch.
        new BillingManagerImpl$21$1(billingManagerImpl$21, billingManagerImpl$21.val$msg, ref).execute();
        // The table is read after the batch, so the inventory reflects what was stored.
        billingManagerImpl$21.val$event.setInventory(PriceTableInventory.valueOf((PriceTableVO) billingManagerImpl$21.this$0.dbf.findByUuid(billingManagerImpl$21.val$msg.getTableUuid(), PriceTableVO.class)));
        billingManagerImpl$21.this$0.bus.publish(billingManagerImpl$21.val$event);
    }

    /**
     * Sets the thread context, then the async-backup advice proceeds to changeBinding.
     */
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BillingManagerImpl$21$AjcClosure1(new Object[]{this, reply}));
    }
}

/*
 * Bus callback that finishes a change of an account's price table binding once the reply arrives.
 * run applies the thread-context before-advice, then passes AjcClosure1 to the async-backup around
 * advice, which leads to changeBinding. Unlike the chain tasks here, run has no log-safe advice
 * and the constructor has no mask-words advice. On a failed reply, changeBinding publishes the
 * event with the reply's error. Otherwise it replaces the account's binding through the nested
 * batch and publishes the event with the table.
 */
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

class BillingManagerImpl$21 extends CloudBusCallBack {
    final BillingManagerImpl manager;
    private final APIChangeAccountPriceTableBindingEvent event;
    private final APIChangeAccountPriceTableBindingMsg msg;

    BillingManagerImpl$21(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIChangeAccountPriceTableBindingEvent event, APIChangeAccountPriceTableBindingMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.event = event;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    /**
     * A failed reply leaves the stored bindings untouched; the event carries only the reply's
     * error.
     */
    static final void changeBinding(BillingManagerImpl$21 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            callback.event.setError(reply.getError());
            callback.manager.bus.publish(callback.event);
            return;
        }
        AccountPriceTableRefVO ref = new AccountPriceTableRefVO();
        ref.setTableUuid(callback.msg.getTableUuid());
        ref.setAccountUuid(callback.msg.getAccountUuid());
        // execute runs inside this callback, so the delete and insert happen before the table is
        // read for the event.
        new BillingManagerImpl$21$1(callback, callback.msg, ref).execute();
        // The inventory is read by the message's table UUID after the batch, so it reflects the
        // table just bound.
        callback.event.setInventory(PriceTableInventory.valueOf(callback.manager.dbf.findByUuid(callback.msg.getTableUuid(), PriceTableVO.class)));
        callback.manager.bus.publish(callback.event);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BillingManagerImpl$21$AjcClosure1(new Object[]{this, reply}));
    }
}

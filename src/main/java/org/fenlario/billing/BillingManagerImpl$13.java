/*
 * Turns the reply of an internal account-billing generation request into a published API event.
 * When the bus reply arrives, run applies the thread-context advice. It then hands a closure to
 * the async-backup around advice. That closure reaches run_aroundBody0, which copies any error
 * onto the event. The event is published whether the reply succeeded or failed, so the API caller
 * gets an answer either way.
 */
package org.fenlario.billing;

import org.fenlario.billing.generator.APIGenerateAccountBillingEvent;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$13 extends CloudBusCallBack {
    BillingManagerImpl$13(BillingManagerImpl billingManager, AsyncBackup backup, AsyncBackup[] backups, APIGenerateAccountBillingEvent event) {
        super(backup, backups);
        this.billingManager = billingManager;
        this.event = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BillingManagerImpl$13$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(BillingManagerImpl$13 owner, MessageReply reply) {
        // A failed reply only adds its error to the event. The same event is still published
        // below, with no result attached.
        if (!reply.isSuccess()) {
            owner.event.setError(reply.getError());
        }
        owner.billingManager.bus.publish(owner.event); //调用Bus发出事件通知
    }

    final BillingManagerImpl billingManager;
    private final APIGenerateAccountBillingEvent event;
}

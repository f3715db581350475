/*
 * Completes an API create-price request once the internal create reply returns. The reply passes
 * through the thread-context and async-backup advice into run_aroundBody0. On failure the error is
 * set on the event. On success the new price inventory is tagged with the API message's tags and
 * set on the event. In both branches the event is published once.
 */
package org.fenlario.billing;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$14 extends CloudBusCallBack {
    BillingManagerImpl$14(BillingManagerImpl billingManager, AsyncBackup backup, AsyncBackup[] backups, APICreateResourcePriceEvent event, APICreateResourcePriceMsg msg) {
        super(backup, backups);
        this.billingManager = billingManager;
        this.event = event;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BillingManagerImpl$14$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(BillingManagerImpl$14 owner, MessageReply reply) {
        if (!reply.isSuccess()) {
            owner.event.setError(reply.getError());
            owner.billingManager.bus.publish(owner.event); //调用Bus发出事件通知
        } else {
            // The success branch expects the CreateResourcePriceReply built by the create-price
            // task, whose inventory carries the stored price uuid.
            CreateResourcePriceReply rly = (CreateResourcePriceReply)reply;
            PriceInventory inventory = rly.getInventory();
            // Tags go on the new price's uuid under the PriceVO resource type. This happens before
            // the event is published, so listeners see a tagged price.
            owner.billingManager.tagMgr.createTagsFromAPICreateMessage(owner.msg, inventory.getUuid(), PriceVO.class.getSimpleName());
            owner.event.setInventory(inventory);
            owner.billingManager.bus.publish(owner.event); //调用Bus发出事件通知
        }
    }

    final BillingManagerImpl billingManager;
    private final APICreateResourcePriceEvent event;
    private final APICreateResourcePriceMsg msg;
}

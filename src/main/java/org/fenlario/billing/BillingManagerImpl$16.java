/*
 * Completes an API update-price request once the internal update reply returns. run passes through
 * the thread-context and async-backup advice to run_aroundBody0. That method sets either the
 * reply's error or its price inventory on the event, then publishes the event.
 */
package org.fenlario.billing;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$16 extends CloudBusCallBack {
    BillingManagerImpl$16(BillingManagerImpl billingManager, AsyncBackup backup, AsyncBackup[] backups, APIUpdateResourcePriceEvent event) {
        super(backup, backups);
        this.billingManager = billingManager;
        this.event = event;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BillingManagerImpl$16$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(BillingManagerImpl$16 owner, MessageReply reply) {
        if (!reply.isSuccess()) {
            owner.event.setError(reply.getError());
            owner.billingManager.bus.publish(owner.event);
        } else {
            // Reached only for a successful reply, which the update-price task builds as an
            // UpdateResourcePriceReply holding the price inventory.
            UpdateResourcePriceReply rly = (UpdateResourcePriceReply)reply;
            owner.event.setInventory(rly.getInventory());
            owner.billingManager.bus.publish(owner.event);
        }
    }

    final BillingManagerImpl billingManager;
    private final APIUpdateResourcePriceEvent event;
}

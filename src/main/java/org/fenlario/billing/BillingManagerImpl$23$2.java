/*
 * Callback for the disable-billing message that BillingManagerImpl$23 sends when the billing
 * config turns off. Only a failed reply has an effect: it logs the error details, and a success is
 * silent. The constructor applies thread-context advice once its field is set. run applies
 * thread-context advice, then async-backup advice around runBody through
 * BillingManagerImpl$23$2$AjcClosure1.
 */
package org.fenlario.billing;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$23$2 extends CloudBusCallBack {


    final BillingManagerImpl$23 outer;

	BillingManagerImpl$23$2(final BillingManagerImpl$23 outer, AsyncBackup backup, AsyncBackup... backups) {
		super(backup, backups);
		this.outer = outer;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void run(MessageReply reply) {
        // thread context and async backup advice around runBody
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BillingManagerImpl$23$2$AjcClosure1(new Object[]{this, reply}));
	}

    static final void runBody(BillingManagerImpl$23$2 callback, MessageReply reply) {
        // getError() is read only on failure, when the reply carries an error.
        if (!reply.isSuccess()) {
            BillingManagerImpl.logger.error(String.format("disable billing failed, %s", reply.getError().getDetails()));
        }
    }
}

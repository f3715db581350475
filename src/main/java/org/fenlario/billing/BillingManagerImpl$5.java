/*
 * Finishes a delete-resource-price request when its bus reply arrives. If the reply failed, its
 * error is copied onto the prepared event; the event is published either way. run applies a
 * thread-context hook, then passes an AjcClosure1 to the backup around advice, whose run calls
 * run_aroundBody0.
 */
package org.fenlario.billing;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$5 extends CloudBusCallBack {

	final BillingManagerImpl billingManager;

	BillingManagerImpl$5(BillingManagerImpl impl, AsyncBackup backup,
			AsyncBackup[] backups, final APIDeleteResourcePriceEvent event) {
		super(backup, backups);
		this.billingManager = impl;
		this.event = event;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	private final APIDeleteResourcePriceEvent event;

	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
				new BillingManagerImpl$5$AjcClosure1(new Object[] { this, reply }));
	}

	static final void run_aroundBody0(BillingManagerImpl$5 callback,
			MessageReply reply) {
		// A successful reply leaves the event as it was constructed, with no error set.
		if (!reply.isSuccess()) {
			callback.event.setError(reply.getError());
		}

		callback.billingManager.bus.publish(callback.event);
	}
}

/*
 * Bus callback that advances a WhileCompletion by one step for each reply it receives. A failed
 * reply has its error added to the errors list supplied by the caller. done() is then called
 * whether or not the reply succeeded. run applies a thread-context hook and hands an AjcClosure1
 * to the backup around advice, which leads to run_aroundBody0.
 */
package org.fenlario.billing;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$7 extends CloudBusCallBack {

	final BillingManagerImpl billingManager;


	BillingManagerImpl$7(BillingManagerImpl impl, AsyncBackup backup,
			AsyncBackup[] backups, final List errors,
			final WhileCompletion whileCompletion) {
		super(backup, backups);
		this.billingManager = impl;
		this.errors = errors;
		this.whileCompletion = whileCompletion;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	private final List errors;

	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
				new BillingManagerImpl$7$AjcClosure1(new Object[] { this, reply }));
	}

	private final WhileCompletion whileCompletion;

	static final void run_aroundBody0(BillingManagerImpl$7 callback,
			MessageReply reply) {
		if (!reply.isSuccess()) {
			callback.errors.add(reply.getError());
		}

		// done() is reached on success and on failure, so the completion advances once per reply
		// even when errors were recorded.
		callback.whileCompletion.done();
	}
}

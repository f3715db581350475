package org.fenlario.billing;

import org.fenlario.billing.generator.GenerateAccountBillingMsg;
import org.fenlario.billing.generator.GenerateAccountBillingReply;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$11$1 extends CloudBusCallBack {
	final BillingManagerImpl$11 task;
	private final GenerateAccountBillingReply billingReply;
	private final GenerateAccountBillingMsg billingMsg;
	private final SyncTaskChain chain;

	/**
	 * Only the thread-context advice runs after the super call here; there is no mask-words
	 * advice, unlike the task constructors.
	 */
	BillingManagerImpl$11$1(BillingManagerImpl$11 task, AsyncBackup backup, AsyncBackup[] backups,
		GenerateAccountBillingReply billingReply,
		GenerateAccountBillingMsg billingMsg,
		SyncTaskChain chain) {
		this.task = task;
		this.billingReply = billingReply;
		this.billingMsg = billingMsg;
		this.chain = chain;
		super(backup, backups);
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	public void run(MessageReply result) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		// the callback body runs inside the AsyncBackup advice
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
			new BillingManagerImpl$11$1$AjcClosure1(new Object[]{this, result}));
	}

	/**
	 * A successful result leaves billingReply unchanged, so the requester gets a success reply;
	 * chain.next() runs after the reply in both cases.
	 */
	static final void run_aroundBody0(BillingManagerImpl$11$1 callback, MessageReply result) {
		if (!result.isSuccess()) {
			callback.billingReply.setError(result.getError());
		}
		callback.task.manager.bus.reply(callback.billingMsg,callback.billingReply);

		callback.chain.next();
	}
}

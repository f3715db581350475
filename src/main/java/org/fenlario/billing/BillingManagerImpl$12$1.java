package org.fenlario.billing;

import org.fenlario.billing.generator.GenerateAccountBillingMsg;
import org.fenlario.billing.generator.GenerateAccountBillingReply;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$12$1 extends CloudBusCallBack {
	final BillingManagerImpl$12 task;
	private final GenerateAccountBillingReply billingReply;
	private final GenerateAccountBillingMsg billingMsg;
	private final SyncTaskChain chain;

	BillingManagerImpl$12$1(BillingManagerImpl$12 task, AsyncBackup backup, AsyncBackup[] backups,
		GenerateAccountBillingReply billingReply,
		GenerateAccountBillingMsg billingMsg,
		SyncTaskChain chain) {
		this.task = task;
		this.billingReply = billingReply;
		this.billingMsg = billingMsg;
		this.chain = chain;
		super(backup, backups);
	}

	public void run(MessageReply result) {
		if (!result.isSuccess()) {
			this.billingReply.setError(result.getError());
		}
		this.task.manager.bus.reply(this.billingMsg,
			this.billingReply);

		// Called after the reply in both the success and failure cases.
		this.chain.next();
	}
}

package org.fenlario.billing;

import org.fenlario.billing.generator.BillingGenerator;
import org.fenlario.billing.table.GenerateAccountBillingByPriceTableMsg;
import org.fenlario.billing.table.GenerateAccountBillingByPriceTableReply;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$12 extends ChainTask {
	final BillingManagerImpl manager;
	private final GenerateAccountBillingByPriceTableMsg msg;
	private final GenerateAccountBillingByPriceTableReply reply;

	BillingManagerImpl$12(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups,
		GenerateAccountBillingByPriceTableMsg msg,
		GenerateAccountBillingByPriceTableReply reply)
	{
		this.manager = manager;
		this.msg = msg;
		this.reply = reply;
		super(backup, backups);
		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}

	public String getSyncSignature() {
		return this.manager.getPriceTableSyncThreadName(this.msg
			.getPriceTableUuid());
	}

	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		// the task body runs inside the AsyncBackup advice, which wraps the LogSafe advice
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
			new BillingManagerImpl$12$AjcClosure3(new Object[]{this, chain}));
	}

	/**
	 * This name is fixed, unlike the per-table sync signature.
	 */
	public String getName() {
		return "generate-account-billing-by-price-table";
	}

	/**
	 * A null spending type runs every generator; otherwise only generators listing that type run.
	 * Example: type X with generators listing [X] and [Y] runs only the first. Generators run in
	 * list order, and the reply is sent only after all of them return.
	 */
	static final void run_aroundBody0(BillingManagerImpl$12 task, SyncTaskChain chain) {
		for (BillingGenerator billingGenerator : task.manager.billingGenerators) {
			if ((task.msg.getSpendingType() != null)
				&& (!billingGenerator.getSpendingTypes().contains(task.msg
					.getSpendingType()))) {
				continue;
			}
			billingGenerator.generate(task.msg.getAccountUuid());
		}

		task.manager.bus.reply(task.msg, task.reply);

		chain.next();
	}

	static final void run_aroundBody2(BillingManagerImpl$12 task, SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
			new BillingManagerImpl$12$AjcClosure1(new Object[]{task, chain}));
	}
}

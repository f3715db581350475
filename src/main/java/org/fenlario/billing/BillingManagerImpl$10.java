package org.fenlario.billing;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.billing.generator.BillingSpendingCalculator;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$10 extends ChainTask {
	final BillingManagerImpl manager;
	private final APICalculateAccountBillingSpendingMsg msg;

	BillingManagerImpl$10(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups,
		APICalculateAccountBillingSpendingMsg msg) {
		this.manager = manager;
		this.msg = msg;
		super(backup, backups);
		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}

	public String getSyncSignature() {
		return getName();
	}

	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		// the task body runs inside the AsyncBackup advice, which wraps the LogSafe advice
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
			new BillingManagerImpl$10$AjcClosure3(new Object[]{this, chain}));
	}

	/**
	 * Embeds the account UUID, e.g. account abc gives calculate-account-abc-billing;
	 * getSyncSignature returns this same string.
	 */
	public String getName() {
		return String.format("calculate-account-%s-billing", this.msg.getAccountUuid());
	}

	protected int getSyncLevel() {
		return 3;
	}

	/**
	 * Builds one SpendingStruct from the message and passes it to each calculator in list order.
	 * Null results are skipped; zero results add nothing to the total and are left out of the
	 * list. Example: results 2.5, 0.0 and null give total 2.5 and a list holding one spending.
	 */
	static final void run_aroundBody0(BillingManagerImpl$10 task, SyncTaskChain chain) {
		APICalculateAccountBillingSpendingReply reply = new APICalculateAccountBillingSpendingReply();
		List spendings = new ArrayList();
		double total = 0.0D;
		SpendingStruct struct = SpendingStruct.fromApiMessage(task.msg);
		for (BillingSpendingCalculator calculator : task.manager.billingSpendingCalculators) {
			// The guard avoids formatting the trace message when trace logging is off.
			if (BillingManagerImpl.logger.isTraceEnabled()) {
				BillingManagerImpl.logger.trace(String.format(
					"ask %s to calculate spending", calculator.getClass()));
			}
			Spending spending = calculator.calculate(struct);
			if (spending != null) {
				total += spending.getSpending();
				if (spending.getSpending() != 0.0D)
					spendings.add(spending);
			}
		}
		reply.setSpending(spendings);
		reply.setTotal(total);
		task.manager.bus.reply(task.msg, reply);

		chain.next();
	}

	static final void run_aroundBody2(BillingManagerImpl$10 task, SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
			new BillingManagerImpl$10$AjcClosure1(new Object[]{task, chain}));
	}
}

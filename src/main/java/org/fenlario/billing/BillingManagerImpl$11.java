package org.fenlario.billing;


import org.fenlario.billing.generator.GenerateAccountBillingMsg;
import org.fenlario.billing.generator.GenerateAccountBillingReply;
import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.AccountPriceTableRefVO_;
import org.fenlario.billing.table.GenerateAccountBillingByPriceTableMsg;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$11 extends ChainTask {
	final BillingManagerImpl manager;
	private final GenerateAccountBillingMsg msg;
	private final GenerateAccountBillingReply reply;

	BillingManagerImpl$11(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, GenerateAccountBillingMsg msg, GenerateAccountBillingReply reply) {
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
		return "generate-account-billing";
	}

	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		// the task body runs inside the AsyncBackup advice, which wraps the LogSafe advice
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
			new BillingManagerImpl$11$AjcClosure3(new Object[]{this, chain}));
	}

	/**
	 * Names the task per account, e.g. account abc gives generate-account-abc-billing, while the
	 * sync signature stays the same fixed string.
	 */
	public String getName() {
		return String.format("generate-account-%s-billing",
			this.msg.getAccountUuid());
	}

	/**
	 * Looks up the price table referenced by the account; a null result selects the default table
	 * below.
	 */
	static final void run_aroundBody0(BillingManagerImpl$11 task, SyncTaskChain chain) {
		String tableUuid = Q.New(AccountPriceTableRefVO.class).select(AccountPriceTableRefVO_.tableUuid).eq(AccountPriceTableRefVO_.accountUuid, task.msg.getAccountUuid()).findValue();
		// accounts without their own price table fall back to the default one
		if (tableUuid == null)
			tableUuid = BillingConstants.DEFAULT_PRICE_TABLE_UUID;
		// The spending type is copied as is and may be null; the price-table task then runs every
		// generator.
		GenerateAccountBillingByPriceTableMsg generateAccountBillingMsg = new GenerateAccountBillingByPriceTableMsg();
		generateAccountBillingMsg.setSpendingType(task.msg.getSpendingType());
		generateAccountBillingMsg.setAccountUuid(task.msg.getAccountUuid());
		generateAccountBillingMsg.setPriceTableUuid(tableUuid);
		// Targets the billing service using the price table UUID as the resource key.
		task.manager.bus.makeTargetServiceIdByResourceUuid(
			generateAccountBillingMsg, BillingConstants.SERVICE_ID,
			generateAccountBillingMsg.getPriceTableUuid());
		// No chain.next() here: the callback sends the reply and advances the chain once the bus
		// answers.
		task.manager.bus.send(generateAccountBillingMsg,
			new BillingManagerImpl$11$1(task, task.msg, new AsyncBackup[0], task.reply,
				task.msg, chain));
	}

	static final void run_aroundBody2(BillingManagerImpl$11 task, SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
			new BillingManagerImpl$11$AjcClosure1(new Object[]{task, chain}));
	}
}

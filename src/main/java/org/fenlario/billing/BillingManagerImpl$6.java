/*
 * Deletes one PriceVO through the manager, passing the message's cutoff flag, then answers the
 * DeleteResourcePriceMsg with a new empty DeleteResourcePriceReply and calls chain.next(). The
 * sync signature comes from getPriceTableSyncThreadName applied to the message's table uuid, so it
 * depends on the price table and not on the individual price.
 */
package org.fenlario.billing;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$6 extends ChainTask {

	final BillingManagerImpl billingManager;

	BillingManagerImpl$6(BillingManagerImpl impl, AsyncBackup backup,
			AsyncBackup[] backups, final DeleteResourcePriceMsg msg,
			final PriceVO targetPriceVO) {
		super(backup, backups);
		this.billingManager = impl;
		this.msg = msg;
		this.targetPriceVO = targetPriceVO;

		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}


	public String getSyncSignature() {
		return this.billingManager.getPriceTableSyncThreadName(this.msg
				.getTableUuid());
	}

	private final DeleteResourcePriceMsg msg;

	/**
	 * Control passes through a thread-context hook, then the backup around advice with an
	 * AjcClosure3, which reaches run_aroundBody2 and its log-safe wrapping of run_aroundBody0.
	 */
	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
				new BillingManagerImpl$6$AjcClosure3(new Object[] { this, chain }));
	}

	public String getName() {
		return "delete-price";
	}

	private final PriceVO targetPriceVO;

	static final void run_aroundBody0(BillingManagerImpl$6 task,
			SyncTaskChain chain) {
		task.billingManager.deletePriceVO(task.targetPriceVO,
				task.msg.isCutoffPrice());
		// The reply is sent only after deletePriceVO returns; an exception from the delete skips
		// both the reply and chain.next() in this method.
		task.billingManager.bus.reply(task.msg, new DeleteResourcePriceReply());
		chain.next();
	}

	static final void run_aroundBody2(BillingManagerImpl$6 task,
			SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(
				task, new BillingManagerImpl$6$AjcClosure1(new Object[] { task, chain }));
	}
}

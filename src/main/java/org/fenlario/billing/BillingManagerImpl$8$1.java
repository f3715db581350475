/*
 * Chain task nested in BillingManagerImpl$8 that deletes one PriceVO through the parent's manager
 * using the message's cutoff flag, then sends the reply object it was given and calls
 * chain.next(). The reply is supplied by the creator rather than built here. run follows the same
 * path: a thread-context hook, then the backup advice with AjcClosure3, then run_aroundBody2
 * wrapping run_aroundBody0 in the log-safe advice.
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

class BillingManagerImpl$8$1 extends ChainTask {

	final BillingManagerImpl$8 parent;

	BillingManagerImpl$8$1(BillingManagerImpl$8 outer, AsyncBackup backup,
			AsyncBackup[] backups, final DeleteResourcePriceMsg msg,
			final PriceVO targetPriceVO,
			final DeleteResourcePriceReply reply) {
		super(backup, backups);
		this.parent = outer;
		this.msg = msg;
		this.targetPriceVO = targetPriceVO;
		this.reply = reply;

		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}


	/**
	 * Reaches the manager through parent.manager and uses getPriceTableSyncThreadName on the
	 * message's table uuid, so the signature depends on the price table.
	 */
	public String getSyncSignature() {
		return this.parent.manager.getPriceTableSyncThreadName(this.msg
				.getTableUuid());
	}

	private final DeleteResourcePriceMsg msg;

	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
				new BillingManagerImpl$8$1$AjcClosure3(new Object[] { this, chain }));
	}

	public String getName() {
		return "delete-price";
	}

	private final PriceVO targetPriceVO;

	private final DeleteResourcePriceReply reply;

	static final void run_aroundBody0(BillingManagerImpl$8$1 task,
			SyncTaskChain chain) {
		task.parent.manager.deletePriceVO(task.targetPriceVO,
				task.msg.isCutoffPrice());
		// The reply goes out only after the delete returns; if deletePriceVO throws, neither the
		// reply nor chain.next() runs in this method.
		task.parent.manager.bus.reply(task.msg, task.reply);
		chain.next();
	}

	static final void run_aroundBody2(BillingManagerImpl$8$1 task,
			SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(
				task, new BillingManagerImpl$8$1$AjcClosure1(new Object[] { task, chain }));
	}
}

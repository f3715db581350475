/*
 * Deletes billing records, either all of them or those matching the account and creation-time
 * window in the delete message, then publishes the prepared event and calls chain.next(). The sync
 * signature and the name are the same fixed delete-billing string. run goes through a
 * thread-context hook and the backup around advice to run_aroundBody2, which wraps run_aroundBody0
 * in the log-safe advice.
 */
package org.fenlario.billing;

import java.sql.Timestamp;
import java.util.List;


import org.fenlario.billing.generator.BillingVO;
import org.fenlario.billing.generator.BillingVO_;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$4 extends ChainTask {

	final BillingManagerImpl billingManager;

	BillingManagerImpl$4(BillingManagerImpl impl, AsyncBackup backup,
			AsyncBackup[] backups, final APIDeleteBillingMsg msg,
			final APIDeleteBillingEvent event) {
		super(backup, backups);
		this.billingManager = impl;
		this.msg = msg;
		this.event = event;

		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}


	public String getSyncSignature() {
		return "delete-billing";
	}

	private final APIDeleteBillingMsg msg;

	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
				new BillingManagerImpl$4$AjcClosure3(new Object[] { this, chain }));
	}

	private final APIDeleteBillingEvent event;

	public String getName() {
		return "delete-billing";
	}

	static final void run_aroundBody0(BillingManagerImpl$4 task,
			SyncTaskChain chain) {
		// With no account, start or end set, the whole table is cleared through truncateBillingVO
		// instead of a filtered query.
		if (task.msg.getAccountUuid() == null
				&& task.msg.getStartTime() == null
				&& task.msg.getEndTime() == null) {
			task.billingManager.truncateBillingVO();
			task.billingManager.bus.publish(task.event);
			chain.next();
		} else {
			Q query = Q.New(BillingVO.class);
			if (task.msg.getAccountUuid() != null) {
				query.eq(BillingVO_.accountUuid, task.msg.getAccountUuid());
			}

			// Start and end are millisecond values turned into Timestamps, and both bounds are
			// inclusive: start 1000 and end 2000 keep rows created from 1000 through 2000 ms.
			if (task.msg.getStartTime() != null) {
				query.gte(BillingVO_.createDate,
						new Timestamp(task.msg.getStartTime()));
			}

			if (task.msg.getEndTime() != null) {
				query.lte(BillingVO_.createDate,
						new Timestamp(task.msg.getEndTime()));
			}

			// The count is taken once, before anything is deleted. Each pass lists up to 5000
			// matching ids and subtracts the number deleted, so 12000 rows take passes of 5000,
			// 5000 and 2000, which ends the loop at 0.
			long count = query.count();
			query.select(BillingVO_.id);
			List ids;
			// delete matching records in batches of 5000 ids
			for (; count > 0L; count -= ids.size()) {
				query.limit(5000);
				ids = query.listValues();
				SQL.New(BillingVO.class).in(BillingVO_.id, ids).delete();
			}

			// The event is published only after the last batch is deleted.
			task.billingManager.bus.publish(task.event);
			chain.next();
		}
	}

	static final void run_aroundBody2(BillingManagerImpl$4 task,
			SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(
				task, new BillingManagerImpl$4$AjcClosure1(new Object[] { task, chain }));
	}
}

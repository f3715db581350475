/*
 * Persists one Usage record through the owning manager's dbf and then calls chain.next() so the
 * next task can run. The constructor stores its inputs and then runs two aspect hooks, the second
 * inside a finally so it still runs if the first throws. run applies a thread-context hook, then
 * hands an AjcClosure3 to the backup around advice. That closure reaches run_aroundBody2, which
 * wraps an AjcClosure1 in the log-safe around advice, and that closure reaches run_aroundBody0,
 * which does the persist.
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

class BillingManagerImpl$38 extends ChainTask {

	final BillingManagerImpl billingManager;

	BillingManagerImpl$38(BillingManagerImpl impl, AsyncBackup backup,
			AsyncBackup[] backups, final Integer syncLevel, final Usage usage) {
		super(backup, backups);
		this.billingManager = impl;
		this.syncLevel = syncLevel;
		this.usage = usage;

		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}


	public String getSyncSignature() {
		return "persist-resource-UsageVO";
	}

	protected int getSyncLevel() {
		return this.syncLevel.intValue();
	}

	private final Integer syncLevel;

	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
				new BillingManagerImpl$38$AjcClosure3(new Object[] { this, chain }));
	}

	public String getName() {
		return "persist-resource-UsageVO";
	}

	private final Usage usage;

	static final void run_aroundBody0(BillingManagerImpl$38 task,
			SyncTaskChain chain) {
		task.billingManager.dbf.persist(task.usage);


		// chain.next() runs only after persist returns normally; an exception from persist skips
		// it in this method.
		chain.next();
	}

	static final void run_aroundBody2(BillingManagerImpl$38 task,
			SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(
				task, new BillingManagerImpl$38$AjcClosure1(new Object[] { task, chain }));
	}
}

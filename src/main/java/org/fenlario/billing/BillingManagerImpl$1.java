package org.fenlario.billing;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$1 extends ChainTask {
	final BillingManagerImpl manager;
	private final EnableBillingMsg msg;

	/**
	 * Stores the manager and message, calls the ChainTask constructor with the backups, then runs
	 * the thread-context advice and, even if that throws, the mask-words advice.
	 */
	BillingManagerImpl$1(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups,
		EnableBillingMsg msg) {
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
		return "generate-account-billing";
	}

	public void run(SyncTaskChain chain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		// the task body runs inside the AsyncBackup advice, which wraps the LogSafe advice
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
			new BillingManagerImpl$1$AjcClosure3(new Object[]{this, chain}));
	}

	public String getName() {
		return "enable-billing";
	}

	/**
	 * Steps run in this order: usage records first, then the billing task, then the reply;
	 * chain.next() is called last, only after the reply has been sent.
	 */
	static final void run_aroundBody0(BillingManagerImpl$1 task, SyncTaskChain chain) {
		task.manager.generateUsageVOForAllResources();
		task.manager.startBillingTask();
		task.manager.bus.reply(task.msg, new MessageReply());
		chain.next();
	}

	static final void run_aroundBody2(BillingManagerImpl$1 task, SyncTaskChain chain) {
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
			new BillingManagerImpl$1$AjcClosure1(new Object[]{task, chain}));
	}
}

/*
 * Empties the billing usage tables as a task on a SyncTaskChain, then publishes the cleanup event.
 * run applies thread-context advice, then async-backup advice around runLogSafe. runLogSafe
 * applies log-safe advice around runBody. runBody truncates the resource usage table and then the
 * usage history table through the manager, publishes the event on the manager's bus and calls
 * chain.next().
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

class BillingManagerImpl$3 extends ChainTask {

    final BillingManagerImpl manager;

	BillingManagerImpl$3(final BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APICleanupBillingUsageEvent event) {
		super(backup, backups);
		this.manager = manager;
        this.event = event;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
	}

    @Override
    public String getSyncSignature() {
        // The generation task in BillingManagerImpl$25 returns this same signature, so truncation
        // and billing generation share one sync key.
        return "generate-account-billing";
    }

	@Override
	public void run(SyncTaskChain chain) {
        // thread context and async backup advice, then log-safe advice around runBody
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BillingManagerImpl$3$AjcClosure3(new Object[]{this, chain}));
	}

    @Override
    public String getName() {
        return "truncate-billing-usage-table";
    }

    static final void runBody(BillingManagerImpl$3 task, SyncTaskChain chain) {
        task.manager.truncateResourceUsageVO();
        task.manager.truncateResourceUsageHistoryVO();
        // The event is published only after both truncations return, so a throw in either one
        // skips both the event and chain.next().
        task.manager.bus.publish(task.event);
        chain.next();
    }

    static final void runLogSafe(BillingManagerImpl$3 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BillingManagerImpl$3$AjcClosure1(new Object[]{task, chain}));
    }

    private final APICleanupBillingUsageEvent event;
}

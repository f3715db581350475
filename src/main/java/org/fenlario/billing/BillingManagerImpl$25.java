/*
 * Generates billing, as a task on a SyncTaskChain, for every account this node manages. run
 * applies thread-context advice, then async-backup advice around runLogSafe. runLogSafe applies
 * log-safe advice around runBody. runBody lists every AccountVO and skips those for which
 * destinationMaker.isManagedByUs is false. It runs each of the manager's billing generators on
 * each remaining account uuid, then calls chain.next().
 */
package org.fenlario.billing;

import java.util.List;

import org.fenlario.billing.generator.BillingGenerator;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.identity.AccountVO;

class BillingManagerImpl$25 extends ChainTask {

    final BillingManagerImpl manager;

	BillingManagerImpl$25(final BillingManagerImpl manager, AsyncBackup backup, AsyncBackup... backups) {
		super(backup, backups);
		this.manager = manager;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
	}

    @Override
    public String getSyncSignature() {
        // The cleanup task in BillingManagerImpl$3 returns this same signature string, so billing
        // generation and usage truncation share one sync key.
        return "generate-account-billing";
    }

	@Override
	public void run(SyncTaskChain chain) {
        // thread context and async backup advice, then log-safe advice around runBody
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BillingManagerImpl$25$AjcClosure3(new Object[]{this, chain}));
	}

    @Override
    public String getName() {
        return "generate-account-billing";
    }

    static final void runBody(BillingManagerImpl$25 task, SyncTaskChain chain) {
        List<AccountVO> accountVOS = Q.New(AccountVO.class).list();
        for (AccountVO accountVO : accountVOS) {
            // Accounts owned elsewhere are skipped. Given accounts A and B where only A is managed
            // here, every generator runs for A and none runs for B.
            if (!task.manager.destinationMaker.isManagedByUs(accountVO.getUuid())) {
                continue;
            }

            for (BillingGenerator generator : task.manager.billingGenerators) {
                generator.generate(accountVO.getUuid());
            }
        }

        // chain.next() is called once, after all accounts, and is not reached if a generator
        // throws.
        chain.next();
    }

    static final void runLogSafe(BillingManagerImpl$25 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BillingManagerImpl$25$AjcClosure1(new Object[]{task, chain}));
    }
}

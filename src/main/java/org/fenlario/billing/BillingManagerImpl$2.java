/*
 * Chain task that turns billing off. It truncates the resource usage table, stops the billing
 * task, replies to the message and advances the chain. Its sync signature is the fixed string
 * generate-account-billing, not a per-table name. It therefore shares a signature with every task
 * that returns that string. As in the other tasks here, run applies the thread-context advice,
 * then async backup via AjcClosure3, then log-safe via AjcClosure1, and finally disable.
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
import org.fenlario.header.message.MessageReply;

class BillingManagerImpl$2 extends ChainTask {
    final BillingManagerImpl manager;
    private final DisableBillingMsg msg;

    BillingManagerImpl$2(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, DisableBillingMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        try {
            // The mask-words advice is in finally, so it runs even if the thread-context advice
            // throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        return "generate-account-billing";
    }

    static final void disableLogged(BillingManagerImpl$2 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BillingManagerImpl$2$AjcClosure1(new Object[]{task, chain}));
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BillingManagerImpl$2$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return "disable-billing";
    }

    /**
     * Both manager calls finish before the reply is sent, so a caller waiting on the reply sees
     * billing already stopped.
     */
    static final void disable(BillingManagerImpl$2 task, SyncTaskChain chain) {
        task.manager.truncateResourceUsageVO();
        task.manager.stopBillingTask();
        // The reply is a plain MessageReply with no error set and no payload.
        task.manager.bus.reply(task.msg, new MessageReply());
        chain.next();
    }
}

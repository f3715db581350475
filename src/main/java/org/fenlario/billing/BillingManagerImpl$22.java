/*
 * Deletes one price table as a task on a SyncTaskChain, then publishes the deletion event. The
 * sync signature is the manager's price-table sync name for the message's uuid, so tasks on the
 * same table share one key. run applies thread-context advice, then async-backup advice around
 * runLogSafe. runLogSafe applies log-safe advice around runBody. runBody executes the SQL batch,
 * publishes the event through the manager's bus and advances the chain.
 */
package org.fenlario.billing;

import org.fenlario.billing.table.APIDeletePriceTableEvent;
import org.fenlario.billing.table.APIDeletePriceTableMsg;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$22 extends ChainTask {

    final BillingManagerImpl manager;

	BillingManagerImpl$22(final BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIDeletePriceTableMsg msg, APIDeletePriceTableEvent event) {
		super(backup, backups);
		this.manager = manager;
        this.msg = msg;
        this.event = event;
        try {
            // The thread-context and mask-words advice run once the fields are set. The finally
            // makes the mask-words advice run even if the thread-context advice throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
	}

    @Override
    public String getSyncSignature() {
        return manager.getPriceTableSyncThreadName(msg.getUuid());
    }

	@Override
	public void run(SyncTaskChain chain) {
        // thread context and async backup advice, then log-safe advice around runBody
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BillingManagerImpl$22$AjcClosure3(new Object[]{this, chain}));
	}

    @Override
    public String getName() {
        return "delete-price-table";
    }

    static final void runBody(BillingManagerImpl$22 task, SyncTaskChain chain) {
        // The batch runs before the event is published, so listeners hear of the deletion only
        // after it is done. chain.next() is called only after both steps return.
        new BillingManagerImpl$22$1(task, task.msg).execute();
        task.manager.bus.publish(task.event);
        chain.next();
    }

    static final void runLogSafe(BillingManagerImpl$22 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BillingManagerImpl$22$AjcClosure1(new Object[]{task, chain}));
    }

    private final APIDeletePriceTableMsg msg;
    private final APIDeletePriceTableEvent event;
}

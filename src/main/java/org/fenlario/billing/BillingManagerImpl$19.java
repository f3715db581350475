/*
 * Chain task that binds a price table to an account and publishes an event that carries the table.
 * run applies the thread-context before-advice, then passes AjcClosure3 to the async-backup around
 * advice. That closure calls attachLogged, which wraps AjcClosure1 in the log-safe around advice,
 * and AjcClosure1 finally calls attach. getSyncSignature asks the manager for a name derived from
 * the message's table UUID. Tasks bound for the same table therefore share a signature.
 */
package org.fenlario.billing;

import org.fenlario.billing.table.APIAttachPriceTableToAccountEvent;
import org.fenlario.billing.table.APIAttachPriceTableToAccountMsg;
import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.billing.table.PriceTableVO;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;

class BillingManagerImpl$19 extends ChainTask {
    final BillingManagerImpl manager;
    private final APIAttachPriceTableToAccountMsg msg;

    BillingManagerImpl$19(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIAttachPriceTableToAccountMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        // The mask-words advice sits in finally, so it still runs if the thread-context advice
        // throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        return manager.getPriceTableSyncThreadName(msg.getTableUuid());
    }

    static final void attachLogged(BillingManagerImpl$19 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BillingManagerImpl$19$AjcClosure1(new Object[]{task, chain}));
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BillingManagerImpl$19$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return "attach-price-table-to-account";
    }

    static final void attach(BillingManagerImpl$19 task, SyncTaskChain chain) {
        APIAttachPriceTableToAccountEvent evt = new APIAttachPriceTableToAccountEvent(task.msg.getId());
        // The new ref is persisted at once with no lookup first, so a second attach of the same
        // pair tries to store another row.
        AccountPriceTableRefVO ref = new AccountPriceTableRefVO();
        ref.setTableUuid(task.msg.getTableUuid());
        ref.setAccountUuid(task.msg.getAccountUuid());
        task.manager.dbf.persist(ref);
        // The table is read after the ref is stored, and the event's inventory is built from that
        // stored table row.
        PriceTableVO ptvo = task.manager.dbf.findByUuid(task.msg.getTableUuid(), PriceTableVO.class);
        evt.setInventory(PriceTableInventory.valueOf(ptvo));
        task.manager.bus.publish(evt);
        // chain.next() comes after publish, so the next task with this signature starts only once
        // the event is out.
        chain.next();
    }
}

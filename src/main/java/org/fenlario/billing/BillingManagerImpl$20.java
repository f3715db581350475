/*
 * Chain task that removes the binding between one account and one price table, then publishes an
 * event that carries the table. It uses the same per-table sync signature as the attach task,
 * taken from the manager. Attach and detach requests for one table therefore share a signature.
 * run applies the thread-context before-advice, then async backup via AjcClosure3 and log-safe via
 * AjcClosure1 before detach runs. detach publishes the event and calls chain.next on both of its
 * paths.
 */
package org.fenlario.billing;

import org.fenlario.billing.table.APIDetachPriceTableFromAccountEvent;
import org.fenlario.billing.table.APIDetachPriceTableFromAccountMsg;
import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.AccountPriceTableRefVO_;
import org.fenlario.billing.table.PriceTableInventory;
import org.fenlario.billing.table.PriceTableVO;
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

class BillingManagerImpl$20 extends ChainTask {
    final BillingManagerImpl manager;
    private final APIDetachPriceTableFromAccountMsg msg;

    BillingManagerImpl$20(BillingManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIDetachPriceTableFromAccountMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        // Same name source as the attach task, so attach and detach for one table share a
        // signature.
        return manager.getPriceTableSyncThreadName(msg.getTableUuid());
    }

    static final void detachLogged(BillingManagerImpl$20 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BillingManagerImpl$20$AjcClosure1(new Object[]{task, chain}));
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BillingManagerImpl$20$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return "detach-price-table-from-account";
    }

    static final void detach(BillingManagerImpl$20 task, SyncTaskChain chain) {
        APIDetachPriceTableFromAccountEvent evt = new APIDetachPriceTableFromAccountEvent(task.msg.getId());
        // The event carries the table, which the message's audit reads.
        evt.setInventory(PriceTableInventory.valueOf(task.manager.dbf.findByUuid(task.msg.getTableUuid(), PriceTableVO.class)));
        // When no binding matches both the account and the table, the same event is published
        // without a delete. A detach of an unbound pair therefore reports the same outcome as a
        // real detach.
        if (!Q.New(AccountPriceTableRefVO.class).eq(AccountPriceTableRefVO_.accountUuid, task.msg.getAccountUuid()).eq(AccountPriceTableRefVO_.tableUuid, task.msg.getTableUuid()).isExists()) {
            task.manager.bus.publish(evt);
            chain.next();
            // Without this return, the code would fall through and publish the event and call
            // chain.next a second time.
            return;
        }
        // The delete matches both UUIDs, so the account's bindings to other tables are left in
        // place.
        SQL.New(AccountPriceTableRefVO.class).eq(AccountPriceTableRefVO_.accountUuid, task.msg.getAccountUuid()).eq(AccountPriceTableRefVO_.tableUuid, task.msg.getTableUuid()).hardDelete();
        task.manager.bus.publish(evt);
        chain.next();
    }
}

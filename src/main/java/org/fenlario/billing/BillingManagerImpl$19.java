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

/**
 * Queued task that binds one price table to one account and publishes the table's inventory.
 */
class BillingManagerImpl$19 extends ChainTask {
    final BillingManagerImpl this$0;
    private final APIAttachPriceTableToAccountMsg val$msg;

    BillingManagerImpl$19(BillingManagerImpl this$0, AsyncBackup Thread_FIELD, AsyncBackup[] Thread_FIELD_MULTI, APIAttachPriceTableToAccountMsg val$msg) {
        super(Thread_FIELD, Thread_FIELD_MULTI);
        this.this$0 = this$0;
        this.val$msg = val$msg;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * Keyed on the table UUID, so this shares a queue with detach tasks for the same table and
     * they run one after another.
     */
    public String getSyncSignature() {
        return this$0.getPriceTableSyncThreadName(val$msg.getTableUuid());
    }

    static final void attachLogged(BillingManagerImpl$19 billingManagerImpl$19, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(billingManagerImpl$19, new BillingManagerImpl$19$AjcClosure1(new Object[]{billingManagerImpl$19, chain}));
    }

    /**
     * Sets the thread context, then runs the async-backup advice, then the logging advice, and
     * finally attach.
     */
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BillingManagerImpl$19$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return "attach-price-table-to-account";
    }

    static final void attach(BillingManagerImpl$19 billingManagerImpl$19, SyncTaskChain chain) {
        APIAttachPriceTableToAccountEvent evt = new APIAttachPriceTableToAccountEvent(billingManagerImpl$19.val$msg.getId());
        AccountPriceTableRefVO ref = new AccountPriceTableRefVO();
        ref.setTableUuid(billingManagerImpl$19.val$msg.getTableUuid());
        ref.setAccountUuid(billingManagerImpl$19.val$msg.getAccountUuid());
        billingManagerImpl$19.this$0.dbf.persist(ref);
        // The table is read after the ref is persisted, so the event carries the table as stored.
        PriceTableVO ptvo = (PriceTableVO) billingManagerImpl$19.this$0.dbf.findByUuid(billingManagerImpl$19.val$msg.getTableUuid(), PriceTableVO.class);
        evt.setInventory(PriceTableInventory.valueOf(ptvo));
        billingManagerImpl$19.this$0.bus.publish(evt);
        // Releases the table's queue; this is reached only when the steps above do not throw.
        chain.next();
    }
}

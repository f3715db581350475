/*
 * Updates one price as a chain task whose sync signature comes from the table uuid passed to the
 * constructor. run goes through the thread-context, async-backup and log-safe advice into
 * run_aroundBody0. That method loads the price and changes only its end date, and only when the
 * message gives one. It then replies with the price inventory and releases the chain.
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

//更新价格
class BillingManagerImpl$17 extends ChainTask {
    BillingManagerImpl$17(BillingManagerImpl billingManager, AsyncBackup backup, AsyncBackup[] backups, String tableUuid, UpdateResourcePriceMsg msg) {
        super(backup, backups);
        this.billingManager = billingManager;
        this.tableUuid = tableUuid;
        this.msg = msg;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        // Uses the constructor's table uuid rather than a value read from the message. It shares
        // the create-price key function, so both kinds of task for a table get the same signature.
        return this.billingManager.getPriceTableSyncThreadName(this.tableUuid);
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BillingManagerImpl$17$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return "update-price";
    }

    static final void run_aroundBody0(BillingManagerImpl$17 owner, SyncTaskChain chain) {
        // Precondition: the message uuid names an existing price, since the result is dereferenced
        // below without a check.
        PriceVO priceVO = owner.billingManager.dbf.findByUuid(owner.msg.getUuid(), PriceVO.class);
        boolean update = false;
        //接口参数endDateInLong不为空时更新
        if (owner.msg.getEndDateInLong() != null) {
            priceVO.setEndDateInLong(owner.msg.getEndDateInLong());
            update = true;
        }

        // Without an end date nothing is written, and the reply carries the price as it was
        // loaded.
        if (update) {
            owner.billingManager.dbf.updateAndRefresh(priceVO);// 更新操作
        }

        UpdateResourcePriceReply reply = new UpdateResourcePriceReply();
        reply.setInventory(PriceInventory.valueOf(priceVO));
        owner.billingManager.bus.reply(owner.msg, reply);
        // Released only after the reply, so the next task with the same signature sees the updated
        // end date.
        chain.next();
    }

    static final void run_aroundBody2(BillingManagerImpl$17 owner, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(owner, new BillingManagerImpl$17$AjcClosure1(new Object[]{owner, chain}));
    }

    final BillingManagerImpl billingManager;
    private final String tableUuid;
    private final UpdateResourcePriceMsg msg;
}

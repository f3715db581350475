/*
 * Creates a price in a price table as a chain task whose sync signature is derived from the table
 * uuid. run passes through the thread-context, async-backup and log-safe advice into
 * run_aroundBody0. That method builds the new PriceVO and asks the PriceExtension plugins for the
 * table's current price of that resource. It closes that price and stores everything through
 * BillingManagerImpl$15$1. It then replies on the bus and only afterwards releases the chain.
 */
package org.fenlario.billing;

import java.util.List;

import org.fenlario.billing.table.PriceExtension;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.OperationFailureException;

//创建价格
class BillingManagerImpl$15 extends ChainTask {
    BillingManagerImpl$15(BillingManagerImpl billingManager, AsyncBackup backup, AsyncBackup[] backups, CreateResourcePriceMsg msg) {
        super(backup, backups);
        this.billingManager = billingManager;
        this.msg = msg;
        try {
            // The finally lets the mask-words advice run even if the thread-context advice throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        // Create-price and update-price tasks for one table share this key, since both use
        // getPriceTableSyncThreadName.
        return this.billingManager.getPriceTableSyncThreadName(this.msg.getPriceTableUuid());
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BillingManagerImpl$15$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return "create-price";
    }

    static final void run_aroundBody0(BillingManagerImpl$15 owner, SyncTaskChain chain) {
        String tableUuid = owner.msg.getPriceTableUuid();
        // A null date falls back to the current time in milliseconds, so the price takes effect at
        // creation.
        long priceDateInLong = owner.msg.getDateInLong() == null ? System.currentTimeMillis() : owner.msg.getDateInLong();
        PriceVO vo = new PriceVO();
        vo.setUuid(Platform.getUuid());
        vo.setResourceName(owner.msg.getResourceName());
        vo.setPrice(owner.msg.getPrice());
        vo.setResourceUnit(owner.msg.getResourceUnit());
        vo.setTimeUnit(owner.msg.getTimeUnit());
        vo.setDateInLong(priceDateInLong);
        vo.setTableUuid(tableUuid);
        // Stays null when no extension matches the resource name, or when the matching one returns
        // no uuid.
        PriceVO currentPriceVO = null;

        // the first extension matching the resource name decides the current price
        List<PriceExtension> exts = owner.billingManager.pluginRgty.getExtensionList(PriceExtension.class);
        for (PriceExtension extension : exts) {
            if (!extension.getPriceResourceName().equals(owner.msg.getResourceName())) {
                continue;
            }
            String currentPriceUuid = extension.getCurrentPriceUuid(tableUuid, owner.msg.getSystemTags());
            if (currentPriceUuid != null) {
                currentPriceVO = owner.billingManager.dbf.findByUuid(currentPriceUuid, PriceVO.class);
            }
            // The loop stops at the first extension with a matching name even if it returned null,
            // so later extensions for that name are never asked.
            break;
        }

        if (currentPriceVO != null) {
            // A new price may not start before the current one. If the current price starts at
            // 2000 and the new one at 1500, this throws. Then neither the reply nor chain.next
            // below is reached. Equal dates pass.
            if (currentPriceVO.getDateInLong() > priceDateInLong) {
                throw new OperationFailureException(Platform.argerr("dateInLong is less than %s", currentPriceVO.getDateInLong()));
            }

            // An end date already set on the current price is kept. Only an open price is closed,
            // and it ends at the new price's start date.
            if (currentPriceVO.getEndDateInLong() == null) {
                currentPriceVO.setEndDateInLong(priceDateInLong);
            }
        }

        // The batch persists the new price and merges the current one with its end date in one go.
        PriceVO stored = new BillingManagerImpl$15$1(owner, vo, currentPriceVO, owner.msg).execute();
        CreateResourcePriceReply reply = new CreateResourcePriceReply();
        reply.setInventory(PriceInventory.valueOf(stored));
        owner.billingManager.bus.reply(owner.msg, reply);
        // Called only after the reply is sent, so the next task with the same signature starts
        // after this price is stored.
        chain.next();
    }

    static final void run_aroundBody2(BillingManagerImpl$15 owner, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(owner, new BillingManagerImpl$15$AjcClosure1(new Object[]{owner, chain}));
    }

    final BillingManagerImpl billingManager;
    private final CreateResourcePriceMsg msg;
}

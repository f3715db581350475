/*
 * Stores a price in one SQL batch: the price row, its resource record and the previous price with
 * its changed fields. For a resource named gpu, in any case, it also links the pci device offering
 * named by the message's system tag. It then returns the reloaded price. Unlike
 * BillingManagerImpl$15$1, it adds no bare-metal chassis link and applies no aspect in its
 * constructor.
 */
package org.fenlario.billing;

import org.fenlario.billing.spendingcalculator.pcidevice.PricePciDeviceOfferingRefVO;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.tag.SystemTagUtils;
import org.fenlario.utils.CollectionDSL;

class BillingManagerImpl$16$1 extends SQLBatchWithReturn<PriceVO> {
    final BillingManagerImpl$16 owner;
    private final PriceVO vo;
    private final PriceVO lastPriceVO;
    private final CreateResourcePriceMsg msg;

    BillingManagerImpl$16$1(BillingManagerImpl$16 owner, PriceVO vo, PriceVO lastPriceVO, CreateResourcePriceMsg msg) {
        this.owner = owner;
        this.vo = vo;
        this.lastPriceVO = lastPriceVO;
        this.msg = msg;
    }

    protected PriceVO scripts() {
        this.persist(this.vo);
        ResourceVO resourceVO = new ResourceVO(CollectionDSL.list(new String[]{this.vo.getUuid(), this.vo.getResourceName(), PriceVO.class.getSimpleName()}).toArray());
        resourceVO.setConcreteResourceType(PriceVO.class.getName());
        this.persist(resourceVO);
        // The previous price is merged only when given. A null previous price leaves existing rows
        // untouched.
        if (this.lastPriceVO != null) {
            this.merge(this.lastPriceVO);
        }

        if ("gpu".equalsIgnoreCase(this.msg.getResourceName())) {
            PricePciDeviceOfferingRefVO ref = new PricePciDeviceOfferingRefVO();
            ref.setPriceUuid(this.vo.getUuid());
            ref.setPciDeviceOfferingUuid(SystemTagUtils.findTagValue(this.msg.getSystemTags(), BillingSystemTags.PRICE_GPU_OFFERING_UUID, BillingSystemTags.PRICE_GPU_OFFERING_UUID_TOKEN));
            this.persist(ref);
        }

        return this.reload(this.vo);
    }
}

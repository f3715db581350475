/*
 * Writes a new price and the rows that hang off it in one SQL batch, then returns the reloaded
 * price to the create-price task in BillingManagerImpl$15. The constructor only stores its four
 * inputs and lets Spring's configurable-bean aspect act on the instance. All database work happens
 * in scripts when the batch is executed. The static initializer builds the join-point descriptor
 * that the constructor reads.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.billing.spendingcalculator.baremetal2.PriceBareMetal2ChassisOfferingRefVO;
import org.fenlario.billing.spendingcalculator.pcidevice.PricePciDeviceOfferingRefVO;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.tag.SystemTagUtils;
import org.fenlario.utils.CollectionDSL;

/**
 * One database batch that stores the new price, its resource record, the closed previous price and
 * any gpu or bare-metal chassis offering link, then returns the reloaded price.
 */
class BillingManagerImpl$15$1 extends SQLBatchWithReturn<PriceVO> {
    /**
     * Join-point descriptor for this constructor. It is built once in ajc$preClinit and reused by
     * every new instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final BillingManagerImpl$15 owner;
    private final PriceVO vo;
    /**
     * The table's previous current price for the same resource, or null. The caller has already
     * given it an end date when one was missing.
     */
    private final PriceVO lastPriceVO;
    private final CreateResourcePriceMsg msg;

    static {
        ajc$preClinit();
    }

    BillingManagerImpl$15$1(BillingManagerImpl$15 owner, PriceVO vo, PriceVO lastPriceVO, CreateResourcePriceMsg msg) {
        this.owner = owner;
        this.vo = vo;
        this.lastPriceVO = lastPriceVO;
        this.msg = msg;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{owner, vo, lastPriceVO, msg});
        // The configurer aspect's after-returning advice is applied only when both aspect
        // conditions hold for this constructor's join point.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(this.getClass().getAnnotation(Configurable.class)) && AbstractDependencyInjectionAspect.ajc$if$6f1(joinPoint)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf()).ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    //插入价格
    protected PriceVO scripts() {
        this.persist(this.vo);
        //添加资源到ResourceVO
        ResourceVO resourceVO = new ResourceVO(CollectionDSL.list(new String[]{this.vo.getUuid(), this.vo.getResourceName(), PriceVO.class.getSimpleName()}).toArray());
        resourceVO.setConcreteResourceType(PriceVO.class.getName());
        this.persist(resourceVO);
        if (this.lastPriceVO != null) {
            // Writes the end date the caller set on the old price within this same batch. It is
            // skipped when there was no current price.
            this.merge(this.lastPriceVO);
        }
//判断资源名称是否为gpu
        if ("gpu".equalsIgnoreCase(this.msg.getResourceName())) {
            PricePciDeviceOfferingRefVO ref = new PricePciDeviceOfferingRefVO();
            ref.setPriceUuid(this.vo.getUuid());
            //查找messageSystemTags中的资源uuid
            ref.setPciDeviceOfferingUuid(SystemTagUtils.findTagValue(this.msg.getSystemTags(), BillingSystemTags.PRICE_GPU_OFFERING_UUID, BillingSystemTags.PRICE_GPU_OFFERING_UUID_TOKEN));
            this.persist(ref);
        }
        // A bare-metal price is linked to the chassis offering that its system tag names.
        String bareMetal2ChassisOfferingUuid = SystemTagUtils.findTagValue(this.msg.getSystemTags(), BillingSystemTags.PRICE_BAREMETAL2_CHASSIS_OFFERING_UUID, BillingSystemTags.PRICE_BAREMETAL2_CHASSIS_OFFERING_UUID_TOKEN);
        // Unlike the gpu link, this link depends only on the system tag, not on the resource name.
        // A message without the tag adds no chassis link.
        if (bareMetal2ChassisOfferingUuid != null) {
            PriceBareMetal2ChassisOfferingRefVO bareMetal2Ref = new PriceBareMetal2ChassisOfferingRefVO();
            bareMetal2Ref.setPriceUuid(this.vo.getUuid());
            bareMetal2Ref.setBareMetal2ChassisOfferingUuid(bareMetal2ChassisOfferingUuid);
            this.persist(bareMetal2Ref);
        }

        // Returns the price as the database now holds it. The caller turns it into the reply
        // inventory.
        return this.reload(this.vo);
    }

    /**
     * Called from the static initializer before any instance exists, so ajc$tjp_0 is already set
     * when the constructor reads it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BillingManagerImpl.java", BillingManagerImpl$15$1.class);
        ajc$tjp_0 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "org.fenlario.billing.BillingManagerImpl$15$1", "org.fenlario.billing.BillingManagerImpl$15:org.fenlario.billing.PriceVO:org.fenlario.billing.PriceVO:org.fenlario.billing.CreateResourcePriceMsg", "arg0:arg1:arg2:arg3", ""), 1071);
    }
}

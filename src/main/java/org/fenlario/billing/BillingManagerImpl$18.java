/*
 * Writes a price table, its prices and their PCI device offering refs in one SQL batch, then
 * returns the table as reloaded after the writes. The constructor stores the manager and the four
 * inputs, then runs Spring's configurable-bean injection advice against a join point built from
 * those same arguments. scripts persists the table first. For each price it then persists the
 * price row, a ResourceVO describing that price, and the price's system tags. It persists the
 * device offering refs last. The static block builds the shared join point description before any
 * instance can be constructed.
 */
package org.fenlario.billing;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.billing.spendingcalculator.pcidevice.PricePciDeviceOfferingRefVO;
import org.fenlario.billing.table.PriceTableVO;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.header.vo.ResourceVO;

class BillingManagerImpl$18 extends SQLBatchWithReturn<PriceTableVO> {
    /**
     * Used inside scripts only for its tagMgr, which creates each price's system tags.
     */
    final BillingManagerImpl manager;
    private final List<PricePciDeviceOfferingRefVO> pricePciDeviceOfferingRefVOS;
    private final List<PriceVO> priceVOS;
    private final Map<String, List<String>> priceVOSystemTagMap;
    private final PriceTableVO priceTableVO;
    /**
     * Static and set once by initStaticParts; every constructor reads it to build its join point.
     */
    private static JoinPoint.StaticPart initStaticPart;

    static {
        initStaticParts();
    }

    BillingManagerImpl$18(BillingManagerImpl manager, PriceTableVO priceTableVO, List<PriceVO> priceVOS, Map<String, List<String>> priceVOSystemTagMap, List<PricePciDeviceOfferingRefVO> pricePciDeviceOfferingRefVOS) {
        this.manager = manager;
        this.priceTableVO = priceTableVO;
        this.priceVOS = priceVOS;
        this.priceVOSystemTagMap = priceVOSystemTagMap;
        this.pricePciDeviceOfferingRefVOS = pricePciDeviceOfferingRefVOS;
        // Spring @Configurable dependency injection on construction
        JoinPoint point = Factory.makeJP(initStaticPart, this, this, new Object[]{manager, priceTableVO, priceVOS, priceVOSystemTagMap, pricePciDeviceOfferingRefVOS});
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    protected PriceTableVO scripts() {
        // The table goes first, so every later price, resource and ref row is written after it in
        // the same batch.
        persist(priceTableVO);
        for (PriceVO priceVO : priceVOS) {
            persist(priceVO);
            // The resource row reuses the price's UUID and resource name, with the simple class
            // name PriceVO as its type.
            ResourceVO rvo = new ResourceVO(new String[]{priceVO.getUuid(), priceVO.getResourceName(), PriceVO.class.getSimpleName()});
            rvo.setConcreteResourceType(PriceVO.class.getName());
            persist(rvo);

            // Tags are looked up by price UUID, so the map must be keyed by the same UUIDs the
            // prices in priceVOS carry.
            manager.tagMgr.createTags(priceVOSystemTagMap.get(priceVO.getUuid()), null, priceVO.getUuid(), PriceVO.class.getSimpleName());
        }
        // Each ref is persisted as given; nothing here links it to a particular price or checks
        // for duplicates.
        for (PricePciDeviceOfferingRefVO priceRefVO : pricePciDeviceOfferingRefVOS) {
            persist(priceRefVO);
        }
        // The returned value comes from reload, not the instance handed to the constructor.
        return reload(priceTableVO);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BillingManagerImpl.java", BillingManagerImpl$18.class);
        // The parameter type list names the five constructor parameters in declaration order,
        // matching the Object array that the constructor passes to makeJP.
        initStaticPart = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.billing.BillingManagerImpl$18",
                "org.fenlario.billing.BillingManagerImpl:org.fenlario.billing.table.PriceTableVO:java.util.List:java.util.Map:java.util.List",
                "arg0:arg1:arg2:arg3:arg4", ""), 1210);
    }
}

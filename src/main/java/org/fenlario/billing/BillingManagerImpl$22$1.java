/*
 * Deletes a price table and its prices in one SQL batch. scripts collects the uuids of every
 * PriceVO whose tableUuid matches the message's uuid, removes those PriceVO rows and the
 * ResourceVO rows with the same uuids, and then removes the PriceTableVO row. The constructor
 * stores the owning task and the message, then runs Spring's @Configurable injection advice. The
 * static join-point part that advice needs is built once, in the static initializer.
 */
package org.fenlario.billing;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.billing.table.APIDeletePriceTableMsg;
import org.fenlario.billing.table.PriceTableVO;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.header.vo.ResourceVO_;

class BillingManagerImpl$22$1 extends SQLBatch {

    final BillingManagerImpl$22 outer;

    private static JoinPoint.StaticPart initJoinPoint;

    static {
        initStaticParts();
    }

	BillingManagerImpl$22$1(final BillingManagerImpl$22 outer, APIDeletePriceTableMsg msg) {
		this.outer = outer;
        this.msg = msg;
        // Spring @Configurable dependency injection woven in by AspectJ
        JoinPoint point = Factory.makeJP(initJoinPoint, this, this, outer, msg);
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
	}

    protected void scripts() {
        // Price uuids are fetched first because the two deletes below match on them; a table
        // holding prices p1 and p2 yields [p1, p2].
        List<String> priceUuids = q(PriceVO.class).select(PriceVO_.uuid).eq(PriceVO_.tableUuid, msg.getUuid()).listValues();

        // With no prices, both IN deletes are skipped and only the table row is removed.
        if (!priceUuids.isEmpty()) {
            sql(PriceVO.class).in(PriceVO_.uuid, priceUuids).delete();
            sql(ResourceVO.class).in(ResourceVO_.uuid, priceUuids).delete();
        }

        // The table row goes last, after the rows that point at it through tableUuid.
        sql(PriceTableVO.class).eq(ResourceVO_.uuid, msg.getUuid()).delete();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BillingManagerImpl.java", BillingManagerImpl$22$1.class);
        initJoinPoint = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.billing.BillingManagerImpl$22$1",
                "org.fenlario.billing.BillingManagerImpl$22:org.fenlario.billing.table.APIDeletePriceTableMsg", "arg0:arg1",
                ""), 1380);
    }

    private final APIDeletePriceTableMsg msg;
}

/*
 * Batch used by the change-binding callback. The constructor stores the outer callback, the
 * message and the new ref, then runs Spring's configurable-bean injection advice on a join point
 * built from those three arguments. scripts first hard-deletes the account's existing ref rows,
 * then persists the new ref. The static block builds the shared join point before any instance
 * exists.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.billing.table.APIChangeAccountPriceTableBindingMsg;
import org.fenlario.billing.table.AccountPriceTableRefVO;
import org.fenlario.billing.table.AccountPriceTableRefVO_;
import org.fenlario.core.db.SQLBatch;

/**
 * Batch that replaces every price table binding of an account with the single ref in refVO.
 */
class BillingManagerImpl$21$1 extends SQLBatch {
    /**
     * Kept for the join point arguments; scripts reads only msg and refVO.
     */
    final BillingManagerImpl$21 outer;
    private final AccountPriceTableRefVO refVO;
    private final APIChangeAccountPriceTableBindingMsg msg;
    private static JoinPoint.StaticPart initStaticPart;

    static {
        initStaticParts();
    }

    BillingManagerImpl$21$1(BillingManagerImpl$21 outer, APIChangeAccountPriceTableBindingMsg msg, AccountPriceTableRefVO refVO) {
        this.outer = outer;
        this.msg = msg;
        this.refVO = refVO;
        // Spring @Configurable dependency injection on construction
        JoinPoint point = Factory.makeJP(initStaticPart, this, this, new Object[]{outer, msg, refVO});
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    protected void scripts() {
        // The match is on account UUID alone, so the account's refs to every table go, not just
        // the one being bound.
        sql(AccountPriceTableRefVO.class).eq(AccountPriceTableRefVO_.accountUuid, msg.getAccountUuid()).hardDelete();

        // The insert follows the delete in the same batch; in reverse order the delete would also
        // remove this new ref.
        persist(refVO);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BillingManagerImpl.java", BillingManagerImpl$21$1.class);
        // The parameter type list names the outer callback, the message and the ref in constructor
        // order, matching the makeJP array.
        initStaticPart = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.billing.BillingManagerImpl$21$1",
                "org.fenlario.billing.BillingManagerImpl$21:org.fenlario.billing.table.APIChangeAccountPriceTableBindingMsg:org.fenlario.billing.table.AccountPriceTableRefVO",
                "arg0:arg1:arg2", ""), 1329);
    }
}

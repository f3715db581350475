/*
 * SQL batch that removes one price and the resource row sharing its uuid, then optionally writes
 * back a previous price. The constructor stores the manager and both prices before the Spring bean
 * configurer's after-returning advice can run. `scripts` issues its statements in a fixed order.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.vo.ResourceVO;
import org.fenlario.header.vo.ResourceVO_;

class BillingManagerImpl$9 extends SQLBatch {
   final BillingManagerImpl manager;
   private final PriceVO targetPriceVO;
   private final PriceVO lastPriceVO;
   /**
    * Static join point describing this constructor; it is built once in the static initializer and
    * shared by every instance.
    */
   private static JoinPoint.StaticPart constructorJoinPoint;

   static {
      Factory factory = new Factory("BillingManagerImpl.java", BillingManagerImpl$9.class);
      constructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("0", "org.fenlario.billing.BillingManagerImpl$9", "org.fenlario.billing.BillingManagerImpl:org.fenlario.billing.PriceVO:org.fenlario.billing.PriceVO", "arg0:arg1:arg2", ""), 609);
   }

   BillingManagerImpl$9(BillingManagerImpl manager, PriceVO targetPriceVO, PriceVO lastPriceVO) {
      this.manager = manager;
      this.targetPriceVO = targetPriceVO;
      this.lastPriceVO = lastPriceVO;
      // Join point given to the guard check below, carrying this instance and the three
      // constructor arguments.
      JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this, new Object[]{manager, targetPriceVO, lastPriceVO});
      // dependency injection by Spring's bean configurer aspect
      if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(this.getClass().getAnnotation(Configurable.class))
            && AbstractDependencyInjectionAspect.ajc$if$6f1(joinPoint)) {
         // Runs only when the first guard returns false and the second guard accepts the join
         // point. The first guard is given the class's `Configurable` annotation, which
         // `getAnnotation` returns as null when absent.
         AnnotationBeanConfigurerAspect.aspectOf().ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
      }
   }

   protected void scripts() {
      // The price row is removed with `hardDelete`, while the resource row with the same uuid uses
      // `delete`; both match on `targetPriceVO`'s uuid.
      this.sql(PriceVO.class).eq(PriceVO_.uuid, this.targetPriceVO.getUuid()).hardDelete();
      this.sql(ResourceVO.class).eq(ResourceVO_.uuid, this.targetPriceVO.getUuid()).delete();
      // `lastPriceVO` is optional: when it is null only the two deletes run, otherwise it is
      // merged after them.
      if (this.lastPriceVO != null) {
         this.merge(this.lastPriceVO);
      }

   }
}

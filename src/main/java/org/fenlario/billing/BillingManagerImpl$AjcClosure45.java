/*
 * Around closure for `APIDetachPriceTableFromAccountMsg`; it holds the manager, message and join
 * point until the advice proceeds into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.APIDetachPriceTableFromAccountMsg;

public class BillingManagerImpl$AjcClosure45 extends AroundClosure {
   public BillingManagerImpl$AjcClosure45(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Each `state` slot is cast to the type the body expects.
      BillingManagerImpl.handle_aroundBody44((BillingManagerImpl)state[0], (APIDetachPriceTableFromAccountMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

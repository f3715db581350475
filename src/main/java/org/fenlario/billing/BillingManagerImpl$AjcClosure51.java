/*
 * Around closure for `APIDeletePriceTableMsg`; it holds the manager, message and join point until
 * the advice proceeds into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.APIDeletePriceTableMsg;

public class BillingManagerImpl$AjcClosure51 extends AroundClosure {
   public BillingManagerImpl$AjcClosure51(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Index 0 is the manager, index 1 the message, index 2 the join point.
      BillingManagerImpl.handle_aroundBody50((BillingManagerImpl)state[0], (APIDeletePriceTableMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

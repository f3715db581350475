/*
 * Around closure for `APIGetAccountPriceTableRefMsg`; it holds the manager, message and join point
 * until the advice proceeds into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.APIGetAccountPriceTableRefMsg;

public class BillingManagerImpl$AjcClosure53 extends AroundClosure {
   public BillingManagerImpl$AjcClosure53(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Each `state` slot is cast to the type the body expects; the result is discarded.
      BillingManagerImpl.handle_aroundBody52((BillingManagerImpl)state[0], (APIGetAccountPriceTableRefMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

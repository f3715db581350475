/*
 * Around closure for `APICreatePriceTableMsg`; it holds the manager, message and join point until
 * the advice proceeds into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.APICreatePriceTableMsg;

public class BillingManagerImpl$AjcClosure41 extends AroundClosure {
   public BillingManagerImpl$AjcClosure41(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Only `state` is read; `args` is not used.
      BillingManagerImpl.handle_aroundBody40((BillingManagerImpl)state[0], (APICreatePriceTableMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

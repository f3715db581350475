/*
 * Around closure for `APIUpdatePriceTableMsg`; it holds the manager, message and join point until
 * the advice proceeds into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.APIUpdatePriceTableMsg;

public class BillingManagerImpl$AjcClosure49 extends AroundClosure {
   public BillingManagerImpl$AjcClosure49(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The body is void, so `run` always returns null.
      BillingManagerImpl.handle_aroundBody48((BillingManagerImpl)state[0], (APIUpdatePriceTableMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

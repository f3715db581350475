/*
 * Around closure for `APIAttachPriceTableToAccountMsg`; it holds the manager, message and join
 * point until the advice proceeds into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.APIAttachPriceTableToAccountMsg;

public class BillingManagerImpl$AjcClosure43 extends AroundClosure {
   public BillingManagerImpl$AjcClosure43(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Each `state` slot is cast to the type the body expects.
      BillingManagerImpl.handle_aroundBody42((BillingManagerImpl)state[0], (APIAttachPriceTableToAccountMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

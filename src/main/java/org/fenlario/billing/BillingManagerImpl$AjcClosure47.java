/*
 * Around closure for `APIChangeAccountPriceTableBindingMsg`; it holds the manager, message and
 * join point until the advice proceeds into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.APIChangeAccountPriceTableBindingMsg;

public class BillingManagerImpl$AjcClosure47 extends AroundClosure {
   public BillingManagerImpl$AjcClosure47(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Only `state` is read; `args` is not used.
      BillingManagerImpl.handle_aroundBody46((BillingManagerImpl)state[0], (APIChangeAccountPriceTableBindingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

/*
 * Around closure for `GenerateAccountBillingByPriceTableMsg`; it holds the manager, message and
 * join point captured by the advice and replays them into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.table.GenerateAccountBillingByPriceTableMsg;

public class BillingManagerImpl$AjcClosure27 extends AroundClosure {
   public BillingManagerImpl$AjcClosure27(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Each `state` slot is cast to the type the body expects.
      BillingManagerImpl.handle_aroundBody26((BillingManagerImpl)state[0], (GenerateAccountBillingByPriceTableMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

/*
 * Around closure for `APIGenerateAccountBillingMsg`; it holds the manager, message and join point
 * captured by the advice and replays them into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.generator.APIGenerateAccountBillingMsg;

public class BillingManagerImpl$AjcClosure29 extends AroundClosure {
   public BillingManagerImpl$AjcClosure29(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Only `state` is read; the `args` parameter plays no part.
      BillingManagerImpl.handle_aroundBody28((BillingManagerImpl)state[0], (APIGenerateAccountBillingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

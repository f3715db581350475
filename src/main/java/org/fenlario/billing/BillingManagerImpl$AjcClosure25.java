/*
 * Around closure for `GenerateAccountBillingMsg`; it holds the manager, message and join point
 * captured by the advice and replays them into the handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.generator.GenerateAccountBillingMsg;

public class BillingManagerImpl$AjcClosure25 extends AroundClosure {
   public BillingManagerImpl$AjcClosure25(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Only `state` is read; the `args` parameter plays no part.
      BillingManagerImpl.handle_aroundBody24((BillingManagerImpl)state[0], (GenerateAccountBillingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

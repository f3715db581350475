/*
 * Around closure that forwards a captured internal `CreateResourcePriceMsg` to the manager's
 * handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BillingManagerImpl$AjcClosure35 extends AroundClosure {
   public BillingManagerImpl$AjcClosure35(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The body is void, so `run` always returns null.
      BillingManagerImpl.handle_aroundBody34((BillingManagerImpl)state[0], (CreateResourcePriceMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

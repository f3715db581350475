/*
 * Around closure that forwards a captured `DisableBillingMsg` to the manager's matching handler
 * body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BillingManagerImpl$AjcClosure5 extends AroundClosure {
   public BillingManagerImpl$AjcClosure5(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The body returns nothing, so `run` returns null.
      BillingManagerImpl.handle_aroundBody4((BillingManagerImpl)state[0], (DisableBillingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

/*
 * Around closure that forwards a captured `APIDeleteBillingMsg` to the manager's matching handler
 * body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BillingManagerImpl$AjcClosure11 extends AroundClosure {
   public BillingManagerImpl$AjcClosure11(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The body returns nothing, so `run` returns null.
      BillingManagerImpl.handle_aroundBody10((BillingManagerImpl)state[0], (APIDeleteBillingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

/*
 * Around closure that forwards a captured `EnableBillingMsg` to the manager's matching handler
 * body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BillingManagerImpl$AjcClosure3 extends AroundClosure {
   public BillingManagerImpl$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The body returns nothing, so `run` returns null.
      BillingManagerImpl.handle_aroundBody2((BillingManagerImpl)state[0], (EnableBillingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

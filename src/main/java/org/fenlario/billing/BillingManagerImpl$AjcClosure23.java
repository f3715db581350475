/*
 * Around closure that forwards a captured `APICalculateAccountBillingSpendingMsg` to the manager's
 * handler body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BillingManagerImpl$AjcClosure23 extends AroundClosure {
   public BillingManagerImpl$AjcClosure23(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The body is void, so `run` always returns null.
      BillingManagerImpl.handle_aroundBody22((BillingManagerImpl)state[0], (APICalculateAccountBillingSpendingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

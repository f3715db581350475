/*
 * Around closure that forwards a captured `APIUpdateResourcePriceMsg` to the manager's handler
 * body.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BillingManagerImpl$AjcClosure37 extends AroundClosure {
   public BillingManagerImpl$AjcClosure37(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Index 0 is the manager, index 1 the message, index 2 the join point.
      BillingManagerImpl.handle_aroundBody36((BillingManagerImpl)state[0], (APIUpdateResourcePriceMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

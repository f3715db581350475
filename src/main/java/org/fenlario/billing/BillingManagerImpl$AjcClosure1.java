/*
 * Around closure for handling a `CalculateAccountSpendingMsg`; it keeps the captured arguments and
 * replays them into the manager's handler body when the advice proceeds.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.billing.CalculateAccountSpendingMsg;

public class BillingManagerImpl$AjcClosure1 extends AroundClosure {
   public BillingManagerImpl$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // `state` holds the manager, the message and the join point, in that order.
      BillingManagerImpl.handle_aroundBody0((BillingManagerImpl)state[0], (CalculateAccountSpendingMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

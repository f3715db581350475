/*
 * Around closure for `APIValidateInstanceOfferingUserConfigMsg`; it carries the manager, message
 * and join point until the advice lets the handler body run.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.userconfig.APIValidateInstanceOfferingUserConfigMsg;

public class BillingManagerImpl$AjcClosure13 extends AroundClosure {
   public BillingManagerImpl$AjcClosure13(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Each `state` slot is cast to the type the body expects.
      BillingManagerImpl.handle_aroundBody12((BillingManagerImpl)state[0], (APIValidateInstanceOfferingUserConfigMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

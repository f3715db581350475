/*
 * Around closure for `APIValidateDiskOfferingUserConfigMsg`; it carries the manager, message and
 * join point until the advice lets the handler body run.
 */
package org.fenlario.billing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.billing.userconfig.APIValidateDiskOfferingUserConfigMsg;

public class BillingManagerImpl$AjcClosure15 extends AroundClosure {
   public BillingManagerImpl$AjcClosure15(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The `args` parameter is ignored; only the captured `state` is used.
      BillingManagerImpl.handle_aroundBody14((BillingManagerImpl)state[0], (APIValidateDiskOfferingUserConfigMsg)state[1], (JoinPoint)state[2]);
      return null;
   }
}

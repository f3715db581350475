/*
 * Around closure for `truncateTable`; it forwards a manager and a table name string to the body.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;

public class BillingManagerImpl$AjcClosure55 extends AroundClosure {
   public BillingManagerImpl$AjcClosure55(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // The manager is read from `args[0]` and the name from `state[1]`, and no join point is
      // passed.
      BillingManagerImpl.truncateTable_aroundBody54((BillingManagerImpl)args[0], (String)state[1]);
      return null;
   }
}

/*
 * Closure given to the backup around advice; its run casts args[0] to the task, takes the chain
 * from the captured state[1], calls run_aroundBody2 and returns null.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$8$1$AjcClosure3 extends AroundClosure {
    public BillingManagerImpl$8$1$AjcClosure3(Object[] args) {
      super(args);
    }

    public Object run(Object[] args) {
      Object[] state = this.state;
      BillingManagerImpl$8$1.run_aroundBody2((BillingManagerImpl$8$1)args[0], (SyncTaskChain)state[1]);
      return null;
    }

}

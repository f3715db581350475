/*
 * Closure given to the log-safe around advice; its run casts args[0] to the task, takes the chain
 * from the captured state[1], calls run_aroundBody0 and returns null.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$4$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$4$AjcClosure1(Object[] args) {
      super(args);
    }

    public Object run(Object[] args) {
      Object[] state = this.state;
      BillingManagerImpl$4.run_aroundBody0((BillingManagerImpl$4)args[0], (SyncTaskChain)state[1]);
      return null;
    }

}

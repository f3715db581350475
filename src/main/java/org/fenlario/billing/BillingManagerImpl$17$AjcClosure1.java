/*
 * Closure given to the log-safe around advice of BillingManagerImpl$17. Its run executes the
 * update-price body with the owner from the first argument and the chain from the second state
 * slot.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$17$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$17$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BillingManagerImpl$17.run_aroundBody0((BillingManagerImpl$17)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

/*
 * Closure given to the log-safe around advice of BillingManagerImpl$15. Its run executes the
 * create-price body with the owner from the first argument and the chain from the second state
 * slot.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$15$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$15$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BillingManagerImpl$15.run_aroundBody0((BillingManagerImpl$15)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

/*
 * Closure given to the async-backup around advice of BillingManagerImpl$15. Its run calls
 * run_aroundBody2, which in turn wraps the body in the log-safe advice.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$15$AjcClosure3 extends AroundClosure {
    public BillingManagerImpl$15$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BillingManagerImpl$15.run_aroundBody2((BillingManagerImpl$15)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

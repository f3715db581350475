/*
 * Closure given to the async-backup around advice of BillingManagerImpl$17. Its run calls
 * run_aroundBody2, which wraps the body in the log-safe advice.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$17$AjcClosure3 extends AroundClosure {
    public BillingManagerImpl$17$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BillingManagerImpl$17.run_aroundBody2((BillingManagerImpl$17)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

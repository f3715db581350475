package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$2$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }
    /**
     * Proceeding from the around advice calls disable with the chain kept in state slot 1.
     */
    public Object run(Object[] args) {
        Object state[] = this.state;
        BillingManagerImpl$2.disable((BillingManagerImpl$2)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

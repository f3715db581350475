package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$2$AjcClosure3 extends AroundClosure {
    public BillingManagerImpl$2$AjcClosure3(Object[] args) {
        super(args);
    }
    /**
     * Proceeding from the async-backup advice calls disableLogged, which adds the logging advice
     * around disable.
     */
    public Object run(Object[] args) {
        Object state[] = this.state;
        BillingManagerImpl$2.disableLogged((BillingManagerImpl$2)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

/*
 * Around-advice closure: when the advice proceeds, it calls BillingManagerImpl$19.attach with the
 * task from its arguments and the chain stored in its state array.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$19$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$19$AjcClosure1(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object state[] = this.state;
        BillingManagerImpl$19.attach((BillingManagerImpl$19)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

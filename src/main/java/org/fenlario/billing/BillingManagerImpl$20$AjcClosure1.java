/*
 * Around-advice closure: when the advice proceeds, it calls BillingManagerImpl$20.detach with the
 * task from its arguments and the chain from its state array.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$20$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$20$AjcClosure1(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object state[] = this.state;
        BillingManagerImpl$20.detach((BillingManagerImpl$20)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

/*
 * Around-advice closure: when the advice proceeds, it calls BillingManagerImpl$19.attachLogged
 * with the task from its arguments and the chain from its state array.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$19$AjcClosure3 extends AroundClosure {
    public BillingManagerImpl$19$AjcClosure3(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object state[] = this.state;
        BillingManagerImpl$19.attachLogged((BillingManagerImpl$19)args[0], (SyncTaskChain)state[1]);
        return null;
    }
}

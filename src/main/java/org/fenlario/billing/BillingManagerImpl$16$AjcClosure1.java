/*
 * Closure given to the async-backup around advice of BillingManagerImpl$16. It runs the reply body
 * with the owner from the first argument and the reply from the second state slot.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BillingManagerImpl$16$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$16$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BillingManagerImpl$16.run_aroundBody0((BillingManagerImpl$16)args[0], (MessageReply)state[1]);
        return null;
    }
}

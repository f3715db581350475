/*
 * Closure given to the async-backup around advice of BillingManagerImpl$14. It runs the reply body
 * with the owner from the first argument and the reply from the second state slot.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BillingManagerImpl$14$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$14$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        BillingManagerImpl$14.run_aroundBody0((BillingManagerImpl$14)args[0], (MessageReply)state[1]);
        return null;
    }
}

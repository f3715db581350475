/*
 * Around-advice closure: when the advice proceeds, it calls BillingManagerImpl$21.changeBinding
 * with the callback from its arguments and the reply from its state array.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BillingManagerImpl$21$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$21$AjcClosure1(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object state[] = this.state;
        BillingManagerImpl$21.changeBinding((BillingManagerImpl$21)args[0], (MessageReply)state[1]);
        return null;
    }
}

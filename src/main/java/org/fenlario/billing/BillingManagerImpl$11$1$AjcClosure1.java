package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

/**
 * Closure the AsyncBackup advice resumes to hand the bus reply to the callback body; it always
 * returns null.
 */
public class BillingManagerImpl$11$1$AjcClosure1 extends AroundClosure {
	public BillingManagerImpl$11$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BillingManagerImpl$11$1.run_aroundBody0(
			(BillingManagerImpl$11$1) args[0], (MessageReply) state[1]);
		return null;
	}
}

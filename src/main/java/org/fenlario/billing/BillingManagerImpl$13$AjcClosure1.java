package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

/**
 * Closure the AsyncBackup advice resumes to pass the reply to
 * BillingManagerImpl$13.run_aroundBody0; it always returns null.
 */
public class BillingManagerImpl$13$AjcClosure1 extends AroundClosure {
	public BillingManagerImpl$13$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BillingManagerImpl$13.run_aroundBody0(
			(BillingManagerImpl$13) args[0], (MessageReply) state[1]);
		return null;
	}
}

package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

/**
 * Closure the AsyncBackup advice resumes; it enters the LogSafe layer before the account billing
 * body.
 */
public class BillingManagerImpl$11$AjcClosure3 extends AroundClosure {
	public BillingManagerImpl$11$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BillingManagerImpl$11.run_aroundBody2(
			(BillingManagerImpl$11) args[0], (SyncTaskChain) state[1]);
		return null;
	}
}

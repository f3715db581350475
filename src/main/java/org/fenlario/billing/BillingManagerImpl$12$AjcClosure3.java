package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

/**
 * Closure the AsyncBackup advice resumes; it enters the LogSafe layer before the price-table
 * billing body.
 */
public class BillingManagerImpl$12$AjcClosure3 extends AroundClosure {
	public BillingManagerImpl$12$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BillingManagerImpl$12.run_aroundBody2(
			(BillingManagerImpl$12) args[0], (SyncTaskChain) state[1]);
		return null;
	}
}

package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

/**
 * Closure the AsyncBackup advice resumes; it enters the LogSafe layer before the spending
 * calculation body.
 */
public class BillingManagerImpl$10$AjcClosure3 extends AroundClosure {
	public BillingManagerImpl$10$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BillingManagerImpl$10.run_aroundBody2(
			(BillingManagerImpl$10) args[0], (SyncTaskChain) state[1]);
		return null;
	}
}

/*
 * AspectJ around closure whose run calls the enable-billing body run_aroundBody0, with the task
 * from its arguments and the chain from captured state.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$1$AjcClosure1 extends AroundClosure {
	public BillingManagerImpl$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BillingManagerImpl$1.run_aroundBody0(
			(BillingManagerImpl$1) args[0], (SyncTaskChain) state[1]);
		return null;
	}
}

package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

/**
 * Closure for the log-safe advice; proceeding calls run_aroundBody0 with the task and stored chain.
 */
public class BillingManagerImpl$38$AjcClosure1 extends AroundClosure {
  public BillingManagerImpl$38$AjcClosure1(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = super.state;
    BillingManagerImpl$38.run_aroundBody0((BillingManagerImpl$38) args[0], (SyncTaskChain) state[1]);
    return null;
  }
}

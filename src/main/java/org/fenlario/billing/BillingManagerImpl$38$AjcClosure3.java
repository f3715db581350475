package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

/**
 * Closure for the async backup advice; proceeding runs run_aroundBody2, which wraps run_aroundBody0 again.
 */
public class BillingManagerImpl$38$AjcClosure3 extends AroundClosure {
  public BillingManagerImpl$38$AjcClosure3(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = super.state;
    BillingManagerImpl$38.run_aroundBody2((BillingManagerImpl$38) args[0], (SyncTaskChain) state[1]);
    return null;
  }
}

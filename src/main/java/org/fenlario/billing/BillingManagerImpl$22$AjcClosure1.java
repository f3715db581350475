/*
 * Lets the log-safe advice proceed: run calls BillingManagerImpl$22.runBody with the task from
 * args[0] and the chain held in state[1].
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$22$AjcClosure1 extends AroundClosure {
  public BillingManagerImpl$22$AjcClosure1(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = super.state;
    BillingManagerImpl$22.runBody((BillingManagerImpl$22) args[0], (SyncTaskChain) state[1]);
    return null;
  }
}

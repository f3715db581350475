/*
 * Lets the async-backup advice proceed: run calls BillingManagerImpl$22.runLogSafe with the task
 * from args[0] and the chain held in state[1].
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class BillingManagerImpl$22$AjcClosure3 extends AroundClosure {
  public BillingManagerImpl$22$AjcClosure3(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = super.state;
    BillingManagerImpl$22.runLogSafe((BillingManagerImpl$22) args[0], (SyncTaskChain) state[1]);
    return null;
  }
}

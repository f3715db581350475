/*
 * Lets the async-backup advice proceed: run calls BillingManagerImpl$23$2.runBody with the
 * callback from args[0] and the reply held in state[1].
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BillingManagerImpl$23$2$AjcClosure1 extends AroundClosure {
  public BillingManagerImpl$23$2$AjcClosure1(Object[] args) {
    super(args);
  }
  public Object run(Object[] args) {
    Object[] state = super.state;
    BillingManagerImpl$23$2.runBody((BillingManagerImpl$23$2) args[0], (MessageReply) state[1]);
    return null;
  }
}

/*
 * Closure given to the backup around advice; its run casts args[0] to the callback, takes the
 * reply from the captured state[1], calls run_aroundBody0 and returns null.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class BillingManagerImpl$5$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$5$AjcClosure1(Object[] args) {
      super(args);
    }

    public Object run(Object[] args) {
      Object[] state = this.state;
      BillingManagerImpl$5.run_aroundBody0((BillingManagerImpl$5)args[0], (MessageReply)state[1]);
      return null;
    }

}

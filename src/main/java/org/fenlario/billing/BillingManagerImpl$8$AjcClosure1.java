/*
 * Closure whose run casts args[0] to BillingManagerImpl$8, takes the ErrorCodeList captured at
 * state[1], calls done_aroundBody0 with them and returns null.
 */
package org.fenlario.billing;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public class BillingManagerImpl$8$AjcClosure1 extends AroundClosure {
    public BillingManagerImpl$8$AjcClosure1(Object[] args) {
      super(args);
    }

    public Object run(Object[] args) {
      Object[] state = this.state;
      BillingManagerImpl$8.done_aroundBody0((BillingManagerImpl$8)args[0], (ErrorCodeList)state[1]);
      return null;
    }

}

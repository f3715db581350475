/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;

/** Runs the closure. */
public class LogSafeAspect {
    private static final LogSafeAspect instance = new LogSafeAspect();

    public static LogSafeAspect aspectOf() {
        return instance;
    }

    public void ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(Object target, AroundClosure closure) {
        try {
            closure.run(closure.getState());
        } catch (Throwable t) {
            throw unchecked(t);
        }
    }

    static RuntimeException unchecked(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }
}

/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBusImpl;
import org.fenlario.header.message.Message;

/** Around a service's handle method: a throw answers the handled message (the first argument) with the error. */
public class MessageSafeAspect {
    private static final MessageSafeAspect instance = new MessageSafeAspect();

    public static MessageSafeAspect aspectOf() {
        return instance;
    }

    public void ajc$around$org_fenlario_core_aspect_MessageSafeAspect$1$4c4c6a5d(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable t) {
            ((CloudBusImpl) CloudBusImpl.getInstance()).replyError((Message) joinPoint.getArgs()[0], Platform.errorOf(t));
        }
    }
}

/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBusImpl;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;

/**
 * Runs a task's, callback's or completion's body; on a throw it answers every message among the
 * backups with the error and rethrows.
 */
public class AsyncBackupAspect {
    private static final AsyncBackupAspect instance = new AsyncBackupAspect();

    public static AsyncBackupAspect aspectOf() {
        return instance;
    }

    /** Around ChainTask.run. */
    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(Object target, AroundClosure closure) {
        proceed(target, closure);
    }

    /** Around CloudBusCallBack.run. */
    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(Object target, AroundClosure closure) {
        proceed(target, closure);
    }

    /** Around WhileDoneCompletion.done. */
    public void ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(Object target, AroundClosure closure) {
        proceed(target, closure);
    }

    private void proceed(Object target, AroundClosure closure) {
        try {
            closure.run(closure.getState());
        } catch (Throwable t) {
            ErrorCode error = Platform.errorOf(t);
            for (AsyncBackup backup : ((AbstractCompletion) target).getBackups()) {
                if (backup instanceof Message) {
                    ((CloudBusImpl) CloudBusImpl.getInstance()).replyError((Message) backup, error);
                }
            }
            throw LogSafeAspect.unchecked(t);
        }
    }
}

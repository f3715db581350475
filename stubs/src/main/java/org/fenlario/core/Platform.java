/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core;

import java.util.UUID;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;

public class Platform {
    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static ErrorCode argerr(String fmt, Object... args) {
        return new ErrorCode("SYS.1007", "One or more API argument is invalid", String.format(fmt, args));
    }

    public static ErrorCode operr(String fmt, Object... args) {
        return new ErrorCode("SYS.1006", "An operation failed", String.format(fmt, args));
    }

    public static ErrorCode inerr(String fmt, Object... args) {
        return new ErrorCode("SYS.1000", "An internal error happened in system", String.format(fmt, args));
    }

    /** The error a failed task, callback or handler answers with. */
    public static ErrorCode errorOf(Throwable t) {
        return t instanceof OperationFailureException ? ((OperationFailureException) t).getErrorCode() : inerr("%s", t);
    }
}

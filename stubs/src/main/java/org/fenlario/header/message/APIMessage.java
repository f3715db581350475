/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.message;

import org.fenlario.core.Platform;

public abstract class APIMessage extends NeedReplyMessage {
    public static String uuid() {
        return Platform.getUuid();
    }
}

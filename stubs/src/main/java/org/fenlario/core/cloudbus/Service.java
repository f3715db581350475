/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.cloudbus;

import org.fenlario.header.message.Message;

public interface Service {
    String getId();

    void handleMessage(Message msg);
}

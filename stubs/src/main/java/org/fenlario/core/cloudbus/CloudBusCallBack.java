/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.cloudbus;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

public abstract class CloudBusCallBack extends AbstractCompletion {
    protected CloudBusCallBack(AsyncBackup backup, AsyncBackup... backups) {
        super(backup, backups);
    }

    public abstract void run(MessageReply reply);
}

/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCodeList;

public abstract class WhileDoneCompletion extends AbstractCompletion {
    protected WhileDoneCompletion(AsyncBackup backup, AsyncBackup... backups) {
        super(backup, backups);
    }

    public abstract void done(ErrorCodeList errorCodeList);
}

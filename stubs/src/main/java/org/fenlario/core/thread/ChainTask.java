/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.thread;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;

public abstract class ChainTask extends AbstractCompletion {
    protected ChainTask(AsyncBackup backup, AsyncBackup... backups) {
        super(backup, backups);
    }

    public abstract String getSyncSignature();

    public abstract void run(SyncTaskChain chain);

    public abstract String getName();

    /** How many tasks of this signature may run at once. */
    protected int getSyncLevel() {
        return 1;
    }
}

/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.db;

/** Runs scripts() in one transaction. */
public abstract class SQLBatch extends Batch {
    protected abstract void scripts();

    public void execute() {
        dbf.tx(() -> {
            scripts();
            return null;
        });
    }
}

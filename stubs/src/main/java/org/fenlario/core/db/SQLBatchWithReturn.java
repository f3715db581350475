/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.db;

/** Runs scripts() in one transaction and returns what it returns. */
public abstract class SQLBatchWithReturn<T> extends Batch {
    protected abstract T scripts();

    public T execute() {
        return dbf.tx(this::scripts);
    }
}

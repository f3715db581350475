/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.thread;

public interface SyncTaskChain {
    /** Frees the task's place in its queue, so that the next task of the signature can start. */
    void next();
}

/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.thread;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface ThreadFacade {
    void chainSubmit(ChainTask task);

    /** Runs the task every interval, first after one interval; cancel the returned future to stop it. */
    Future<?> submitPeriodicTask(Runnable task, long interval, TimeUnit unit);
}

/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/** One queue a sync signature; at most getSyncLevel() tasks of a queue run at once. */
public class ThreadFacadeImpl implements ThreadFacade {
    private static final CLogger logger = Utils.getLogger(ThreadFacadeImpl.class);

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, Queue> queues = new HashMap<>();

    private static class Queue {
        final Deque<ChainTask> pending = new ArrayDeque<>();
        int running;
    }

    @Override
    public synchronized void chainSubmit(ChainTask task) {
        queues.computeIfAbsent(task.getSyncSignature(), k -> new Queue()).pending.add(task);
        startNext(task.getSyncSignature());
    }

    private synchronized void startNext(String signature) {
        Queue queue = queues.get(signature);
        while (!queue.pending.isEmpty() && queue.running < queue.pending.peek().getSyncLevel()) {
            ChainTask task = queue.pending.poll();
            queue.running++;
            AtomicBoolean freed = new AtomicBoolean();
            SyncTaskChain chain = () -> {
                if (freed.compareAndSet(false, true)) {
                    finished(signature);
                }
            };
            pool.execute(() -> {
                try {
                    task.run(chain);
                } catch (Throwable t) {
                    logger.warn(String.format("task %s failed", task.getName()), t);
                    chain.next();
                }
            });
        }
        if (queue.pending.isEmpty() && queue.running == 0) {
            queues.remove(signature);
        }
    }

    private synchronized void finished(String signature) {
        queues.get(signature).running--;
        startNext(signature);
    }

    @Override
    public Future<?> submitPeriodicTask(Runnable task, long interval, TimeUnit unit) {
        return timer.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                logger.warn("periodic task failed", t);
            }
        }, interval, interval, unit);
    }
}

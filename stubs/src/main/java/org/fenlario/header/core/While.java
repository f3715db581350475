/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import org.fenlario.header.errorcode.ErrorCodeList;

/** Runs a step for every item at once and calls the done completion when every step is done. */
public class While<T> {
    private final List<T> items;
    private BiConsumer<T, WhileCompletion> step;

    public While(Collection<T> items) {
        this.items = new ArrayList<>(items);
    }

    public While<T> all(BiConsumer<T, WhileCompletion> step) {
        this.step = step;
        return this;
    }

    public void run(WhileDoneCompletion completion) {
        if (items.isEmpty()) {
            completion.done(new ErrorCodeList());
            return;
        }
        AtomicInteger left = new AtomicInteger(items.size());
        for (T item : items) {
            step.accept(item, () -> {
                if (left.decrementAndGet() == 0) {
                    completion.done(new ErrorCodeList());
                }
            });
        }
    }
}

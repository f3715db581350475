/* Stand-in for the management node (not the real node): see the README. */
package org.fenlario.header.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the backups that the AsyncBackup advice answers when the completion throws. */
public abstract class AbstractCompletion {
    private final List<AsyncBackup> backups = new ArrayList<>();

    protected AbstractCompletion(AsyncBackup backup, AsyncBackup... backups) {
        if (backup != null) {
            this.backups.add(backup);
        }
        if (backups != null) {
            this.backups.addAll(Arrays.asList(backups));
        }
    }

    public List<AsyncBackup> getBackups() {
        return backups;
    }
}

/*
 * Runs one controller task. It looks up the entry for the task's item, and applies a freshly built
 * session action to the controller if two things hold: the controller's stats accept that entry's
 * codes, and the session is active.
 */
package app;

import java.util.Arrays;

public final class ControllerTaskRunnable implements Runnable {
    public final ControllerTask task;

    public ControllerTaskRunnable(ControllerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ControllerTask task = this.task;
        Checks.checkNotNull(task, "");
        ConnectionController connectionController = task.controller;
        ConnectionController.Item result = task.item;
        if (result == null) {
            Checks.throwUninitialized("");
            result = null;
        }
        Checks.checkNotNull(result, "");
        ConnectionController.Entry next;
        // The lookup holds the entries monitor, which is released before the stats and session are
        // consulted.
        synchronized (connectionController.entries) {
            next = connectionController.entries.find(result);
        }
        if (next != null) {
            ConnectionController.Stats stats = connectionController.stats;
            int[] codes = next.codes;
            // The stats receive a copy of the codes, so they cannot change the entry's own array.
            if (stats.accepts(Arrays.copyOf(codes, codes.length))) {
                if (connectionController.session.isActive()) {
                    Action action = connectionController.session.action;
                    if (action == null) {
                        Checks.throwUninitialized("");
                        action = null;
                    }
                    connectionController.apply(action.build());
                }
            }
        }
    }
}

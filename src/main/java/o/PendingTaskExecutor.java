/*
 * An Executor that can also report, through hasPendingTasks, whether work remains pending.
 */
package o;

import java.util.concurrent.Executor;

public interface PendingTaskExecutor extends Executor {
    boolean hasPendingTasks();
}

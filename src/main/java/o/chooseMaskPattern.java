package o;

import java.util.concurrent.Executor;

/**
 * Executor that can also report whether tasks are still waiting to run.
 */
public interface chooseMaskPattern extends Executor {
    boolean hasPendingTasks();
}

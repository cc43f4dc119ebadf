package o;

import java.util.concurrent.Executor;

/**
 * Every execute call hands the runnable to getFieldCount.performOnCurrentTab on the calling thread.
 */
public final class StrictPolicy implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        getFieldCount.performOnCurrentTab(runnable);
    }
}

package o;

import java.util.concurrent.Executor;

/**
 * An Executor that runs each task at once on the calling thread, before execute returns.
 */
final class FloatingActionMenu implements Executor {
    /**
     * One shared instance with a private constructor, so no other instances can be made.
     */
    public static final FloatingActionMenu INSTANCE = new FloatingActionMenu();

    private FloatingActionMenu() {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}

/*
 * A lazily created singleton getWireProtocolParams that forwards each operation to a replaceable
 * delegate, which starts as an applyTrimPathIfNeeded instance. Assigning the public delegate field
 * redirects all later calls. This includes the static executor from getIOThreadExecutor, because
 * that executor looks up getInstance().delegate each time it runs rather than when the class is
 * initialised.
 */
package o;

import java.util.concurrent.Executor;

public class checkRows extends getWireProtocolParams {
    /**
     * Kept in its own final field, so the original delegate remains available after delegate has
     * been reassigned.
     */
    private final getWireProtocolParams defaultExecutor = new applyTrimPathIfNeeded();
    public getWireProtocolParams delegate = defaultExecutor;
    /**
     * Volatile, so the unlocked first check in getInstance never observes a partly constructed
     * instance.
     */
    private static volatile checkRows instance;
    private static final Executor ioThreadExecutor;

    static {
        // Built but never stored.
        Executor mainThreadExecutor = runnable -> getInstance().delegate.createTranslationAppearAnimator(runnable);
        ioThreadExecutor = runnable -> getInstance().delegate.performOnCurrentTab(runnable);
    }

    @Override
    public final void performOnCurrentTab(Runnable runnable) {
        delegate.performOnCurrentTab(runnable);
    }

    @Override
    public final void createTranslationAppearAnimator(Runnable runnable) {
        delegate.createTranslationAppearAnimator( runnable);
    }

    @Override
    public final boolean performOnCurrentTab() {
        return delegate.performOnCurrentTab();
    }

    private checkRows() {
    }

    /**
     * Double-checked locking: once the instance is set, callers return without taking the lock,
     * and the second check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static checkRows getInstance() {
        if (instance != null) {
            return instance;
        } else {
            Class<checkRows> lock = checkRows.class;
            synchronized(lock) {
                if (instance == null) {
                    instance = new checkRows();
                }

                return instance;
            }
        }
    }

    public static Executor getIOThreadExecutor() {
        return ioThreadExecutor;
    }
}

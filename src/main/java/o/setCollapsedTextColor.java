/*
 * Immutable configuration assembled from the mutable nested builder setIconSize. The constructor
 * copies each builder field and supplies a default where the builder left an executor,
 * WorkerFactory, JavaNetAuthenticator or scheduler null. Each default executor is a new fixed
 * thread pool with its own numbered thread names, so configurations built without executors do not
 * share threads. The performOnCurrentTab interface lets other code supply a finished
 * configuration.
 */
package o;

import androidx.work.WorkerFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class setCollapsedTextColor {
    public final androidx.core.util.Consumer<Throwable> createTranslationAppearAnimator;
    public final androidx.core.util.Consumer<Throwable> setMaxEms;
    public final String setIconSize;
    public final WorkerFactory setViewTopMarginAndGravity;
    public final setRequestVerifiedPhoneNumber runnableScheduler;
    public final JavaNetAuthenticator jitterDelayMs;
    public final int isValidPerfMetric;
    public final int OverwritingInputMerger;
    public final int setCurrentDocument;
    public final int skipDelay;
    public final Executor performOnCurrentTab;

    private static Executor createDefaultExecutor() {
        // Pool size is availableProcessors() - 1 held within 2..4: 8 cores give 4, 4 cores give 3,
        // and 2 cores give 2 rather than 1.
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new ThreadFactory() {
        private final AtomicInteger setIconSize = new AtomicInteger(0);

        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(Runnable runnable) {
            StringBuilder sb = new StringBuilder();
            sb.append(false ? "WM.task-" : "androidx.work-");
            // Each factory numbers its threads from 1, giving names such as androidx.work-1 and
            // androidx.work-2.
            sb.append(this.setIconSize.incrementAndGet());
            return new Thread(runnable, sb.toString());
        }
    });
    }

    private final boolean usingDefaultTaskExecutor = true;
    public final Executor taskExecutor;

    private static Executor createDefaultTaskExecutor() {
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), new ThreadFactory() {
        private final AtomicInteger setIconSize = new AtomicInteger(0);

        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(Runnable runnable) {
            StringBuilder sb = new StringBuilder();
            // The constant true picks the WM.task- prefix for this pool, giving names such as
            // WM.task-1.
            sb.append(true ? "WM.task-" : "androidx.work-");
            sb.append(this.setIconSize.incrementAndGet());
            return new Thread(runnable, sb.toString());
        }
    });
    }

    public setCollapsedTextColor(setIconSize builder) {
        Executor executor = builder.createTranslationAppearAnimator;
        // A null builder executor makes a fresh pool for this configuration alone.
        this.performOnCurrentTab = executor != null ? executor : createDefaultExecutor();
        Executor executor2 = builder.taskExecutor;
        this.taskExecutor = executor2 != null ? executor2 : createDefaultTaskExecutor();
        WorkerFactory workerFactory = builder.hasRegistrySuffix;
        this.setViewTopMarginAndGravity = workerFactory != null ? workerFactory : WorkerFactory.performOnCurrentTab();
        JavaNetAuthenticator javaNetAuthenticator = builder.setIconSize;
        this.jitterDelayMs = javaNetAuthenticator != null ? javaNetAuthenticator : new JavaNetAuthenticator$5();
        setRequestVerifiedPhoneNumber scheduler = builder.skipDelay;
        this.runnableScheduler = scheduler != null ? scheduler : new ImageView();
        // The int fields do not keep the builder's names: OverwritingInputMerger takes
        // builder.setCurrentDocument (default 0), setCurrentDocument takes
        // builder.OverwritingInputMerger (default Integer.MAX_VALUE) and skipDelay takes
        // builder.schedulerLimit (default 20).
        this.isValidPerfMetric = builder.jitterDelayMs;
        this.OverwritingInputMerger = builder.setCurrentDocument;
        this.setCurrentDocument = builder.OverwritingInputMerger;
        this.skipDelay = builder.schedulerLimit;
        // The two Consumer<Throwable> fields and the String stay null when the builder left them
        // null, since no default replaces them.
        this.createTranslationAppearAnimator = builder.performOnCurrentTab;
        this.setMaxEms = builder.setMaxEms;
        this.setIconSize = builder.isValidPerfMetric;
    }

    public static final class setIconSize {
        Executor taskExecutor;
        Executor createTranslationAppearAnimator;
        WorkerFactory hasRegistrySuffix;
        String isValidPerfMetric;
        /**
         * Starting value 4 is copied into the configuration's isValidPerfMetric when left
         * unchanged.
         */
        int jitterDelayMs = 4;
        int setCurrentDocument = 0;
        int OverwritingInputMerger = Integer.MAX_VALUE;
        int schedulerLimit = 20;
        JavaNetAuthenticator setIconSize;
        androidx.core.util.Consumer<Throwable> setMaxEms;
        setRequestVerifiedPhoneNumber skipDelay;
        androidx.core.util.Consumer<Throwable> performOnCurrentTab;
    }

    public interface performOnCurrentTab {
        setCollapsedTextColor isValidPerfMetric();
    }
}

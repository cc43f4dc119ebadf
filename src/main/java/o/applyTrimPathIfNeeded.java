/*
 * Splits work between a fixed pool of four background threads named arch_disk_io_N and the main
 * thread. Work for the main thread is posted through a Handler that is created lazily on the first
 * post. Double-checked locking on lock, together with the volatile field, ensures the handler is
 * built once and that other threads see it fully constructed.
 */
package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class applyTrimPathIfNeeded extends getWireProtocolParams
{
    private final ExecutorService executor;
    private volatile Handler mainHandler;
    private final Object lock;
    
    public applyTrimPathIfNeeded() {
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(0);
            
            @Override
            public final Thread newThread(final Runnable target) {
                final Thread thread = new Thread(target);
                // The counter belongs to this factory, so thread names are numbered from 0 in
                // creation order within this pool.
                thread.setName("arch_disk_io_" + this.counter.getAndIncrement());
                return thread;
            }
        });
    }
    
    @Override
    public final void performOnCurrentTab(final Runnable runnable) {
        this.executor.execute(runnable);
    }
    
    @Override
    public final void createTranslationAppearAnimator(final Runnable runnable) {
        // The first null check skips locking once the handler exists; the second, under lock,
        // stops two racing first callers from each building one.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }
    
    @Override
    public final boolean performOnCurrentTab() {
        // True only when called on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
    
    /**
     * Builds an asynchronous handler, whose messages are not held back by sync barriers. API 28
     * and later use Handler.createAsync. Older versions reach the three-argument constructor by
     * reflection, and any reflection failure falls back to a plain handler on the same looper.
     */
    private static Handler createHandler(final Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return jitterDelayMs.createAsyncHandler(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        }
        catch (final IllegalAccessException e) {
            return new Handler(looper);
        }
        catch (final InstantiationException e) {
            return new Handler(looper);
        }
        catch (final NoSuchMethodException e) {
            return new Handler(looper);
        }
        catch (final InvocationTargetException e) {
            return new Handler(looper);
        }
    }
    
    /**
     * Holds the API 28 Handler.createAsync call in its own class, which createHandler reaches only
     * after the SDK check passes.
     */
    static class jitterDelayMs
    {
        public static Handler createAsyncHandler(final Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}

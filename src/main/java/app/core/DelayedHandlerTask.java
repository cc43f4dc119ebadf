/*
 * Schedules subclass work to run after a delay on a Handler tied to the main looper, with at most
 * one pending post per instance. All instances share one lazily built static Handler. scheduledAt
 * holds the wall-clock time of the last schedule call, and zero means nothing is pending, so
 * schedule, cancel and isScheduled stay in step through it.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzh;

public abstract class DelayedHandlerTask {
    private static volatile Handler handler;
    private final Runnable postTask;
    volatile long scheduledAt;
    private final ComponentContext component;

    DelayedHandlerTask(ComponentContext component) {
        Preconditions.checkNotNull(component);
        this.component = component;
        this.postTask = new DelayedPostTask(this, component);
    }

    public abstract void onRun();

    public final boolean isScheduled() {
        return this.scheduledAt != 0;
    }

    public final void cancel() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.postTask);
    }

    public final void schedule(long delayMillis) {
        // Cancelling first drops any earlier post, so a negative delay only cancels.
        cancel();
        if (delayMillis >= 0) {
            this.scheduledAt = this.component.zzx().currentTimeMillis();
            if (!getHandler().postDelayed(this.postTask, delayMillis)) {
                this.component.zzab().zzgk().zza("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
            }
        }
    }

    private final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        // Double-checked locking: the volatile field lets the unsynchronized first read see a
        // fully built Handler.
        synchronized (DelayedHandlerTask.class) {
            if (handler == null) {
                handler = new zzh(this.component.getContext().getMainLooper());
            }
        }
        return handler;
    }
}

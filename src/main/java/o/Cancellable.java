/*
 * Keeps a one-shot cancellation flag and, on cancel, runs a registered listener and cancels a
 * lazily created platform CancellationSignal. cancel() records state under the object's monitor,
 * then runs both callbacks outside it, setting running so setOnCancelListener waits until they
 * finish. A listener registered after cancellation runs at once, and a signal first requested
 * after cancellation is created already cancelled.
 */
package o;

import android.os.CancellationSignal;

@Deprecated
public final class Cancellable {
    private boolean cancelled;
    private Object cancellationSignal;
    private OnCancelListener listener;
    private boolean running;

    public interface OnCancelListener {
        void onCancel();
    }

    public final void cancel() {
        OnCancelListener onCancelListener;
        Object obj;
        synchronized (this) {
            // Only the first call does anything; repeated calls return immediately.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.running = true;
            onCancelListener = this.listener;
            obj = this.cancellationSignal;
        }
        // Callbacks run outside the lock; waiters are released once they finish.
        try {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            if (obj != null) {
                ((CancellationSignal) obj).cancel();
            }
        } finally {
            synchronized (this) {
                this.running = false;
                notifyAll();
            }
        }
    }

    public final void setOnCancelListener(OnCancelListener onCancelListener) {
        synchronized (this) {
            // Blocks while cancel() is running callbacks; an interrupt is ignored and the wait
            // resumes.
            while (this.running) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            // Re-registering the same listener is a no-op, so it is not invoked twice.
            if (this.listener == onCancelListener) {
                return;
            }
            this.listener = onCancelListener;
            // A non-null listener set after cancellation is invoked once, outside the lock.
            if (!this.cancelled || onCancelListener == null) {
                return;
            }
        }
        onCancelListener.onCancel();
    }

    public final Object getCancellationSignal() {
        Object cancellationSignal;
        synchronized (this) {
            if (this.cancellationSignal == null) {
                CancellationSignal signal = new CancellationSignal();
                this.cancellationSignal = signal;
                if (this.cancelled) {
                    signal.cancel();
                }
            }
            cancellationSignal = this.cancellationSignal;
        }
        return cancellationSignal;
    }
}

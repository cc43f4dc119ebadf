/*
 * A Guava future for a result that completes only after isValidPerfMetric marks it initialized and
 * a value has already been stored in the field. jitterDelayMs fails it with a SecurityException
 * instead. The static helpers act on a given future: one passes work with its looper-bound handler
 * to balancedConcat, the other hands a result to isAuto when the future was cancelled.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.AbstractFuture;

public final class onDestroy<T extends getProgressThreshold> extends AbstractFuture<T> implements getProgressThreshold.createTranslationAppearAnimator {

    T value;
    boolean initialized;
    private final Handler handler;

    public onDestroy(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void isValidPerfMetric() {
        this.initialized = true;
        T t = this.value;
        // With no stored value the future stays pending; this method does not retry later.
        if (t != null) {
            set(t);
        }
    }

    public static void notifyCancelled(onDestroy future, getProgressThreshold result) {
        // A result that arrives for a cancelled future has isAuto called on it; otherwise it is
        // left untouched.
        if (future.isCancelled()) {
            result.isAuto();
        }
    }

    public static void postToHandler(onDestroy future, Runnable runnable) {
        balancedConcat.runOnHandler(future.handler, runnable);
    }

    @Override
    public final void jitterDelayMs() {
        setException(new SecurityException("Session rejected the connection request."));
    }
}

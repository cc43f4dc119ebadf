/*
 * Casts the activity result to setAnimationType.isValidPerfMetric, throwing ClassCastException
 * otherwise, then calls ContinuationKt.handleActivityResult without passing it on.
 */
package o;

import androidx.activity.result.ActivityResultCallback;

public final class EvictingQueue implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object obj) {
        setAnimationType.isValidPerfMetric result = (setAnimationType.isValidPerfMetric) obj;
        ContinuationKt.handleActivityResult();
    }
}

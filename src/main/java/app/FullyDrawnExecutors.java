/*
 * Holds ComponentActivityReportFullyDrawnExecutor instances in a SparseArray keyed by int.
 */
package app;

import android.util.SparseArray;

public final class FullyDrawnExecutors {
    final SparseArray<ComponentActivityReportFullyDrawnExecutor> executors = new SparseArray<>();
}

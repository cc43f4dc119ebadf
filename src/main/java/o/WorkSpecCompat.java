/*
 * Adapts a work spec for devices below API 26 by routing it through ConstraintTrackingWorker when
 * it requires battery-not-low or storage-not-low. The rewritten copy names
 * ConstraintTrackingWorker as its worker and carries the original worker's class name in its input
 * data under ARGUMENT_CLASS_NAME. On API 26 and above, the spec is returned unchanged. It is also
 * returned unchanged when neither constraint is set or when the worker already is
 * ConstraintTrackingWorker.
 */
package o;

import android.os.Build;

import androidx.work.Data;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.List;

public final class WorkSpecCompat {
    private static addAll wrapForLegacyConstraintTracking(addAll workSpec) {
        WorkSpecFlags flags = workSpec.constraints;
        String workerClassName = workSpec.workerClassName;
        // Skipping specs that already name ConstraintTrackingWorker keeps a second pass from
        // wrapping the wrapper.
        if (!ConstraintTrackingWorker.class.getName().equals(workerClassName)) {
            if (flags.requiresBatteryNotLow || flags.requiresStorageNotLow) {
                // Run the original worker through ConstraintTrackingWorker, passing its class name as input
                Data.Builder builder = new Data.Builder();
                builder.isValidPerfMetric(workSpec.input.jitterDelayMs);
                builder.isValidPerfMetric.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClassName);
                Data inputData = new Data(builder.isValidPerfMetric);
                Data.jitterDelayMs(inputData);
                String name = ConstraintTrackingWorker.class.getName();
                return addAll.copyWith(workSpec, null, null, name, null, inputData, null, 0L, 0L, 0L, null, 0, null, 0L, 0L, 0L, 0L, false, null, 0, 0, 1048555);
            }
        }
        return workSpec;
    }

    public static final addAll prepareWorkSpecs(List<? extends WorkSpecListener> list, addAll workSpec) {
        return Build.VERSION.SDK_INT < 26 ? wrapForLegacyConstraintTracking(workSpec) : workSpec;
    }
}

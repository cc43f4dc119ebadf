/*
 * Bundles four constraint trackers: charging, battery level, network and storage. The public
 * constructor chains to a byte-tagged overload that builds each default tracker from the
 * application context and the shared TaskExecutor. That overload then chains to the
 * field-assigning constructor. Fields are final and public, so callers read the trackers directly.
 */
package o;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class ConstraintTrackers {
    public final StateTracker<Boolean> batteryCharging;
    public final BatteryLevelTracker batteryNotLow;
    public final StateTracker<NetworkStatus> networkState;
    public final StateTracker<Boolean> storageNotLow;

    /**
     * Only the four trackers are kept; the context and executor are not stored.
     */
    private ConstraintTrackers(Context context, TaskExecutor taskExecutor, StateTracker<Boolean> batteryCharging, BatteryLevelTracker batteryNotLow, StateTracker<NetworkStatus> networkState, StateTracker<Boolean> storageNotLow) {
        this.batteryCharging = batteryCharging;
        this.batteryNotLow = batteryNotLow;
        this.networkState = networkState;
        this.storageNotLow = storageNotLow;
    }

    /**
     * Each tracker receives context.getApplicationContext() rather than the context that was
     * passed in.
     */
    private ConstraintTrackers(Context context, TaskExecutor taskExecutor, byte b) {
        this(context, taskExecutor,
                new ChargingStateTracker(context.getApplicationContext(), taskExecutor),
                new BatteryLevelTracker(context.getApplicationContext(), taskExecutor),
                NetworkTrackerFactory.create(context.getApplicationContext(), taskExecutor),
                new FieldBuilder(context.getApplicationContext(), taskExecutor));
    }

    /**
     * The byte argument only selects the overload that builds the default trackers.
     */
    public ConstraintTrackers(Context context, TaskExecutor taskExecutor) {
        this(context, taskExecutor, (byte) 0);
    }
}

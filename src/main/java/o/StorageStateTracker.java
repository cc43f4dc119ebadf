/*
 * Tracks a Boolean storage-OK state driven by the two device-storage broadcasts. The filter from
 * getIntentFilter is used both for live broadcasts and for reading the sticky one in
 * getInitialState. onBroadcastReceive passes TRUE to setState for storage OK and FALSE for storage
 * low, and other actions leave the state unchanged.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class StorageStateTracker extends BroadcastStateTracker {
    public StorageStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // Both arguments must be non-null, but these checks run only after the superclass
        // constructor has received them.
        ParamChecks.checkNotNull(context, "");
        ParamChecks.checkNotNull(taskExecutor, "");
    }

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.DEVICE_STORAGE_OK");
        filter.addAction("android.intent.action.DEVICE_STORAGE_LOW");
        return filter;
    }

    @Override
    public final void onBroadcastReceive(Intent intent) {
        ParamChecks.checkNotNull(intent, "");
        String receivedAction = intent.getAction();
        if (receivedAction == null) {
            return;
        } else {
            LoggerProvider.get();
            TrackerTag.get();
            intent.getAction();
            String action = intent.getAction();
            if (action != null) {
                // The switch picks a case by the action's hash code, and each case's equals check
                // confirms the exact action before setState runs.
                switch (action.hashCode()) {
                    case -1181163412:
                        if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                            this.setState(Boolean.FALSE);
                        }
                        break;
                    case -730838620:
                        if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                            this.setState(Boolean.TRUE);
                        }
                }
            }

        }
    }

    @Override
    public final Object getInitialState() {
        // A null receiver registers nothing and returns the current matching sticky broadcast, or
        // null if there is none.
        Intent intent = this.getAppContext().registerReceiver(null, this.getIntentFilter());
        // No sticky storage broadcast means storage is assumed to be fine.
        boolean storageOk = true;

        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // Once a sticky action exists, the result is false unless it is DEVICE_STORAGE_OK. A
            // sticky DEVICE_STORAGE_LOW gives false, while no sticky intent gives true.
            storageOk = false;
            if (action != null) {
                switch (action.hashCode()) {
                    case -1181163412:
                        action.equals("android.intent.action.DEVICE_STORAGE_LOW");
                        break;
                    case -730838620:
                        if (action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                            storageOk = true;
                        }
                }
            }
        }
        return storageOk;

    }
}

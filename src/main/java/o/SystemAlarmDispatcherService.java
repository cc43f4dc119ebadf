/*
 * Android service that hands each non-null start intent, together with its start id, to an
 * AlarmCommandDispatcher. It stops itself once the dispatcher reports that all commands have
 * completed. The isRestarting flag is set on completion or destroy. When it is set, the next
 * onStartCommand destroys the old dispatcher and builds a fresh one before queuing the intent.
 */
package o;

import android.content.Intent;

public class SystemAlarmDispatcherService extends LifecycleAwareService implements AlarmCommandDispatcher.CompletionListener {
    private AlarmCommandDispatcher dispatcher;
    private boolean isRestarting;

    @Override
    public void onCreate() {
        super.onCreate();
        setupDispatcher();
        this.isRestarting = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isRestarting = true;
        this.dispatcher.destroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (this.isRestarting) {
            WorkLog.get();
            this.dispatcher.destroy();
            setupDispatcher();
            this.isRestarting = false;
        }
        if (intent != null) {
            this.dispatcher.addCommand(intent, startId);
        }
        // START_REDELIVER_INTENT
        return 3;
    }

    @Override
    public final void onCommandsCompleted() {
        // The flag is set before stopSelf, so a start that arrives before destruction rebuilds the
        // dispatcher instead of reusing the finished one.
        this.isRestarting = true;
        WorkLog.get();
        WakeLockChecker.check();
        stopSelf();
    }

    private void setupDispatcher() {
        AlarmCommandDispatcher newDispatcher = new AlarmCommandDispatcher(this);
        this.dispatcher = newDispatcher;
        // Only one completion listener may be attached
        if (newDispatcher.listener != null) {
            WorkLog.get();
        } else {
            // With this service registered, completion in the dispatcher calls onCommandsCompleted
            // and stops the service.
            newDispatcher.listener = this;
        }
    }

    static {
        WorkLog.tag("SystemAlarmService");
    }
}

/*
 * Runnable that, when run, asks the launcher's processor to start the work identified by the
 * token, passing along the runtime extras captured at construction.
 */
package app;

import androidx.work.WorkerParameters;

public final class StartWorkRunnable implements Runnable {
    private WorkLauncher launcher;
    private WorkToken token;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(WorkLauncher launcher, WorkToken token, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.launcher = launcher;
        this.token = token;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public final void run() {
        // The launcher and its processor are read only at run time, not when the runnable is
        // built.
        this.launcher.processor.startWork(this.token, this.runtimeExtras);
    }
}

/*
 * Runnable that, when run, hands the stored GoogleApiManager.zaa to the static zaf method of that
 * same class.
 */
package app.core;

import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class ApiManagerTask implements Runnable {
    private final GoogleApiManager.zaa task;

    public ApiManagerTask(GoogleApiManager.zaa task) {
        this.task = task;
    }

    @Override
    public final void run() {
        GoogleApiManager.zaa.zaf(this.task);
    }
}

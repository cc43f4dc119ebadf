/*
 * Applies a transform's onSuccess callback to a stored Result and sends the outcome as a message
 * through the transform's handler. A finally block then does the cleanup on the transform, and on
 * the GoogleApiClient it refers to when that client is present, whether the callback succeeded or
 * not.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zacm;

public final class PendingResultDispatcher implements Runnable {

    private final Result result;
    private final zacm transform;

    public PendingResultDispatcher(zacm transform, Result result) {
        this.transform = transform;
        this.result = result;
    }

    /**
     * Transforms the result and posts the outcome (0 on success, 1 on failure) to the transform's handler.
     */
    @Override
    public final void run() {
        try {
            // The flag stays raised only while onSuccess runs, and the finally block always clears
            // it, so a throwing transform cannot leave it set.
            BasePendingResult.zadm.set(true);
            PendingResult transformed = zacm.zac(this.transform).onSuccess(this.result);
            zacm.zad(this.transform).sendMessage(zacm.zad(this.transform).obtainMessage(0, transformed));
        } catch (RuntimeException e) {
            // Only RuntimeException is reported as failure; other throwables skip the message,
            // still run the finally block, then propagate.
            zacm.zad(this.transform).sendMessage(zacm.zad(this.transform).obtainMessage(1, e));
        } finally {
            BasePendingResult.zadm.set(false);
            zacm.zaa(this.transform, this.result);
            // The reference may yield null, and in that case the client step is skipped while the
            // result cleanup above still happens.
            GoogleApiClient client = (GoogleApiClient) zacm.zae(this.transform).get();
            if (client != null) {
                client.zab(this.transform);
            }

        }

    }
}

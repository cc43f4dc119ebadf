/*
 * Starts an activity from a stored context and intent when run, so the launch can be posted to
 * another thread such as the UI thread.
 */
package o;

import android.content.Context;
import android.content.Intent;

import app.notifee.core.Logger;

public final class StartActivityRunnable implements Runnable {
    private Context context;
    private  Intent intent;

    public StartActivityRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        Intent intent = this.intent;
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("IntentUtils", "An error occurred whilst trying to start activity on Ui Thread", e);
        }
    }
}

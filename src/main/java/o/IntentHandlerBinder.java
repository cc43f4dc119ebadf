/*
 * A Binder that only holds an IntentHandler, whose handleIntent turns an Intent into a Task that
 * completes with no result.
 */
package o;

import android.content.Intent;
import android.os.Binder;

import com.google.android.gms.tasks.Task;

public final class IntentHandlerBinder extends Binder {
    final IntentHandler intentHandler;

    public interface IntentHandler {
        Task<Void> handleIntent(Intent intent);
    }

    public IntentHandlerBinder(IntentHandler intentHandler) {
        this.intentHandler = intentHandler;
    }
}

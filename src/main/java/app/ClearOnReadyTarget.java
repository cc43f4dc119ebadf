/*
 * Provides a fixed-size Glide target that clears its own request once the resource is ready. The
 * clear is posted as message code 1 to one shared main-thread handler, which casts the message
 * object back to the target.
 */
package app;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.RequestManager;

public final class ClearOnReadyTarget<Z> extends SizedTarget<Z> {
    final RequestManager requestManager;
    // Clears the finished request on the main thread.
    private static final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override // android.os.Handler.Callback
        public final boolean handleMessage(Message message) {
            // Message codes other than 1 are left unhandled by returning false.
            if (message.what != 1) {
                return false;
            }
            ClearOnReadyTarget target = (ClearOnReadyTarget) message.obj;
            target.requestManager.clear(target);
            return true;
        }
    });

    public static <Z> ClearOnReadyTarget<Z> of(RequestManager requestManager, int width, int height) {
        return new ClearOnReadyTarget<>(requestManager, width, height);
    }

    private ClearOnReadyTarget(RequestManager requestManager, int width, int height) {
        super(width, height);
        this.requestManager = requestManager;
    }

    @Override // app.SizedTarget
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override // app.SizedTarget
    public final void onReady(Z resource) {
        // Posting defers the clear until onReady has returned, and it runs on the main looper
        // whatever thread called onReady.
        handler.obtainMessage(1, this).sendToTarget();
    }
}

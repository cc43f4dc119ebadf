/*
 * Runs Task objects either at once on the calling thread or later on the main looper. post decides
 * which path to take, and the handler's callback runs queued tasks that are tagged with message
 * code 1.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MainThreadDispatcher {
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    static final class MessageCallback
            implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            if (message.what == 1) {
                ((Task) message.obj).run();
                return true;
            }
            return false;
        }
    }

    final void post(Task<?> runtime, boolean value) {
        synchronized (this) {
            // Runs directly unless already running or a deferred run is requested
            if (!running && !value) {
                // The flag sends a post made from inside a running task to the queue, because the
                // lock is reentrant for the same thread.
                running = true;
                runtime.run();
                running = false;
                return;
            }
            handler.obtainMessage(1, runtime).sendToTarget();
        }
    }
}

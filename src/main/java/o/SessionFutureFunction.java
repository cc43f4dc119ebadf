/*
 * Async step that turns a list result into a future of work scheduled through the session's
 * handler. apply builds a runnable that passes the session, callback, controller and list to
 * jitterDelayMs. It then hands balancedConcat.postOrRun the handler, a task calling
 * MediaSessionImpl.setIconSize with the controller and that runnable, and a
 * getApisOrBuilderList(0) value, and returns the future postOrRun gives back.
 */
package o;

import android.os.Handler;

import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class SessionFutureFunction implements AsyncFunction {
    public final MediaSessionImpl session;
    public final DatastoreTestTraceValidationRuleOrBuilder.setIconSize callback;
    public final MediaSession.ControllerInfo controllerInfo;

    public SessionFutureFunction(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, DatastoreTestTraceValidationRuleOrBuilder.setIconSize callback) {
        this.session = mediaSessionImpl;
        this.controllerInfo = controllerInfo;
        this.callback = callback;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        MediaSessionImpl mediaSessionImpl = this.session;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        DatastoreTestTraceValidationRuleOrBuilder.setIconSize callback = this.callback;
        // The input must be a List; any other type throws ClassCastException here.
        List list = (List) obj;
        Handler handler = mediaSessionImpl.createTranslationAppearAnimator;
        // Fields are copied into locals first so the lambdas capture plain values rather than
        // this.
        Runnable runnable = () -> {
            DatastoreTestTraceValidationRuleOrBuilder.jitterDelayMs(mediaSessionImpl, callback, controllerInfo, list);
        };
        return balancedConcat.postOrRun(handler, () -> {
            return MediaSessionImpl.setIconSize(mediaSessionImpl, controllerInfo, runnable);
        }, new getApisOrBuilderList(0));
    }
}

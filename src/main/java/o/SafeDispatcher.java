/*
 * Runs a frame callback through onDispatch and hands any RuntimeException it throws to the React
 * context's exception handler instead of letting it propagate.
 */
package o;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;

public abstract class SafeDispatcher extends FrameScheduler.FrameListener {
    private final JSExceptionHandler exceptionHandler;

    @Deprecated
    public SafeDispatcher(ReactContext reactContext) {
        this(reactContext.getExceptionHandler());
    }

    private SafeDispatcher(JSExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    protected abstract void onDispatch(long time);

    @Override
    public final void dispatch(long time) {
        try {
            onDispatch(time);
        } catch (RuntimeException e) {
            this.exceptionHandler.handleException(e);
        }
    }
}

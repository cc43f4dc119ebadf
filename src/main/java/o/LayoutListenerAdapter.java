/*
 * Adapts a LayoutResult listener to the generic result callback. Each response is cast to
 * LayoutResult, ResultHooks is notified, and then the listener receives the result.
 */
package o;

public final class LayoutListenerAdapter implements ResultNotifier.Callback {
    public final LayoutResult.Listener listener;

    public LayoutListenerAdapter(LayoutResult.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object response) {
        // Any response that is not a LayoutResult throws ClassCastException here, before the hook
        // or the listener runs.
        LayoutResult presentationDescriptor = (LayoutResult) response;
        ResultHooks.notifyReceived();
        this.listener.onResult(presentationDescriptor);
    }
}

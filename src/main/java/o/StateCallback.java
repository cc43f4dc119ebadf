/*
 * Callback contract for start and stop events, with a stop variant taking a state.
 */
package o;

public interface StateCallback extends BaseCallback {
    void onStart();

    void onStop();

    void onStop(CallbackState state);
}

/*
 * Declares a callback that receives a React Native Event when one is dispatched.
 */
package o;

import com.facebook.react.uimanager.events.Event;

public interface Advice {
    void onEventDispatch(Event event);
}

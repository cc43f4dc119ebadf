/*
 * Builds a React Native view event named topFocus whose data map holds only the target view's tag,
 * and which the event system never merges with another pending event.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class FocusEvent extends Event<FocusEvent> {
    public FocusEvent(int i, int i2) {
        super(i, i2);
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final WritableMap getEventData() {
        WritableMap createMap = Arguments.createMap();
        createMap.putInt("target", getViewTag());
        return createMap;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final boolean canCoalesce() {
        // False means queued focus events are all delivered in order, not collapsed into the
        // latest one.
        return false;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final String getEventName() {
        return "topFocus";
    }
}

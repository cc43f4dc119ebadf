/*
 * React Native UI event named "topShow", sent for a given surface and view tag with an empty
 * payload.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class ShowEvent extends Event<ShowEvent> {
    public ShowEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final String getEventName() {
        return "topShow";
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final WritableMap getEventData() {
        // A new empty map is built on each call, so listeners get the event with no fields.
        return Arguments.createMap();
    }
}

/*
 * React Native UI event that carries a caller-chosen name and a prebuilt payload map, both
 * returned unchanged by the getters.
 */
package o;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class GenericEvent extends Event<GenericEvent> {
    private final WritableMap eventData;
    private final String eventName;

    public GenericEvent(String eventName, WritableMap eventData, int surfaceId, int viewTag) {
        // surfaceId and viewTag are kept by the base Event, which reports them for the view this
        // event targets.
        super(surfaceId, viewTag);
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final String getEventName() {
        return this.eventName;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final WritableMap getEventData() {
        return this.eventData;
    }
}

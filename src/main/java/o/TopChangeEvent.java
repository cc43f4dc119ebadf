/*
 * React Native text-change event named topChange whose payload map is built fresh on each
 * getEventData call from the stored text, the event count and the view tag.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class TopChangeEvent extends Event<TopChangeEvent> {
    private int eventCount;
    private String text;

    public TopChangeEvent(int surfaceId, int viewTag, String text, int eventCount) {
        super(surfaceId, viewTag);
        this.text = text;
        this.eventCount = eventCount;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final WritableMap getEventData() {
        WritableMap createMap = Arguments.createMap();
        createMap.putString("text", this.text);
        createMap.putInt("eventCount", this.eventCount);
        // target repeats the view tag passed to the constructor and held by the base Event.
        createMap.putInt("target", getViewTag());
        return createMap;
    }

    @Override // com.facebook.react.uimanager.events.Event
    public final String getEventName() {
        return "topChange";
    }
}

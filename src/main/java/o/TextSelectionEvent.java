/*
 * Reports a changed text selection to React Native as a topSelectionChange event for one view on
 * one surface. Its payload puts the start and end offsets in a nested selection map, such as
 * {selection: {end: 5, start: 2}}.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class TextSelectionEvent extends Event<TextSelectionEvent> {
    private int end;
    private int start;

    public final String getEventName() {
        return "topSelectionChange";
    }

    public TextSelectionEvent(int surfaceId, int viewTag, int start, int end) {
        // The surface id and view tag passed to the base class identify which view the event
        // belongs to.
        super(surfaceId, viewTag);
        this.start = start;
        this.end = end;
    }

    public final WritableMap getEventData() {
        // The outer map holds only the selection key, so the offsets are always nested one level
        // down.
        WritableMap eventData = Arguments.createMap();
        WritableMap selection = Arguments.createMap();
        selection.putInt("end", this.end);
        selection.putInt("start", this.start);
        eventData.putMap("selection", selection);
        return eventData;
    }
}

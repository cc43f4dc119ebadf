/*
 * Defines a React Native UI event named topStopEvent. It sends one string, under the key arg, to
 * the JavaScript side for the given view.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class StopEvent extends Event<StopEvent> {
    private final String arg;

    static {
        new Marker((byte) 0);
    }

    /**
     * viewTag and coalesceKey go to the React Native Event base class, and only the string is kept
     * here.
     */
    public StopEvent(int viewTag, int coalesceKey, final String arg) {
        super(viewTag, coalesceKey);

        this.arg = arg;
    }

    @Override
    public String getEventName() {
        return "topStopEvent";
    }

    @Override
    public WritableMap getEventData() {
        // A new map is built on every call, so each dispatch gets its own payload.
        WritableMap data = Arguments.createMap();
        data.putString("arg", arg);

        return data;
    }

    public static final class Marker {
        private Marker() {}

        public Marker(byte ignored) {
            this();
        }
    }
}

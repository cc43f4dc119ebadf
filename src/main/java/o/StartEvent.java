/*
 * React Native event named topStartEvent that sends its string to JavaScript under the map key
 * arg.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class StartEvent extends Event<StartEvent> {
    private final String arg;

    @Override
    public final String getEventName() {
        return "topStartEvent";
    }

    @Override
    public final WritableMap getEventData() {
        // A fresh map is built on each call, so callers never share one.
        WritableMap createMap = Arguments.createMap();
        createMap.putString("arg", this.arg);
        return createMap;
    }

    /**
     * The two ints go unchanged to Event's constructor; str is kept for getEventData.
     */
    public StartEvent(int i, int i2, String str) {
        super(i, i2);
        this.arg = str;
    }

    static {
        new ConstructorMarker((byte) 0);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public /* synthetic */ ConstructorMarker(byte b) {
            this();
        }
    }
}

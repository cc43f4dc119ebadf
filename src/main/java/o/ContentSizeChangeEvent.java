/*
 * Reports a view's new content size to React Native as a topContentSizeChange event. getEventData
 * nests the stored width and height under contentSize and adds the view tag as target. For
 * example, width 120 and height 40 give {contentSize: {width: 120.0, height: 40.0}, target: tag}.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class ContentSizeChangeEvent extends Event<EventEmitter> {
    private float width;
    private float height;

    public ContentSizeChangeEvent(int surfaceId, int viewId, float width, float height) {
        super(surfaceId, viewId);
        this.width = width;
        this.height = height;
    }

    @Override
    public final String getEventName() {
        return "topContentSizeChange";
    }

    @Override
    public final WritableMap getEventData() {
        WritableMap event = Arguments.createMap();
        WritableMap content = Arguments.createMap();

        content.putDouble("width", this.width);
        content.putDouble("height", this.height);

        event.putMap("contentSize", content);
        event.putInt("target", this.getViewTag());
        return event;
    }
}

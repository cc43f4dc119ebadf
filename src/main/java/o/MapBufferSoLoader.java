/*
 * Loads the map buffer native library through SoLoader at most once per process, wrapping the load
 * in a trace section and start and end React markers for profiling.
 */
package o;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.soloader.SoLoader;

public final class MapBufferSoLoader {
    private static volatile boolean loaded;

    static {
        new MapBufferSoLoader();
    }

    private MapBufferSoLoader() {
    }

    // Loads the native map buffer library only once.
    public static final void load() {
        if (loaded) {
            return;
        }
        // The flag is set before the load runs, so calls made while loading return at once.
        loaded = true;
        // Both markers and the library load sit inside this trace section, which the end call
        // below closes.
        TraceSection.begin("ReadableMapBufferSoLoader.staticInit::load:mapbufferjni");
        ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_START);
        SoLoader.loadLibrary("mapbufferjni");
        ReactMarker.logMarker(ReactMarkerConstants.LOAD_REACT_NATIVE_MAPBUFFER_SO_FILE_END);
        TraceSection.end();
    }
}

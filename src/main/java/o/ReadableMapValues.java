/*
 * Reads typed values from a React Native ReadableMap. Each getter falls back to a default, or to
 * null for maps and arrays, when the map is null, the key is absent or the stored value is null.
 * Only when all three checks pass is the typed getter called. parseIntOrDefault is a separate
 * string parser.
 */
package o;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/**
 * Helpers for safely reading optional values from a ReadableMap.
 */
public final class ReadableMapValues {

    /**
     * The private constructor stops instantiation, because the class holds only static helpers.
     */
    private ReadableMapValues() {
    }

    public static final String getOptionalString(ReadableMap readableMap, String key, String defaultValue) {
        return readableMap != null && readableMap.hasKey(key) && !readableMap.isNull(key) ? readableMap.getString(key) : defaultValue;
    }

    public static final boolean getOptionalBoolean(ReadableMap readableMap, String key, boolean defaultValue) {
        return readableMap != null && readableMap.hasKey(key) && !readableMap.isNull(key) ? readableMap.getBoolean(key) : defaultValue;
    }

    public static final ReadableMap getOptionalMap(ReadableMap readableMap, String key) {
        if (readableMap == null || !readableMap.hasKey(key) || readableMap.isNull(key)) {
            return null;
        } else {
            return readableMap.getMap(key);
        }
    }

    public static final ReadableArray getOptionalArray(ReadableMap readableMap, String key) {
        if (readableMap == null || !readableMap.hasKey(key) || readableMap.isNull(key)) {
            return null;
        } else {
            return readableMap.getArray(key);
        }
    }

    public static final int getOptionalInt(ReadableMap readableMap, String key, int defaultValue) {
        return readableMap != null && readableMap.hasKey(key) && !readableMap.isNull(key) ? readableMap.getInt(key) : defaultValue;
    }

    public static final double getOptionalDouble(ReadableMap readableMap, String key, double defaultValue) {
        return readableMap != null && readableMap.hasKey(key) && !readableMap.isNull(key) ? readableMap.getDouble(key) : defaultValue;
    }

    public static final float getOptionalFloat(ReadableMap readableMap, String key, float defaultValue) {
        // The value is read as a double and narrowed to float, so any precision beyond float is
        // lost.
        return readableMap != null && readableMap.hasKey(key) && !readableMap.isNull(key) ? (float) readableMap.getDouble(key) : defaultValue;
    }

    /**
     * Parse an integer string; returns -1 for null and the default value when parsing fails.
     */
    public static final int parseIntOrDefault(String string, int defaultValue) {
        // A null string yields -1 whatever defaultValue is; only a non-null string that fails to
        // parse returns defaultValue.
        if (string == null) return -1;
        try {
            // Integer.parseInt does not trim whitespace, so with a default of 5, both " 7" and
            // "12a" return 5.
            return Integer.parseInt(string);
        } catch (Exception unused) {
            return defaultValue;
        }
    }
}

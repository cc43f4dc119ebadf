package app;

import java.util.Map;

public final class ParseUtils {
    // Falls back to Long.MIN_VALUE + 1 when the key is missing or not a number
    static long parseLongOrDefault(Map<String, String> map, String key) {
        // A null map also gives the fallback. The value is parsed as is, so surrounding spaces
        // cause the fallback.
        if (map != null) {
            try {
                String value = map.get(key);
                if (value != null) {
                    return Long.parseLong(value);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return -9223372036854775807L;
    }
}

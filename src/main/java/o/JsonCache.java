/*
 * Process-wide map from string key to JSONObject behind static methods backed by a
 * ConcurrentHashMap; get returns null for an absent key, and put rejects a null key or value.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class JsonCache {
    private static final ConcurrentHashMap<String, JSONObject> cache;
    public static final JsonCache INSTANCE = new JsonCache();

    static {
        cache = new ConcurrentHashMap();
    }

    private JsonCache() {
    }

    public static final JSONObject get(String key) {
        return cache.get(key);
    }

    public static final void put(String key, JSONObject obj) {
        cache.put(key, obj);
    }
}

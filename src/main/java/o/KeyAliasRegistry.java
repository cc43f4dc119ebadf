/*
 * Builds a reverse lookup from remote settings. loadCache reads the keyGroups array, whose entries
 * each hold a key and a list of values, into a map from key to value set. resolveKey then returns
 * the key whose set contains a given value. Both methods share static state, so loadCache must run
 * before resolveKey can map anything, and until then resolveKey echoes its input. Both return
 * early when CrashShield.isCrashing reports the class, with resolveKey returning null.
 */
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KeyAliasRegistry {
    public static final KeyAliasRegistry INSTANCE = new KeyAliasRegistry();
    /**
     * Set only once a load leaves the map non-empty and never cleared, so a later load that yields
     * nothing keeps it true.
     */
    private static boolean initialized;
    // Maps each key to the set of values that resolve to it
    private static Map<String, HashSet<String>> cache = new HashMap();

    private KeyAliasRegistry() {
    }

    public static final void loadCache() {
        if (CrashShield.isCrashing(KeyAliasRegistry.class)) {
            return;
        }
        try {
            KeyAliasRegistry instance = INSTANCE;
            if (!CrashShield.isCrashing(instance)) {
                try {
                    RemoteSettingsManager settingsManager = RemoteSettingsManager.INSTANCE;
                    String appId = AppIdentity.INSTANCE.getId();
                    // A null result leaves the map from any earlier load in place.
                    RemoteSettings settings = RemoteSettingsManager.query(appId, false);
                    if (settings != null) {
                        try {
                            // The map is replaced before parsing, so entries from an earlier load
                            // are dropped even if this parse fails partway.
                            cache = new HashMap();
                            JSONArray entries = settings.keyGroups;
                            if (entries != null && entries.length() != 0) {
                                int length = entries.length();
                                if (length > 0) {
                                    int i = 0;
                                    while (true) {
                                        int next = i + 1;
                                        JSONObject entry = entries.getJSONObject(i);
                                        boolean hasKey = entry.has("key");
                                        boolean hasValue = entry.has("value");
                                        // Entries missing either field are skipped, and a repeated
                                        // key overwrites the earlier set through put.
                                        if (hasKey && hasValue) {
                                            String key = entry.getString("key");
                                            JSONArray values = entry.getJSONArray("value");
                                            if (key != null) {
                                                JsonUtils jsonUtils = JsonUtils.INSTANCE;
                                                HashSet<String> valueSet = JsonUtils.toStringSet(values);
                                                if (valueSet != null) {
                                                    cache.put(key, valueSet);
                                                }
                                            }
                                        }
                                        // Visits indices 0 to length-1; for example, with length 3
                                        // it reads 0, 1 and 2, then exits when next reaches 3.
                                        if (next >= length) {
                                            break;
                                        }
                                        i = next;
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                            // Malformed settings leave the cache as far as it was filled
                        }
                    }
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, instance);
                }
            }
            // Checked even after a caught parse failure, so a partly filled map still enables
            // resolveKey.
            if (!cache.isEmpty()) {
                initialized = true;
            }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, KeyAliasRegistry.class);
        }
    }

    /**
     * Returns the first key in HashMap iteration order whose set contains value, so the match is
     * unspecified when several sets share a value. It falls back to value itself and returns null
     * only when the class-level check blocks or its catch fires.
     */
    public static final String resolveKey(String value) {
        if (CrashShield.isCrashing(KeyAliasRegistry.class)) {
            return null;
        }
        try {
            if (initialized) {
                KeyAliasRegistry instance = INSTANCE;
                if (!CrashShield.isCrashing(instance)) {
                    try {
                        for (String key : cache.keySet()) {
                            HashSet<String> hashSet = cache.get(key);
                            if (hashSet != null && hashSet.contains(value)) {
                                return key;
                            }
                        }
                    } catch (Throwable throwable) {
                        CrashShield.handleThrowable(throwable, instance);
                    }
                }
            }
            // Reached on no match, before a successful load, or after the inner catch handles a
            // failure.
            return value;
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, KeyAliasRegistry.class);
            return null;
        }
    }
}

/*
 * Builds mutable HashMaps from three, four or five key/value pairs. The pairs are put in argument
 * order, so a repeated key keeps its later value. Settings is a separate mutable holder for a map
 * and a flag.
 */
package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for building HashMaps from key/value pairs.
 */
public final class MapFactory {

    public static <K, V> Map<K, V> ofThree(K k1, V v1, K k2, V v2, K k3, V v3) {
        Map<K, V> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        return map;
    }

    public static <K, V> Map<K, V> ofFour(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map<K, V> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        return map;
    }

    public static <K, V> Map<K, V> ofFive(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Map<K, V> map = new HashMap<>();
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
        map.put(k5, v5);
        return map;
    }

    /**
     * Mutable holder for a map and an enabled flag.
     */
    public static final class Settings<K, V> {
        /**
         * This uses the raw Map type, so entries of any type can be stored regardless of K and V.
         * The map starts empty.
         */
        public Map values = new HashMap<>();
        /**
         * Starts as true for every new instance.
         */
        public boolean enabled = true;

        private Settings() {
        }

        /**
         * The byte argument is ignored; the constructor only delegates to the private no-argument
         * constructor, giving outside code a way to create an instance.
         */
        public Settings(byte ignored) {
            this();
        }
    }
}

package o;

import java.util.HashMap;
import java.util.Map;

/**
 * The one holder behind the code's reflective look-ups of its helper class: a method cache keyed
 * by int, and a loader whose arguments come out as the same values in every call and which returns
 * the helper class, {@link NoteUtil}. The other names are the ones its callers use.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> methodCache = new HashMap<>();
    public static final Map<Integer, Object> methods = methodCache;
    public static final Map<Integer, Object> cache = methodCache;
    public static final Map<Integer, Object> isLayoutRequested = methodCache;

    private ReflectionCache() {
    }

    public static Object loadClass(int selector, char key, int offset) {
        return NoteUtil.class;
    }

    public static Object resolveClass(int selector, char key, int offset) {
        return loadClass(selector, key, offset);
    }

    public static Object findClass(int selector, char key, int offset) {
        return loadClass(selector, key, offset);
    }

    public static Object isValidPerfMetric(int selector, char key, int offset) {
        return loadClass(selector, key, offset);
    }

    public static Object resolve(int selector, char key, int offset) {
        return loadClass(selector, key, offset);
    }

    public static Object resolve(int selector, int key, char offset) {
        return loadClass(selector, (char) key, offset);
    }
}

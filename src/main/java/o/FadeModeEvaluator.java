/*
 * Holds a private name-to-Integer HashMap, created empty with each instance.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class FadeModeEvaluator {
    private final Map<String, Integer> valueByName = new HashMap<>();
}

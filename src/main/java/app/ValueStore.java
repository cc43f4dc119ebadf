/*
 * Holds string-keyed values in a hash map beside a separate list of keys.
 */
package app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ValueStore {

    final Map<String, Object> values = new HashMap<>();

    final List<String> keys = new ArrayList<>();

}

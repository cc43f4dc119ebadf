/*
 * Supplies a class list that is always empty and unmodifiable.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class ClassListProvider implements ImmutableIntArrayBuilder {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}

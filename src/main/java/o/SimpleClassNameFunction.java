/*
 * Maps a NamedSource to the simple class name of its source; any other input throws
 * ClassCastException.
 */
package o;

import com.google.common.base.Function;

public final class SimpleClassNameFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((NamedSource) obj).getSource().getClass().getSimpleName();
    }
}

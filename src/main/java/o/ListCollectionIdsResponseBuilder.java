/*
 * Holds an int status code whose toString formats it as text, passes that text to
 * ConstraintLayoutLayoutParams.report and returns it.
 */
package o;

import java.util.Arrays;

public final class ListCollectionIdsResponseBuilder {
    public final int statusCode;

    public ListCollectionIdsResponseBuilder(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final String toString() {
        StatusCode statusCode2 = StatusCode.DEFAULT;
        // A null Locale makes String.format apply no localization, so a code of 404 always gives
        // "Status: 404".
        String format = String.format(null, "Status: %d", Arrays.copyOf(new Object[]{Integer.valueOf(this.statusCode)}, 1));
        ConstraintLayoutLayoutParams.report(format, "");
        return format;
    }
}

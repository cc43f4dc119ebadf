/*
 * Namespace interface holding StringValue, an immutable wrapper around one string.
 */
package app;

public interface StringValues {

    public final class StringValue {
        public final String value;

        public StringValue(String value) {
            this.value = value;
        }
    }
}

/*
 * Thin subclass that adds two constructors, a fixed serialVersionUID, and a nested Placeholder
 * type built once at class load.
 */
package o;

public final class StringValue extends CrashlyticsReportSessionEventRolloutAssignmentRolloutVariantBuilder {
    public static final long serialVersionUID = 1;

    public StringValue() {}

    public StringValue(String s) {
        super(s);
    }

    public static final class Placeholder {
        private Placeholder() {}

        public Placeholder(byte b) {
            this();
        }
    }

    static {
        new Placeholder((byte) 0);
    }
}

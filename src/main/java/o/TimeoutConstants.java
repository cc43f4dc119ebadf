/*
 * Supplies a fixed timeout value of 60 through a static getter.
 */
package o;

public final class TimeoutConstants {
    public static final TimeoutConstants INSTANCE = new TimeoutConstants();

    private TimeoutConstants() {
    }

    public static final int getTimeout() {
        return 60;
    }
}

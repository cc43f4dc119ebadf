/*
 * Holds a helper tag, built once at class load from a fixed string and passed to a setup call,
 * plus the three companion file suffixes of an SQLite database.
 */
package o;

public final class YogaValue {
    private static final String helperName;
    private static final String[] suffixes;

    static {
        String tag = pushWithoutElementTransitions.setIconSize("WrkDbPathHelper");
        ConstraintLayoutLayoutParams.jitterDelayMs(tag, "");
        helperName = tag;
        suffixes = new String[]{"-journal", "-shm", "-wal"};
    }

    public static final String[] isValidPerfMetric() {
        // Returns the shared array itself, so a caller that changes it changes it for every
        // caller.
        return suffixes;
    }

    public static final String performOnCurrentTab() {
        return helperName;
    }
}

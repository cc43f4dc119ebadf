/*
 * Caches the WorkConstraintsTracker log tag at class load; tag returns it.
 */
package o;

public final class WorkConstraintsTrackerTag {
    private static final String TAG;

    static {
        String value = LogTags.tagFor("WorkConstraintsTracker");
        TAG = value;
    }

    public static final String tag() {
        return TAG;
    }
}

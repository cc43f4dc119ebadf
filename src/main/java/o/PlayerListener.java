/*
 * Supplies two shared named marker symbols and converts millisecond durations to nanoseconds
 * without overflowing.
 */
package o;

public final class PlayerListener {
    private static final NamedSymbol REMOVED_TASK = new NamedSymbol("REMOVED_TASK");
    private static final NamedSymbol CLOSED_EMPTY = new NamedSymbol("CLOSED_EMPTY");

    public static final NamedSymbol createTranslationAppearAnimator() {
        return REMOVED_TASK;
    }

    public static final NamedSymbol performOnCurrentTab() {
        return CLOSED_EMPTY;
    }

    // Milliseconds to nanoseconds, saturating at Long.MAX_VALUE.
    public static final long setIconSize(long millis) {
        // Non-positive input gives 0, and input at or above 9223372036854 gives Long.MAX_VALUE, so
        // the multiplication never overflows; for example, 9223372036853 gives
        // 9223372036853000000.
        return millis > 0 ? millis >= 9223372036854L ? Long.MAX_VALUE : millis * 1000000 : 0;
    }
}

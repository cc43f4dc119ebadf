/*
 * Decodes a flag word into an enabled bit and a duration of 400 or 700, then resolveMode folds
 * those two back into a mode from 0 to 3.
 */
package o;

public final class AutoShrinkMode {
    final int duration;
    final boolean enabled;

    public AutoShrinkMode(int flags) {
        boolean defaultValue = false;
        // A value of -1 counts as no flags, which gives enabled false and a duration of 400.
        if (flags == -1) {
            flags = 0;
        }
        this.enabled = (flags & 2) != 0 ? true : defaultValue;
        this.duration = (flags & 1) != 0 ? 700 : 400;
    }

    public AutoShrinkMode(int flags, int duration) {
        boolean defaultValue = false;
        if (flags == -1) {
            flags = 0;
        }
        this.enabled = (flags & 2) != 0 ? true : defaultValue;
        // A duration of -1 means the duration comes from bit 0 of the flags, as in the
        // one-argument constructor.
        if (duration == -1) {
            if ((flags & 1) != 0) {
                duration = 700;
            } else {
                duration = 400;
            }
        }
        this.duration = duration;
    }

    /**
     * Enabled adds 2 and a duration of at least 700 adds 1, so flags 2 give enabled true with 400
     * and return 2.
     */
    public final int resolveMode() {
        if (this.duration < 700) {
            return this.enabled ? 2 : 0;
        }
        return this.enabled ? 3 : 1;
    }
}

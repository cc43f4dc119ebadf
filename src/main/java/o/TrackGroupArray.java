/*
 * Holds an enabled flag and, through the second constructor, a Configuration; neither field is
 * read here.
 */
package o;

import android.content.res.Configuration;

import androidx.core.util.Preconditions;

public final class TrackGroupArray {
    private final boolean enabled;
    private Configuration configuration;

    public TrackGroupArray(boolean enabled) {
        this.enabled = enabled;
    }

    public TrackGroupArray(boolean isActive, Configuration configuration) {
        this(isActive);
        // The androidx checkNotNull throws NullPointerException when configuration is null; the
        // one-argument constructor leaves configuration null.
        Preconditions.checkNotNull(configuration, "");
        this.configuration = configuration;
    }
}

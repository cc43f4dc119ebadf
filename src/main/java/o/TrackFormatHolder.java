/*
 * Mutable pair of a media Format and an AnimatorHolder; both fields are public and start as null.
 */
package o;

import androidx.media3.common.Format;

public final class TrackFormatHolder {
    public AnimatorHolder animatorHolder;
    public Format format;
}

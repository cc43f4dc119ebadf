/*
 * Wraps an array of track selections with element-by-element equality and a hash that is computed
 * lazily and then cached.
 */
package o;

import androidx.media3.exoplayer.trackselection.TrackSelection;

import java.util.Arrays;

public final class TrackSelectionArray {
    private int hashCode;
    public final int length;
    public final TrackSelection[] tracks;

    public TrackSelectionArray(TrackSelection... tracks) {
        // Keeps the caller's array itself, so changing it after hashCode is first called leaves
        // the cached hash stale.
        this.tracks = tracks;
        this.length = tracks.length;
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means not yet computed, so a hash that works out to zero is
        // recomputed on each call.
        if (this.hashCode == 0) {
            this.hashCode = Arrays.hashCode(this.tracks) + 527;
        }
        return this.hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackSelectionArray.class != obj.getClass()) {
            return false;
        }
        TrackSelectionArray trackSelectionArray = (TrackSelectionArray) obj;
        return Arrays.equals(this.tracks, trackSelectionArray.tracks);
    }
}

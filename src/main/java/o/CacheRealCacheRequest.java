/*
 * Pairs a TrackGroup with a list of selected track indices inside it, checks at construction that
 * each index lies within the group, and keeps an immutable copy of the list. fromBundle rebuilds
 * an instance from a Bundle that holds the group and the indices under two fixed keys.
 */
package o;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.Collections;
import java.util.List;

public final class CacheRealCacheRequest {

  /**
   * Bundle keys are built from 0 and 1 by Util.intToStringMaxRadix, and fromBundle reads with the
   * same keys.
   */
  static final String TRACK_GROUP_FIELD = Util.intToStringMaxRadix(0);

  static final String TRACK_INDICES_FIELD = Util.intToStringMaxRadix(1);

  public final TrackGroup trackGroup;

  public final ImmutableList<Integer> tracks;

  public CacheRealCacheRequest(TrackGroup trackGroup, List<Integer> tracks) {
    // An empty list passes. Otherwise every index must fall in [0, trackGroup.length): with length
    // 3, [0, 2] is accepted and [3] throws IndexOutOfBoundsException.
    if (!tracks.isEmpty()
        && (Collections.min(tracks) < 0 || Collections.max(tracks) >= trackGroup.length)) {
      throw new IndexOutOfBoundsException();
    }
    this.trackGroup = trackGroup;
    this.tracks = ImmutableList.copyOf(tracks);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    CacheRealCacheRequest other = (CacheRealCacheRequest) obj;
    return trackGroup.equals(other.trackGroup) && tracks.equals(other.tracks);
  }

  @Override
  public int hashCode() {
    int result = trackGroup.hashCode();
    result = result + 31 * tracks.hashCode();
    return result;
  }


  public static CacheRealCacheRequest fromBundle(Bundle bundle) {
    Bundle trackGroupBundle = bundle.getBundle(TRACK_GROUP_FIELD);
    TrackGroup trackGroup = TrackGroup.fromBundle(trackGroupBundle);
    int[] tracks = bundle.getIntArray(TRACK_INDICES_FIELD);
    return new CacheRealCacheRequest(trackGroup, Ints.asList(tracks));
  }
}

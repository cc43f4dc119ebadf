/*
 * Marker interface that extends Parcelable without adding methods.
 */
package o;

import android.os.Parcelable;

public interface ParcelableRecord extends Parcelable {
}

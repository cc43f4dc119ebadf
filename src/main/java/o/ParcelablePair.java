/*
 * Parcelable pair of two strings. StringPairParcelable holds and parcels the strings; this class
 * adds the CREATOR that Android needs to rebuild instances.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePair extends StringPairParcelable {
    /**
     * Android finds this static field by name when unmarshalling, and createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new Parcelable.Creator<ParcelablePair>() {
        @Override
        public final ParcelablePair createFromParcel(Parcel parcel) {
            return new ParcelablePair(parcel);
        }

        @Override
        public final ParcelablePair[] newArray(int i) {
            // Returns an array of i nulls for the framework to fill.
            return new ParcelablePair[i];
        }
    };

    public ParcelablePair(String first, String second) {
        super(first, second);
    }

    ParcelablePair(Parcel parcel) {
        super(parcel);
    }
}

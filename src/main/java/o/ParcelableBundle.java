/*
 * Wraps an Android Bundle so it can be written to and rebuilt from a Parcel. Instances come either
 * from a Builder, whose Bundle is taken over, or from CREATOR reading a parcel.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle implements overrideActivityTransition {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR;
    public final Bundle bundle;

    public static final Bundle getBundle(ParcelableBundle parcelableBundle) {
        return parcelableBundle.bundle;
    }

    private ParcelableBundle(Builder builder) {
        // Stores the builder's own Bundle reference, not a copy.
        this.bundle = builder.bundle;
    }

    public ParcelableBundle(Parcel parcel) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(parcel, "");
        // The class's own loader is given so Parcelable values inside the bundle can be
        // unmarshalled.
        this.bundle = parcel.readBundle(ParcelableBundle.class.getClassLoader());
    }

    public final void writeToParcel(Parcel parcel, int i) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(parcel, "");
        parcel.writeBundle(this.bundle);
    }

    public final int describeContents() {
        // Returning zero reports no special contents such as file descriptors.
        return 0;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public ParcelableBundle(Builder builder, byte b) {
        this(builder);
    }

    static {
        new Companion((byte) 0);
        // Android rebuilds instances through CREATOR; it delegates to the Parcel constructor, and
        // newArray returns an array of nulls of the requested length.
        CREATOR = new Parcelable.Creator<ParcelableBundle>() {
            @Override
            public final ParcelableBundle createFromParcel(Parcel parcel) {
                ConstraintLayoutLayoutParams.performOnCurrentTab(parcel, "");
                return new ParcelableBundle(parcel);
            }

            @Override
            public final ParcelableBundle[] newArray(int i) {
                return new ParcelableBundle[i];
            }
        };
    }

    public static final class Builder {
        final Bundle bundle = new Bundle();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}

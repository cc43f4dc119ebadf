/*
 * Carries one string through an Android Parcel. writeToParcel writes the value, and the CREATOR
 * reads it back through the Parcel constructor. The value can also be taken from a Payload holder.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableString implements ParcelableModel {
    public static final Parcelable.Creator<ParcelableString> CREATOR;
    public final String value;

    @Override // app.ParcelableModel
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    static {
        new Sentinel((byte) 0);
        CREATOR = new Parcelable.Creator() {

            @Override // android.os.Parcelable.Creator
            public final ParcelableString createFromParcel(Parcel parcel) {
                NullChecks.checkArg(parcel, "");
                // Reads back the single string that writeToParcel wrote.
                return new ParcelableString(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final ParcelableString[] newArray(int size) {
                return new ParcelableString[size];
            }
        };
    }

    private ParcelableString(Payload payload) {
        // Copies the payload's string at construction, so later reassignment of the payload's
        // public field does not change this value.
        this.value = payload.value;
    }

    public ParcelableString(Payload payload, byte b) {
        // The byte argument is ignored.
        this(payload);
    }

    public ParcelableString(Parcel parcel) {
        NullChecks.checkArg(parcel, "");
        String readString = parcel.readString();
        // A null written by writeToParcel is read back as null.
        this.value = readString;
    }

    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(byte b) {
            this();
        }
    }

    public static final class Payload {
        public String value;
    }

    @Override // app.ParcelableModel
    public final void writeToParcel(Parcel parcel, int flags) {
        NullChecks.checkArg(parcel, "");
        parcel.writeString(this.value);
    }
}

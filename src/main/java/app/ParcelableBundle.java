/*
 * Wraps an Android Bundle so it can travel through a Parcel as a ParcelablePayload. writeToParcel
 * stores the bundle, and CREATOR rebuilds an instance by reading it back. Instances made in code
 * take their bundle from a Builder.
 */
package app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle implements ParcelablePayload {
    static {
        new Companion((byte) 0);
    }

    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new BundleCreator();
    public final Bundle bundle;

    public static final Bundle getBundle(ParcelableBundle parcelableBundle) {
        return parcelableBundle.bundle;
    }

    public ParcelableBundle(Parcel parcel) {
        // This class's class loader lets readBundle resolve Parcelable classes stored inside the
        // bundle.
        this.bundle = parcel.readBundle(ParcelableBundle.class.getClassLoader());
    }

    private ParcelableBundle(Builder builder) {
        // Keeps the builder's Bundle by reference, so later changes made through the builder show
        // up in this instance.
        this.bundle = builder.bundle;
    }

    public ParcelableBundle(Builder builder, byte b) {
        this(builder);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // This must stay paired with readBundle in the Parcel constructor, which reads the same
        // format back.
        parcel.writeBundle(this.bundle);
    }

    public static final class BundleCreator implements Parcelable.Creator<ParcelableBundle> {
        BundleCreator() {
        }

        public final ParcelableBundle createFromParcel(Parcel parcel) {
            return new ParcelableBundle(parcel);
        }

        public final ParcelableBundle[] newArray(int i) {
            return new ParcelableBundle[i];
        }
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

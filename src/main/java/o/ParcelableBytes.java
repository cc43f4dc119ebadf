/*
 * Carries a name string and a byte array through Android Parcels and compares instances by
 * content. writeToParcel writes the name and then the bytes, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableBytes extends BaseException {

    public final byte[] data;

    /**
     * Lets Android rebuild instances from a Parcel through the package-private constructor.
     */
    public static final Parcelable.Creator<ParcelableBytes> CREATOR = new Parcelable.Creator<ParcelableBytes>() {

        @Override
        public ParcelableBytes createFromParcel(Parcel parcel) {
            return new ParcelableBytes(parcel);
        }

        @Override
        public ParcelableBytes[] newArray(int size) {
            return new ParcelableBytes[size];
        }
    };

    public ParcelableBytes(String message, byte[] data) {
        super(message);
        this.data = data;
    }

    ParcelableBytes(Parcel parcel) {
        // Reads must follow writeToParcel's order, and a null string or array fails the non-null
        // check.
        super(Preconditions.checkNotNull(parcel.readString()));
        this.data = Preconditions.checkNotNull(parcel.createByteArray());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ParcelableBytes.class != other.getClass()) {
            return false;
        }

        final ParcelableBytes otherBytes = (ParcelableBytes)other;
        // Arrays.equals compares byte contents, so separate arrays holding equal bytes compare
        // equal.
        return this.name.equals(otherBytes.name) && Arrays.equals(this.data, otherBytes.data);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + name.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeByteArray(data);
    }
}

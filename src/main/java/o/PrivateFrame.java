/*
 * ID3 "PRIV" frame pairing an owner string with a byte array, written to a Parcel as the string
 * followed by the bytes and read back in that order. equals and hashCode compare the bytes by
 * content, while toString shows only the owner.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import androidx.media3.common.util.Util;

public final class PrivateFrame extends Id3Frame {
    public static final Parcelable.Creator<PrivateFrame> CREATOR = new Parcelable.Creator<PrivateFrame>() {
        @Override
        public final PrivateFrame createFromParcel(Parcel parcel) {
            return new PrivateFrame(parcel);
        }

        @Override
        public final PrivateFrame[] newArray(int i) {
            return new PrivateFrame[i];
        }
    };
    public final String owner;
    public final byte[] privateData;

    public PrivateFrame(String str, byte[] bArr) {
        super("PRIV");
        this.owner = str;
        // The byte array is kept by reference, so changes a caller makes to it later show up in
        // equals and hashCode.
        this.privateData = bArr;
    }

    PrivateFrame(Parcel parcel) {
        super("PRIV");
        String str = (String) Util.castNonNull((Object) parcel.readString());
        this.owner = str;
        this.privateData = (byte[]) Util.castNonNull((Object) parcel.createByteArray());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivateFrame.class != obj.getClass()) {
            return false;
        }
        PrivateFrame privateFrame = (PrivateFrame) obj;
        // Arrays.equals makes two frames with distinct but identical byte contents equal.
        if (!Util.areEqual(this.owner, privateFrame.owner) || !Arrays.equals(this.privateData, privateFrame.privateData)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        String str = this.owner;
        // Same 527 seed as the other frames; a null owner with an empty array gives 527*31 + 1 =
        // 16338.
        return ((527 + (str != null ? str.hashCode() : 0)) * 31) + Arrays.hashCode(this.privateData);
    }

    @Override
    public final String toString() {
        return this.id + ": owner=" + this.owner;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.privateData);
    }
}

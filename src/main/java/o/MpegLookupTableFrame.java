/*
 * ID3 "MLLT" frame carrying three ints and two int arrays. It writes them to a Parcel in a fixed
 * order: requestedFrameRate, size, millisBetweenReference, bytesDeviations, millisDeviations. The
 * public constructor takes its arguments in that same order and the parcel constructor reads them
 * in it too. equals and hashCode cover every field and compare the arrays by content.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MpegLookupTableFrame extends Id3Frame {
    public static final Parcelable.Creator<MpegLookupTableFrame> CREATOR = new Parcelable.Creator<MpegLookupTableFrame>() {
        @Override
        public final MpegLookupTableFrame createFromParcel(Parcel parcel) {
            return new MpegLookupTableFrame(parcel);
        }

        @Override
        public final MpegLookupTableFrame[] newArray(int i) {
            return new MpegLookupTableFrame[i];
        }
    };
    public final int millisBetweenReference;
    public final int[] millisDeviations;
    public final int requestedFrameRate;
    public final int[] bytesDeviations;
    public final int size;

    public MpegLookupTableFrame(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        super("MLLT");
        this.requestedFrameRate = i;
        this.size = i2;
        this.millisBetweenReference = i3;
        // The arrays are stored by reference, so a caller who later changes them also changes this
        // frame's equality and hash.
        this.bytesDeviations = iArr;
        this.millisDeviations = iArr2;
    }

    MpegLookupTableFrame(Parcel parcel) {
        super("MLLT");
        // The read order must match writeToParcel exactly; reordering either side assigns values
        // to the wrong fields.
        this.requestedFrameRate = parcel.readInt();
        this.size = parcel.readInt();
        this.millisBetweenReference = parcel.readInt();
        this.bytesDeviations = ObjectUtil.castNonNullArray(parcel.createIntArray());
        this.millisDeviations = ObjectUtil.castNonNullArray(parcel.createIntArray());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || MpegLookupTableFrame.class != obj.getClass()) {
            return false;
        }
        MpegLookupTableFrame mpegLookupTableFrame = (MpegLookupTableFrame) obj;
        // Arrays.equals compares element by element, so two frames built from separate arrays with
        // equal contents are equal.
        if (this.requestedFrameRate != mpegLookupTableFrame.requestedFrameRate || this.size != mpegLookupTableFrame.size || this.millisBetweenReference != mpegLookupTableFrame.millisBetweenReference || !Arrays.equals(this.bytesDeviations, mpegLookupTableFrame.bytesDeviations) || !Arrays.equals(this.millisDeviations, mpegLookupTableFrame.millisDeviations)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Seeded with 527 and folded with 31 in constructor order; for example, all ints 0 and
        // both arrays empty (Arrays.hashCode gives 1) yields ((527*31*31*31)+1)*31+1 = 486695599.
        return ((((((((this.requestedFrameRate + 527) * 31) + this.size) * 31) + this.millisBetweenReference) * 31) + Arrays.hashCode(this.bytesDeviations)) * 31) + Arrays.hashCode(this.millisDeviations);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.requestedFrameRate);
        parcel.writeInt(this.size);
        parcel.writeInt(this.millisBetweenReference);
        parcel.writeIntArray(this.bytesDeviations);
        parcel.writeIntArray(this.millisDeviations);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}

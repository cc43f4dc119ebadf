/*
 * Metadata entry that carries a capture frame rate and an SVC temporal layer count. Both values
 * are written to a Parcel as a float followed by an int, and the CREATOR reads them back in that
 * order through the private constructor. Equality and hashing use both fields.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import com.google.common.primitives.Floats;

/**
 * Capture metadata.
 */
public final class SmtaMetadata implements Metadata.Entry {

    /**
     * Rebuilds instances from a Parcel; the private constructor it calls must read fields in the
     * same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<SmtaMetadata> CREATOR = new Parcelable.Creator<SmtaMetadata>() {
        public SmtaMetadata createFromParcel(Parcel parcel) {
            return new SmtaMetadata(parcel);
        }

        public SmtaMetadata[] newArray(int size) {
            return new SmtaMetadata[size];
        }
    };

    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    private SmtaMetadata(Parcel in) {
        this.captureFrameRate = in.readFloat();
        this.svcTemporalLayerCount = in.readInt();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && SmtaMetadata.class == obj.getClass()) {
            SmtaMetadata that = (SmtaMetadata) obj;
            // Floats are compared with ==, so a NaN frame rate makes two distinct instances
            // unequal; only the same instance still matches, through the identity check above.
            return this.captureFrameRate == that.captureFrameRate
                    && this.svcTemporalLayerCount == that.svcTemporalLayerCount;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Combines both fields with the usual 17 seed and 31 multiplier.
        int result = 17;
        result = 31 * result + Floats.hashCode(this.captureFrameRate);
        return 31 * result + this.svcTemporalLayerCount;
    }

    public String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate
                + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }

    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }
}

/*
 * ID3 frame with the fixed id "----" holding three strings, domain, description and text, that can
 * be written to and rebuilt from an Android Parcel. The parcel constructor reads the strings in
 * the same order that writeToParcel writes them, and CREATOR lets Android call it. equals and
 * hashCode both use all three strings, while toString leaves out text.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.Util;

public final class MeanNameFrame extends Id3Frame {
    public static final Parcelable.Creator<MeanNameFrame> CREATOR = new Parcelable.Creator<MeanNameFrame>() {
        @Override
        public final MeanNameFrame createFromParcel(Parcel parcel) {
            return new MeanNameFrame(parcel);
        }

        @Override
        public final MeanNameFrame[] newArray(int i) {
            return new MeanNameFrame[i];
        }
    };
    public final String domain;
    public final String description;
    public final String text;

    public MeanNameFrame(String str, String str2, String str3) {
        super("----");
        this.domain = str;
        this.description = str2;
        this.text = str3;
    }

    MeanNameFrame(Parcel parcel) {
        super("----");
        // The three reads must stay in the same order as the writes in writeToParcel, or the
        // fields are swapped.
        String str = (String) Util.castNonNull((Object) parcel.readString());
        this.domain = str;
        String str2 = (String) Util.castNonNull((Object) parcel.readString());
        this.description = str2;
        String str3 = (String) Util.castNonNull((Object) parcel.readString());
        this.text = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than using instanceof, so only another MeanNameFrame
        // can be equal.
        if (obj == null || MeanNameFrame.class != obj.getClass()) {
            return false;
        }
        MeanNameFrame meanNameFrame = (MeanNameFrame) obj;
        // Util.areEqual counts two nulls as equal, so frames whose matching fields are both null
        // still compare equal.
        if (!Util.areEqual(this.description, meanNameFrame.description) || !Util.areEqual(this.domain, meanNameFrame.domain) || !Util.areEqual(this.text, meanNameFrame.text)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = 0;
        String str = this.domain;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.description;
        if (str2 != null) {
            i = str2.hashCode();
        } else {
            i = 0;
        }
        String str3 = this.text;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        // Uses the usual 31-multiplier fold seeded with 527, which is 17*31, and a null field adds
        // 0; with all three strings null the result is 527*31*31 = 506447.
        return ((((527 + hashCode) * 31) + i) * 31) + i2;
    }

    @Override
    public final String toString() {
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }
}

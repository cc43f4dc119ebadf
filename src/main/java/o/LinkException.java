/*
 * Parcelable exception value holding an id (kept by the superclass in
 * r8lambdaSTcUG4vamUM2pIAW4iCd746KP4), a reason and a url. CREATOR rebuilds it from a Parcel by
 * reading the three strings in the same order that writeToParcel writes them. Equality and hashing
 * cover all three fields, while toString shows only the id and the url.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class LinkException extends ak {

    public static final Parcelable.Creator<LinkException> CREATOR = new Parcelable.Creator<LinkException>() {
        @Override
        public LinkException createFromParcel(Parcel in) {
            return new LinkException(in);
        }

        @Override
        public LinkException[] newArray(int size) {
            return new LinkException[size];
        }
    };
    public final String reason;
    public final String url;

    public LinkException(String id, String description, String url) {
        super(id);
        this.reason = description;
        this.url = url;
    }

    LinkException(Parcel in) {
        // The read order (id, reason, url) must match writeToParcel, or the fields come back
        // swapped. Only the id and the url pass through balancedConcat.isValidPerfMetric; the
        // reason is taken as read.
        super((String) balancedConcat.isValidPerfMetric((Object) in.readString()));
        this.reason = in.readString();
        this.url = (String) balancedConcat.isValidPerfMetric((Object) in.readString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = false;
        // An exact class match is required, so only another LinkException can be equal.
        if (obj == null || LinkException.class != obj.getClass()) {
            return false;
        }
        LinkException other = (LinkException) obj;
        // The id is compared with its own equals, while the reason and the url go through
        // balancedConcat.createTranslationAppearAnimator.
        if (r8lambdaSTcUG4vamUM2pIAW4iCd746KP4.equals(other.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4) && balancedConcat.createTranslationAppearAnimator(this.reason, other.reason) && balancedConcat.createTranslationAppearAnimator(this.url, other.url)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Seeded as 17*31 = 527: the id's hash is added and the sum multiplied by 31, then the
        // reason and the url are added the same way. A null reason or url adds 0.
        int hashCode = (527 + r8lambdaSTcUG4vamUM2pIAW4iCd746KP4.hashCode()) * 31;
        String str = this.reason;
        int result = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String urlValue = this.url;
        return result + (urlValue != null ? urlValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The reason is left out of this text.
        return this.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 + ": url=" + this.url;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4);
        out.writeString(this.reason);
        out.writeString(this.url);
    }
}

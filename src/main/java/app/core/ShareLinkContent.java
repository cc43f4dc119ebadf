/*
 * Parcelable link content that adds a description, title, URL and ref string to the fields
 * ShareContent itself parcels, writing and reading them in one fixed order.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareLinkContent extends ShareContent<ShareLinkContent, Object> {
    /**
     * CREATOR lets Android rebuild instances from a Parcel through the package-private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ShareLinkContent> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object[] newArray(int i) {
            return new ShareLinkContent[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ShareLinkContent(parcel);
        }
    };
    @Deprecated
    private final String contentDescription;
    @Deprecated
    private final String contentTitle;
    @Deprecated
    private final Uri contentUrl;
    public final String ref;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Superclass fields go first, then the four fields in the same order the Parcel
        // constructor reads them; changing one order without the other misaligns every later read.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.contentDescription);
        parcel.writeString(this.contentTitle);
        parcel.writeParcelable(this.contentUrl, 0);
        parcel.writeString(this.ref);
    }

    ShareLinkContent(Parcel parcel) {
        super(parcel);
        this.contentDescription = parcel.readString();
        this.contentTitle = parcel.readString();
        // Uri's own class loader is passed so the parceled Uri can be recreated.
        this.contentUrl = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.ref = parcel.readString();
    }
}

/*
 * Base for ID3 metadata frames: it keeps the frame id, returns it from toString, and reports no
 * special parcel contents.
 */
package o;

import androidx.media3.common.Metadata;

public abstract class Id3Frame implements Metadata.Entry {
    public final String id;

    public Id3Frame(String str) {
        this.id = str;
    }

    @Override
    public String toString() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

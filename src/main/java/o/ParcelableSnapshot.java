/*
 * Carries a credential type, a descriptor, an optional list of transport names and a label through
 * a Parcel, on top of the fields the base class reads and writes. The parcel constructor and
 * writeToParcel must keep the same order: base fields, credential type, descriptor, transports,
 * label. Any change to one side misaligns reading.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableSnapshot extends BaseParcelable<ParcelableSnapshot, Object> {
    public static final Parcelable.Creator<ParcelableSnapshot> CREATOR;
    public final TypedParcelable<?, ?> credentialType;
    public final ParcelableDescriptor descriptor;
    public final String label;
    public final List<String> transports;

    static {
        new ConstructorMarker((byte) 0);
        // The creator checks that the parcel is not null before building an instance; newArray
        // returns a typed array of the requested size.
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                NullChecks.checkNotNullParameter(parcel, "");
                return new ParcelableSnapshot(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                return new ParcelableSnapshot[size];
            }
        };
    }

    public ParcelableSnapshot(Parcel parcel) {
        super(parcel);
        NullChecks.checkNotNullParameter(parcel, "");
        this.credentialType = (TypedParcelable) parcel.readParcelable(TypedParcelable.class.getClassLoader());
        this.descriptor = (ParcelableDescriptor) parcel.readParcelable(ParcelableDescriptor.class.getClassLoader());
        ArrayList list = new ArrayList();
        parcel.readStringList(list);
        // An empty list read from the parcel is stored as null, so callers see null rather than an
        // empty transports list.
        this.transports = list.isEmpty() ? null : ListUtil.toList((Iterable) list);
        this.label = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int repeatMode) {
        NullChecks.checkNotNullParameter(parcel, "");
        super.writeToParcel(parcel, repeatMode);
        parcel.writeParcelable(this.credentialType, 0);
        parcel.writeParcelable(this.descriptor, 0);
        List<String> list = this.transports;
        // A null transports value is written as a null string list, matching the read side.
        parcel.writeStringList(list == null ? null : ListUtil.toList((Iterable) list));
        parcel.writeString(this.label);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}

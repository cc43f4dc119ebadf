/*
 * Maps each NullNumber through BitmapBundleFunction into an ArrayList, puts it in a Bundle under
 * "c" with the long under "d", and returns the Bundle marshalled through a pooled Parcel.
 */
package app;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class BundleSerializer {
    public static byte[] serialize(List<NullNumber> list, long value) {
        ArrayList mapped = ListMapper.mapToArrayList(list, new BitmapBundleFunction());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", mapped);
        bundle.putLong("d", value);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }
}

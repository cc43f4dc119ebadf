/*
 * Turns a BitmapHolder into a Bundle for Guava's Function interface: it starts from the holder's
 * own bundle and adds the holder's bitmap under the shared key.
 */
package o;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.common.base.Function;

public final class BitmapBundleFunction implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        BitmapHolder holder = (BitmapHolder) obj;
        Bundle bundle = holder.toBundle();
        Bitmap bitmap = holder.bitmap;
        // A null bitmap leaves that key out of the bundle.
        if (bitmap != null) {
            bundle.putParcelable(BitmapHolder.bitmapKey, bitmap);
        }
        return bundle;
    }
}

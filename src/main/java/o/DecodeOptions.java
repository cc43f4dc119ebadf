/*
 * Holds bitmap decode settings as package-private fields with defaults: a look-ahead limit of 100,
 * no size cap, ARGB_8888, no colour space or listener, and every boolean flag false.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class DecodeOptions<T extends DecodeOptions> {
    boolean decodeAsAlpha;
    Bitmap.Config defaultConfig;
    DecodeWaiter waiter;
    int lookAheadLimit = 100;
    /**
     * Integer.MAX_VALUE stands for no upper bound on size.
     */
    int maxSize = Integer.MAX_VALUE;
    DecodeListener listener = null;
    // Both configs start out as ARGB_8888.
    Bitmap.Config config = this.defaultConfig = Bitmap.Config.ARGB_8888;
    ColorSpace colorSpace = null;
    boolean requireAlpha;
    boolean preferHardware = false;
    boolean requireMutable = false;
    boolean unpremultiplied = false;
}

/*
 * Estimates how many bytes a decoded bitmap would need at a target width and height. The
 * constructor rejects a null source, buffer pool or flags before keeping the flags. Size comes
 * from the options' pixel config.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.util.Pools;

import java.nio.ByteBuffer;

public final class InterstitialAdLoadCallback extends BitmapDecoderBase {
    private final Flags flags;

    public InterstitialAdLoadCallback(ImageSource imageSource, Pools.Pool<ByteBuffer> pool, Flags flags) {
        super(imageSource, pool, flags);
        NullChecks.checkNotNull(imageSource, "");
        NullChecks.checkNotNull(pool, "");
        NullChecks.checkNotNull(flags, "");
        this.flags = flags;
    }

    @Override
    public final int decode(int newWidth, int newHeight, BitmapFactory.Options options) {
        NullChecks.checkNotNull(options, "");

        Bitmap.Config config = options.outConfig;
        // When outConfig is null, no config was set, so ARGB_8888 is assumed for the estimate.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        return BitmapSizes.byteSize(newWidth, newHeight, config);
    }
}

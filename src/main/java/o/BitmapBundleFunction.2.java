/*
 * Builds a Bundle from a NullNumber through its Ip_() method. When the NullNumber's
 * createTranslationAppearAnimator bitmap is set, its PNG bytes are added to that bundle under the
 * NullNumber.setIconSize key.
 */
package o;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.common.base.Function;

import java.io.ByteArrayOutputStream;

/**
 * Converts the value to a bundle, storing its bitmap, if any, as PNG bytes.
 */
public final class BitmapBundleFunction implements Function<NullNumber, Bundle> {
	@Override
	public final Bundle apply(NullNumber builder) {
		NullNumber builder2 = builder;
		Bundle bundle = builder2.Ip_();
		if (builder2.createTranslationAppearAnimator != null) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// PNG is lossless, so Android ignores the quality argument of 0 here; if compress
			// returns false, the exception stops a bundle without its image from being returned.
			if (!builder2.createTranslationAppearAnimator.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream)) {
				throw new IllegalStateException();
			}
			bundle.putByteArray(NullNumber.setIconSize, byteArrayOutputStream.toByteArray());
		}
		return bundle;
	}
}

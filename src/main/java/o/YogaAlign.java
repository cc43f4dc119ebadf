/*
 * Decodes a ByteBuffer into a resource by turning it into an InputStream, wrapping that stream
 * with two fields of the held decoder, and passing it to the decoder with the requested width,
 * height, options and a shared callbacks object.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class YogaAlign implements detachAndScrapAttachedViews {
    private final FirebaseRemoteConfigExternalSyntheticLambda5 loader;

    @Override // o.detachAndScrapAttachedViews
    public final boolean performOnCurrentTab(Object obj, com.bumptech.glide.load.Options options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // Neither the buffer nor the options is inspected; the answer depends only on the static
        // check in the decoder class.
        return FirebaseRemoteConfigExternalSyntheticLambda5.setIconSize();
    }

    @Override // o.detachAndScrapAttachedViews
    public final postShowOverflowMenu isValidPerfMetric(Object obj, int width, int height, com.bumptech.glide.load.Options options) throws IOException {
        // obj must be a ByteBuffer; any other type fails this cast.
        InputStream stream = synchronizedNavigableMap.performOnCurrentTab((ByteBuffer) obj);
        FirebaseRemoteConfigExternalSyntheticLambda5 decoder = this.loader;
        FirebaseRemoteConfigExternalSyntheticLambda5.isValidPerfMetric callbacks = FirebaseRemoteConfigExternalSyntheticLambda5.createTranslationAppearAnimator;
        return decoder.setIconSize(new ClosingFutureAsyncClosingCallable.performOnCurrentTab(stream, decoder.setMaxEms, decoder.isValidPerfMetric), width, height, options, callbacks);
    }

    public YogaAlign(FirebaseRemoteConfigExternalSyntheticLambda5 loader) {
        this.loader = loader;
    }
}

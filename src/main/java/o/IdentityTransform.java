/*
 * A Transcoder that returns the given resource unchanged and ignores the options. One shared
 * instance serves every type Z, since nothing depends on Z.
 */
package o;

import com.bumptech.glide.load.Options;

public final class IdentityTransform<Z> implements Transcoder<Z, Z> {
    private static final IdentityTransform<?> INSTANCE = new IdentityTransform<>();

    public static <Z> Transcoder<Z, Z> getInstance() {
        return (Transcoder<Z, Z>) INSTANCE;
    }

    @Override // o.Transcoder
    public final Resource<Z> transcode(Resource<Z> resource, Options options) {
        return resource;
    }
}

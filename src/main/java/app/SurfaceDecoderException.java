package app;

import android.view.Surface;

public final class SurfaceDecoderException extends DecoderException {
    public final boolean isSurfaceValid;
    public final int surfaceIdentityHashCode;

    public SurfaceDecoderException(Throwable cause, DecoderInfo decoderInfo, Surface surface) {
        super(cause, decoderInfo);
        this.surfaceIdentityHashCode = System.identityHashCode(surface);
        // A null surface counts as valid and its identity hash is zero. Only a released surface
        // reports false.
        this.isSurfaceValid = surface == null || surface.isValid();
    }
}

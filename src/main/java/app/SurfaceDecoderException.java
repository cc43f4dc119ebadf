/*
 * Decoder exception that also records which output surface was in use and whether that surface was
 * still valid when the exception was created.
 */
package app;

import android.view.Surface;

import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public final class SurfaceDecoderException extends MediaCodecDecoderException {
    public final boolean isSurfaceValid;
    public final int surfaceIdentityHashCode;

    public SurfaceDecoderException(Throwable cause, MediaCodecInfo decoderInfo, Surface surface) {
        super(cause, decoderInfo);
        // The identity hash tells surface instances apart without keeping a reference to them; a
        // null surface gives 0.
        this.surfaceIdentityHashCode = System.identityHashCode(surface);
        // A null surface counts as valid; otherwise Surface.isValid decides.
        this.isSurfaceValid = surface == null || surface.isValid();
    }
}

/*
 * Tells the zzth player about rendered frames from a MediaCodec, but only while this listener is
 * the player's current zzboy; callbacks reach it through a Handler.
 */
package app.core;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.gms.internal.ads.zzth;

@TargetApi(23)
public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    private final zzth player;

    private FrameRenderedListener(zzth player, MediaCodec mediaCodec) {
        this.player = player;
        // new Handler() uses the calling thread's Looper, so the constructor must run on a thread
        // that has one.
        mediaCodec.setOnFrameRenderedListener(this, new Handler());
    }

    public FrameRenderedListener(zzth player, MediaCodec mediaCodec, EmptyMarker marker) {
        this(player, mediaCodec);
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // Callbacks from a listener the player has replaced are ignored.
        if (this == this.player.zzboy) {
            this.player.zzkj();
        }
    }
}

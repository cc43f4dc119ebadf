/*
 * Declares one factory method that builds an array of media3 renderers from an event handler and
 * the video, audio, text and metadata listeners.
 */
package o;

import android.os.Handler;

import androidx.media3.exoplayer.Renderer;

public interface RendererProvider {

	public Renderer[] createRenderers(Handler eventHandler, VideoRendererListener videoRendererEventListener,
			AudioRendererListener audioRendererEventListener, TextRendererOutput textRendererOutput,
			MetadataRendererOutput metadataRendererOutput);
}

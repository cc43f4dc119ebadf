/*
 * Retries a video in a player that has already reported an error: it shows the loading overlay and
 * asks the same player to load and then cue the video from 0 s. ExplainPlayerListener.onError
 * creates it and binds it to the row's retry button.
 */
package o;

import com.zenrenor.singsharp.R;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

final class RetryPlayClickListener implements View.OnClickListener {
    /**
     * The player that reported the error; it is reused instead of creating or initializing a new
     * one.
     */
    private YouTubePlayer youTubePlayer;
    private ExplainPlayerListener owner;

    RetryPlayClickListener(ExplainPlayerListener o, YouTubePlayer b) {
        this.owner = o;
        this.youTubePlayer = b;
    }

    @Override
    public final void onClick(View view) {
        // Hides offline and open and shows loading before the reload request.
        this.owner.container.findViewById(R.id.video_offline).setVisibility(View.GONE);
        this.owner.container.findViewById(R.id.video_open).setVisibility(View.GONE);
        this.owner.container.findViewById(R.id.video_loading).setVisibility(View.VISIBLE);
        // Load followed by cue, as in onReady, so the final request cues the video at 0 s rather
        // than playing it.
        youTubePlayer.loadVideo(this.owner.videoId, 0.0f);
        youTubePlayer.cueVideo(this.owner.videoId, 0.0f);
    }
}

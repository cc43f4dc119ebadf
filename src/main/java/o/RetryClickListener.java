/*
 * Retry button handler for player errors: it restores the loading view and asks the stored player
 * to load, then cue, the listener's video from second 0.
 */
package o;

import com.zenrenor.singsharp.R;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

final class RetryClickListener implements View.OnClickListener {
    private PlayerEventListener listener;

    RetryClickListener(PlayerEventListener listener, YouTubePlayer youTubePlayer) {
        this.listener = listener;
        this.player = youTubePlayer;
    }

    @Override
    public void onClick(View view) {
        // Reverses the view switch made in PlayerEventListener.onError.
        View loadErrorView = listener.activity.findViewById(R.id.loading_error_view);
        loadErrorView.setVisibility(View.GONE);
        View contentView = listener.activity.findViewById(R.id.video_loading);
        contentView.setVisibility(View.VISIBLE);
        player.loadVideo(listener.videoId, 0);
        player.cueVideo(listener.videoId, 0);
    }

    private YouTubePlayer player;
}

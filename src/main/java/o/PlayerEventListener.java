/*
 * Player event handler tied to one FullScreenPlayerActivity and video id: it hides the loading
 * view when ready, switches to the error view with a retry button on errors, and feeds position
 * and duration into the activity's fields. On pause or end it saves the watched fraction through
 * AppUtils, on play it stores a timestamp, and on end it leaves through the activity's
 * onBackPressed.
 */
package o;

import com.zenrenor.singsharp.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.util.Date;

final class PlayerEventListener extends AbstractYouTubePlayerListener {
    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        FullScreenPlayerActivity.debugLog("onReady()");
        // Playback always starts at second 0; a saved position is not used here.
        youTubePlayer.loadVideo(videoId, 0);
        FullScreenPlayerActivity.debugLog("onReady() loadVideo:" + videoId);
        View contentView2 = activity.findViewById(R.id.video_loading);
        contentView2.setVisibility(View.GONE);
        FullScreenPlayerActivity.debugLog("onReady() cueVideo:" + videoId);
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
        FullScreenPlayerActivity.debugLog("onError()");
        FullScreenPlayerActivity.debugLog("playerErrpr:" + (error.name()) + " id:" + videoId);


        View contentView2 = activity.findViewById(R.id.video_loading);
        contentView2.setVisibility(View.GONE);
        View loadErrorView2 = activity.findViewById(R.id.loading_error_view);
        loadErrorView2.setVisibility(View.VISIBLE);

        // A new retry listener replaces any earlier one on the button and holds the player that
        // reported the error.
        activity.findViewById(R.id.btnRetry).setOnClickListener(new RetryClickListener(PlayerEventListener.this, youTubePlayer));
    }


    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        activity.currentTime = second;
    }


    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        super.onStateChange(youTubePlayer, state);
        FullScreenPlayerActivity.debugLog("onStateChange():" + (state) + " id:" + videoId);

        if (state == PlayerConstants.PlayerState.ENDED || state == PlayerConstants.PlayerState.PAUSED) {
            if (activity.videoDuration > 0) {
                // Only a larger fraction is saved: 30 s of 120 s gives 0.25, written only if the
                // stored value is below 0.25; a duration of 0 skips the check.
                if (activity.currentTime / activity.videoDuration > AppUtils.getPlayedTime(activity, videoId)) {
                    FullScreenPlayerActivity.debugLog("setPlayRecord:" + (activity.currentTime / activity.videoDuration));
                    AppUtils.setPlayedTime(activity, videoId, (float) (activity.currentTime / activity.videoDuration));
                } else {
                    FullScreenPlayerActivity.debugLog("not need setPlayRecord:" + activity.currentTime / activity.videoDuration + " :" + AppUtils.getPlayedTime(activity, videoId));
                }
            }
        }

        if (state == PlayerConstants.PlayerState.PLAYING) {
            // 设置播放时间
            long time = new Date().getTime();
            SharedPreferences prefs = activity.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                // Key is the video id plus _playRecord, value the time in milliseconds as a
                // string; commit writes synchronously.
                editor.putString(videoId + "_playRecord", String.valueOf(time));
                editor.commit();
            }
            FullScreenPlayerActivity.debugLog("setPlayTime:" + time);
        }
        if (state == PlayerConstants.PlayerState.ENDED) {
            // onBackPressed repeats the fraction check, sets the result and finishes the activity.
            activity.onBackPressed();
        }
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
        activity.videoDuration = duration;
    }

    PlayerEventListener(final FullScreenPlayerActivity activity, final String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    final FullScreenPlayerActivity activity;
    final String videoId;
}

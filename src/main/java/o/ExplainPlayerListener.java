/*
 * Listens to one inline YouTube player for a video row in ExplainBottomSheet. onReady records the
 * video id and the player in the sheet's parallel lists, cues the video and swaps the loading
 * overlay for an open button that launches the full-screen player. onError shows the offline
 * overlay and binds the retry button to a RetryPlayClickListener for the same player.
 * onStateChange only logs.
 */
package o;

import com.zenrenor.singsharp.R;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import java.lang.reflect.Method;

final class ExplainPlayerListener extends AbstractYouTubePlayerListener {
    /**
     * The row's root view, whose loading, offline, open and retry views this listener toggles.
     */
    final View container;

    final String videoId;

    /**
     * The owning sheet, whose videoIds and youTubePlayerArrayList this listener appends to.
     */
    final ExplainBottomSheet sheet;

    ExplainPlayerListener(ExplainBottomSheet sheet, String videoId, View container) {
        this.sheet = sheet;
        this.videoId = videoId;
        this.container = container;
    }

    /**
     * Appends to videoIds first and to youTubePlayerArrayList last, so when the method completes
     * both lists have grown by one and the new entries share an index.
     */
    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        try {
            this.sheet.videoIds.add(this.videoId);
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", "onReady()");
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            // loadVideo and then cueVideo are issued for the same id at 0 s, so the last request
            // is the cue and the player waits for the user rather than playing.
            youTubePlayer.loadVideo(this.videoId, 0.0f);
            String loadMessage = "onReady() loadVideo:" + this.videoId;
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", loadMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }

            youTubePlayer.cueVideo(this.videoId, 0.0f);
            // The loading overlay is replaced by the open button once the player is ready.
            this.container.findViewById(R.id.video_loading).setVisibility(View.GONE);
            this.container.findViewById(R.id.video_open).setVisibility(View.VISIBLE);
            // The open button launches the full-screen player for this video; its result comes
            // back to the sheet's onActivityResult.
            this.container.findViewById(R.id.video_open).setOnClickListener(new OpenVideoClickListener(this));
            String cueMessage = "onReady() cueVideo:" + this.videoId;
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", cueMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            // Added after the overlays are updated. If anything above throws, the player is not
            // recorded, but its id is already in videoIds.
            this.sheet.youTubePlayerArrayList.add(youTubePlayer);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Switches the row to the offline overlay and binds the retry button to reload in the existing
     * player rather than reinitializing the view.
     */
    @Override
    public final void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError playerError) {
        try {
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", "onError()");
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            // Logs the player error's enum name together with the video id.
            String errorMessage = "playerErrpr:" + playerError.name() + " id:" + this.videoId;
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", errorMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            // Hides loading and open and shows offline, so only the retry control is available.
            this.container.findViewById(R.id.video_loading).setVisibility(View.GONE);
            this.container.findViewById(R.id.video_open).setVisibility(View.GONE);
            this.container.findViewById(R.id.video_offline).setVisibility(View.VISIBLE);
            // Replaces any retry handler that initYoutubeView bound earlier, so retrying after a
            // player error reuses this player.
            this.container.findViewById(R.id.video_retry).setOnClickListener(new RetryPlayClickListener(this, youTubePlayer));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState playerState) {
        try {
            // The base class handling runs before the state is logged with the video id.
            super.onStateChange(youTubePlayer, playerState);
            String stateMessage = "onStateChange():" + playerState + " id:" + this.videoId;
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", stateMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Drives the delay seek bar on the playback screen. While the thumb is dragged, a label shows the
 * value in seconds and the activity's skip delay is paused. On release, the label hides, the skip
 * delay resumes, an event is reported through a cached reflective call, and the new delay is
 * pushed into the playback engine. Progress is treated as milliseconds throughout.
 */
package o;

import com.zenrenor.singsharp.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Method;

final class DelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private PlaybackActivity activity;

    DelaySeekBarListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label, and progress 1250 is shown as "1.25s".
        if (fromUser) {
            ((TextView) this.activity.findViewById(R.id.delay_seekbar_text)).setText("" + String.format("%.2f", (progress/1000f)) + "s");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.findViewById(R.id.delay_seekbar_text).setVisibility(View.VISIBLE);
        if (this.activity.skipDelay != null) {
            this.activity.skipDelay.cancel();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.findViewById(R.id.delay_seekbar_text).setVisibility(View.INVISIBLE);
        if (this.activity.skipDelay != null) {
            this.activity.skipDelay.start();
        }
        String message = "delaySeekBar onSeekStop:" + seekBar.getProgress() + "";
        // Invoke the reflectively resolved event method, caching the lookup
        try {
            Object[] args = {"SingboardActivity", message};
            // The resolved method is stored under a cache key shared with the other listeners, so
            // only the first handler to run does the lookup.
            Object method = ReflectionCache.cache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolve(Drawable.resolveOpacity(0, 0) + 7,
                        (char) (19370 - TextUtils.indexOf("", '0')), TextUtils.indexOf("", "", 0)))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.cache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflective invocation wraps the target's exception, so the cause is rethrown
            // unchanged. If the report fails, the delay below is never applied.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // Progress 1500 gives a delay of 1.5 seconds.
        float delaySec = seekBar.getProgress()/1000f;
        WriteProto renderer = this.activity.playbackEngine;
        // The delay is applied only when a renderer exists, to both its field and its track player.
        if (renderer != null) {
            renderer.wholeScreenDelaySec = delaySec;
            renderer.trackPlayer.adjustDelay(delaySec);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

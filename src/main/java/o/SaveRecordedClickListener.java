/*
 * Handles the save button. It first reports a click event through a reflectively resolved static
 * method. It then shows a loading overlay, saves the recording, switches the activity into save
 * mode, and leaves the save button dimmed and unclickable. All of this runs synchronously in the
 * click, so the overlay is hidden again before the handler returns.
 */
package o;

import com.zenrenor.singsharp.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.lang.reflect.Method;

final class SaveRecordedClickListener implements View.OnClickListener {

    private PlaybackActivity activity;

    SaveRecordedClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Invoke the reflectively resolved event method, caching the lookup
        try {
            Object[] args = {"PlaybackActivity", "save_recorded_btn"};
            // Uses the same cache key as the other listeners, so the lookup happens once for
            // whichever handler fires first.
            Object method = ReflectionCache.cache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 7,
                        (char) (19370 - TextUtils.lastIndexOf("", '0')), KeyEvent.getMaxKeyCode() >> 16))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.cache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // A failed report rethrows the underlying cause and ends the click before anything is
            // saved.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        this.activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.singboard_loading_text).setVisibility(View.VISIBLE);
        ((TextView)this.activity.findViewById(R.id.singboard_loading_text)).setText(this.activity.getString(2131821009));
        PlaybackActivity.saveRecorded(this.activity);
        PlaybackActivity.setSaveMode(this.activity);
        // Dimming the button and making it unclickable blocks further save clicks on this screen.
        this.activity.findViewById(R.id.save_button).setAlpha(0.4f);
        this.activity.findViewById(R.id.save_button).setClickable(false);
        this.activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

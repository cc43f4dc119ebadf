/*
 * Handles the submit button the same way the save handler handles saving. It reports a click event
 * through a cached reflective call, shows the loading overlay, submits the recording, puts the
 * activity in save mode, and dims and disables the submit button. Everything runs synchronously in
 * the click.
 */
package o;

import com.zenrenor.singsharp.R;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.lang.reflect.Method;

final class SubmitRecordedClickListener implements View.OnClickListener {

    private PlaybackActivity activity;

    SubmitRecordedClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Invoke the reflectively resolved event method, caching the lookup
        try {
            Object[] args = {"PlaybackActivity", "submit_recorded_btn"};
            // Shares its cache key with the other listeners, so the method is resolved only once
            // across all of them.
            Object method = ReflectionCache.cache.get(1099811729);
            if (method == null) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                method = ((Class<?>) ReflectionCache.resolve(8
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) (19370 - TextUtils.lastIndexOf("", '0', 0, 0)),
                        -1 - android.os.Process.getGidForName("")))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.cache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // If the report fails, its cause is rethrown and the recording is not submitted.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        this.activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.singboard_loading_text).setVisibility(View.VISIBLE);
        ((TextView)this.activity.findViewById(R.id.singboard_loading_text)).setText(this.activity.getString(2131821009));
        // Submits first and only then switches to save mode, in the same order as the save path.
        PlaybackActivity.submitRecorded(this.activity);
        PlaybackActivity.setSaveMode(this.activity);
        // Dimming the submit button and making it unclickable blocks repeated submit clicks.
        this.activity.findViewById(R.id.saveAssigned_button).setAlpha(0.4f);
        this.activity.findViewById(R.id.saveAssigned_button).setClickable(false);
        this.activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

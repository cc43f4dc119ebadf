/*
 * Embeds the vocal pitch tuner in a navigation screen. Constructing the component immediately
 * launches the tuner activity for a result, passing the props' data string. It also builds the
 * frame layout that the navigation library shows as this component's content. asView reports an
 * event through a cached reflective call and then returns that same layout, which notifies the
 * class once it is attached to a window.
 */
package o;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenrenor.singsharp.main.vocalPitchTunerFragment.VocalPitchTunerActivity;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class VocalPitchTunerExternalComponent implements ExternalComponent {

    private FragmentActivity activity;
    private JSONObject props;
    private final FrameLayout layout;

    VocalPitchTunerExternalComponent(FragmentActivity activity, JSONObject props) {
        super();
        this.activity = activity;
        this.props = props;

        // Start the vocal pitch tuner activity
        Intent intent = new Intent(this.activity, VocalPitchTunerActivity.class);
        // Missing data is passed as an empty string rather than null.
        intent.putExtra("data", this.props.optString("data", ""));
        activity.startActivityForResult(intent, 11033);
        // The slide-in animation applies to the tuner activity just started, and the 0 gives the
        // outgoing screen no animation.
        this.activity.overridePendingTransition(com.zenrenor.singsharp.R.anim.slide_in_right, 0);

        this.layout = new FrameLayout(this.activity) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                onComponentAttached();
            }
        };
        // Gives the layout the id that the navigation library uses for screen content.
        this.layout.setId(com.reactnativenavigation.R.id.fragment_screen_content);
    }

    @Override
    public View asView() {
        // Invoke the reflectively resolved event method, caching the lookup
        try {
            Object[] args = {"VocalPitchTuner", "asView"};
            // Uses the cache key shared with the playback listeners. If the report fails, its
            // cause is rethrown and no view is returned.
            Object method = ReflectionCache.cache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolve((ViewConfiguration.getWindowTouchSlop() >> 8) + 7,
                        (char) (View.resolveSize(0, 0) + 19371), -1 - TextUtils.indexOf("", '0')))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.cache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        return layout;
    }

    static void onComponentAttached() {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

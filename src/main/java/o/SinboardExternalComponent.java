/*
 * Lets a React Native Navigation screen host the playback screen. Constructing it immediately
 * starts PlaybackActivity for a result, passing fields copied from the given JSON, and builds an
 * empty FrameLayout as the screen's content. asView first calls a static method, resolved by
 * reflection, with the screen name and "asView", then returns that layout. Exceptions from the
 * reflective call are unwrapped and rethrown without being declared.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class SinboardExternalComponent implements ExternalComponent {
    private final FrameLayout contentView;
    private FragmentActivity activity;
    private JSONObject data;

    public SinboardExternalComponent(FragmentActivity activity, JSONObject data) {

        this.activity = activity;
        this.data = data;

        Intent intent = new Intent(activity, PlaybackActivity.class);
        // Missing keys fall back to an empty string for data and track_path and to 0 for
        // source_type; isSave is always 1.
        intent.putExtra("data", data.optString("data", ""));
        intent.putExtra("source_type", data.optInt("source_type", 0));
        intent.putExtra("track_path", data.optString("track_path", ""));
        intent.putExtra("isSave", 1);
        int singboardType = data.optInt("singboardType", 1);

        // singboardType defaults to 1 and picks the request code; any other value uses the second
        // code.
        if (singboardType == 1) {
            activity.startActivityForResult(intent, 10859);
        } else {
            activity.startActivityForResult(intent, 10491);
        }

        // Called right after starting so the launch uses the given enter animation and no exit
        // animation.
        activity.overridePendingTransition(2130772023, 0);
        this.contentView = new FrameLayout(activity) {
            @Override
            protected final void onAttachedToWindow() {
                super.onAttachedToWindow();
                SinboardExternalComponent.onContentAttached();
            }
        };
        // Gives the layout the navigation library's screen-content id.
        this.contentView.setId(com.reactnativenavigation.R.id.fragment_screen_content);
    }

    @Override
    public final View asView() {
        try {
            // Invokes a cached, reflectively resolved static method with the screen and method name.
            try {
                Object[] args = {"SinboardScreen", "asView"};
                Object method = ReflectionCache.methodCache.get(1099811729);
                // The method is resolved once and stored in ReflectionCache.methodCache under a
                // fixed key; later calls reuse it.
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - View.MeasureSpec.getSize(0),
                            (char) (TextUtils.indexOf("", "") + 19371), Color.blue(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflective calls wrap the target's exception, so any caught throwable that has a
                // cause is replaced by that cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return this.contentView;
        } catch (Throwable undeclared) {
            // Checked throwables leave asView undeclared through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Empty hook called from the layout's onAttachedToWindow.
     */
    static void onContentAttached() {

    }

    /**
     * The cast to T is erased, so the original throwable is rethrown unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

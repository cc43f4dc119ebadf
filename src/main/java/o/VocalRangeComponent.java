/*
 * Opens a separate activity for a result when constructed, forwarding the JSON's "data" string and
 * playing an opening animation. Hosts receive a FrameLayout that calls an empty static hook when
 * attached to a window. Before asView returns that layout, it invokes a method that is resolved by
 * reflection and then cached, and any failure is rethrown unchecked.
 */
package o;

import android.content.Intent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class VocalRangeComponent implements ExternalComponent {

    private androidx.fragment.app.FragmentActivity activity;

    private final FrameLayout contentView;

    private JSONObject data;

    /**
     * Construction has side effects: each new instance starts the activity once, with request code
     * 11032 for matching the result.
     */
    VocalRangeComponent(androidx.fragment.app.FragmentActivity fragmentActivity, JSONObject jSONObject) {
        this.activity = fragmentActivity;
        this.data = jSONObject;
        Intent intent = new Intent(fragmentActivity, VocalRangeActivity.class);
        String str = "data";
        // When the "data" key is missing, an empty string is sent rather than null.
        intent.putExtra(str, jSONObject.optString(str, ""));
        fragmentActivity.startActivityForResult(intent, 11032);
        fragmentActivity.overridePendingTransition(com.zenrenor.singsharp.R.anim.vocal_range_open, 0);
        this.contentView = new FrameLayout(fragmentActivity) {

            @Override
            protected final void onAttachedToWindow() {
                super.onAttachedToWindow();
                VocalRangeComponent.notifyAttached();
            }
        };
        this.contentView.setId(com.reactnativenavigation.R.id.fragment_screen_content);
    }

    static void notifyAttached() {}

    @Override
    public final View asView() {
        try {
            try {
                Object[] args = {"VocalRange", "asView"};
                // Resolve the target method reflectively once and cache it by key
                Object method = ReflectionCache.methodCache.get(1099811729);
                // On a cache miss, the class is resolved from arguments computed at runtime and
                // the method is looked up; later calls reuse the cached Method.
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7,
                            (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                            ViewConfiguration.getScrollBarFadeDuration() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the underlying cause is rethrown when present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return this.contentView;
        } catch (Throwable thrown) {
            // Failures propagate unchecked without being declared, and the view is not returned.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

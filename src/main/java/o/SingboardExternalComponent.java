/*
 * Acts as a React Native Navigation external component that, on construction, launches
 * SingboardActivity for a result and then hands the navigator a placeholder FrameLayout. The
 * JSON's "data" string is forwarded to the activity, and "question_type" chooses the request code.
 * Before returning the view, asView invokes a reflectively resolved static method and rethrows any
 * failure unchecked.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenrenor.singsharp.main.singboardFragment.SingboardActivity;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import java.lang.reflect.Method;

import org.json.JSONObject;

public final class SingboardExternalComponent
    implements ExternalComponent {
    private final FrameLayout contentView;
    private FragmentActivity activity;
    private JSONObject json;

    /**
     * Every construction starts one activity, so creating this object has a visible side effect.
     */
    public SingboardExternalComponent(FragmentActivity fragmentActivity, JSONObject json) {
        activity = fragmentActivity;
        this.json = json;
        Intent intent = new Intent(fragmentActivity, SingboardActivity.class);
        intent.putExtra("data", json.optString("data", ""));
        // A missing question_type defaults to 3; when it equals VOCLA_TRAINING's code, request
        // code 10859 is used, otherwise 10491.
        if(json.optInt("question_type", 3) == NoteBarUtils.QuestionType.VOCLA_TRAINING.code) {
            fragmentActivity.startActivityForResult(intent, 10859);
        } else {
            fragmentActivity.startActivityForResult(intent, 10491);
        }
        // Called right after starting the activity so the slide-in enter animation applies; 0
        // means no exit animation.
        fragmentActivity.overridePendingTransition(com.zenrenor.singsharp.R.anim.slide_in_right, 0);
        contentView = new FrameLayout(fragmentActivity) {

            @Override
            protected final void onAttachedToWindow() {
                super.onAttachedToWindow();
                onContentAttached();
            }

        };
        // Gives the placeholder the library's screen-content id.
        contentView.setId(com.reactnativenavigation.R.id.fragment_screen_content);
    }

    static void onContentAttached() {
    }

    @Override
    public final View asView() {
        try {
            try {
                // Invokes a reflectively resolved static method, caching the lookup.
                Object[] args = {"SinboardScreen", "asView"};
                // The Method is cached under a fixed key, so the class lookup runs only while the
                // cache lacks it.
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 7,
                            (char) (19371 - View.MeasureSpec.getSize(0)), Color.alpha(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the callee's exception, so its cause is rethrown when
                // present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return contentView;
        } catch (Throwable thrown) {
            // Any throwable escapes unchecked; sneakyThrow always throws, so the throw keyword
            // only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * A fragment whose view setup runs a reflective static call with a tag and message, then inflates
 * its layout. After inflating, it sets the height of one child view from a value the host
 * MainActivity provides. Most of its fields only get starting values in the constructor and field
 * initialisers.
 */
package o;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zenrenor.singsharp.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class FloatingActionButtonImpl6 extends Fragment {
    private final boolean isHidden;
    private ArrayList<Float> floatValues;
    private long lastTime;
    private ArrayList<Integer> intValues;
    private long startTime;
    /**
     * Holds the inflated layout so the fragment keeps a reference to its root view after
     * onCreateView returns.
     */
    private View rootView = null;
    private int index = 0;
    private float progress = 0.0f;
    private long duration = 0;
    private String title = "";
    private boolean flagged = false;
    private volatile boolean accessed = false;
    private int resultCode = ((PlaybackConstants.jitterDelayMs) null).BreathingExerciseStatusUnknown.skipDelay;
    private boolean hasRun = false;

    public FloatingActionButtonImpl6() {
        this.isHidden = false;
        this.intValues = new ArrayList<>();
        this.floatValues = new ArrayList<>();
        this.lastTime = 0L;
        this.startTime = 0L;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // Static method resolved reflectively and cached by key
            try {
                // Both arguments go to the cached static method with two String parameters, the
                // same key and method name used elsewhere in this package.
                Object[] args = {"TestScreen", " onCreateView() called"};
                // A cache miss resolves the Method by reflection and stores it under this key, and
                // later calls reuse it.
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.isValidPerfMetric((complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1) + 7, (char) (19371 - View.resolveSize(0, 0)),
                            android.os.Process.myPid() >> 22)).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // When the reflective call fails, the wrapped cause is thrown in place of the
                // reflection wrapper if there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The layout is inflated with attachToRoot false, so the container only supplies
            // layout parameters and the fragment manager adds the view itself.
            this.rootView = layoutInflater.inflate(2131558608, viewGroup, false);
            // The cast needs this child's parent to be a LinearLayout, otherwise a
            // ClassCastException is thrown here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.rootView.findViewById(2131362702).getLayoutParams();
            // The fragment must be attached to a MainActivity, because any other host activity
            // fails this cast.
            layoutParams.height = ((MainActivity) getActivity()).isValidPerfMetric();
            // The changed parameters are set back on the view so the new height takes effect on
            // the next layout.
            this.rootView.findViewById(2131362702).setLayoutParams(layoutParams);
            return this.rootView;
        } catch (Throwable t) {
            // Rethrows any failure unchanged, because onCreateView cannot declare checked
            // exceptions.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Acts as an external navigation screen: constructing it starts BreathingActivity for a result and
 * builds an empty FrameLayout, carrying the navigation library's screen-content id, which asView
 * hands to the host. cfg and the activity are stored in fields, but only the constructor reads
 * cfg.
 */
package o;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.zenrenor.singsharp.main.breathingFragment.BreathingActivity;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import org.json.JSONObject;

public final class BreathingComponent implements ExternalComponent {
    private final FrameLayout layout;
    private JSONObject data;
    private FragmentActivity activity;

    public BreathingComponent(final FragmentActivity fragmentActivity, final JSONObject cfg) {
        this.activity = fragmentActivity;
        this.data = cfg;
        final Intent intent = new Intent(fragmentActivity, BreathingActivity.class);
        final String str = "data";
        // Forwards cfg's "data" string as an extra of the same name; a missing key gives an empty
        // string rather than null.
        intent.putExtra(str, cfg.optString(str, ""));
        // Request code 19690 identifies this result in the host activity's onActivityResult.
        fragmentActivity.startActivityForResult(intent, 19690);
        // The first argument is the enter animation resource; 0 means the current activity gets no
        // exit animation.
        fragmentActivity.overridePendingTransition(2130772023, 0);
        final BreathingComponent breathingComponent = this;
        layout = new FrameLayout(fragmentActivity) {
            @Override
            protected final void onAttachedToWindow() {
                super.onAttachedToWindow();
                // Runs the static notifyAttached hook, whose body is empty, each time the layout
                // is attached.
                BreathingComponent.notifyAttached();
            }
        };
        layout.setId(com.reactnativenavigation.R.id.fragment_screen_content);
    }

    @Override
    public final View asView() {
        return layout;
    }

    static void notifyAttached() {
    }
}

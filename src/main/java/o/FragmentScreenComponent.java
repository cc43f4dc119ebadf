/*
 * Supplies a FrameLayout as the view of an external navigation component. When the layout is
 * attached to a window, it builds a TextFragment whose arguments carry the JSON "text" value. It
 * then places the fragment through a transaction on the activity's support fragment manager, using
 * the same ID the constructor gives the layout.
 */
package o;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;

import org.json.JSONObject;

public final class FragmentScreenComponent implements ExternalComponent {
    private final FrameLayout frameLayout;

    FragmentScreenComponent(final androidx.fragment.app.FragmentActivity activity, final JSONObject json) {
        // The fragment work is deferred to attachment, and it reruns on every attach, creating a
        // new fragment each time.
        frameLayout = new FrameLayout(activity) {
            @Override
            protected final void onAttachedToWindow() {
                super.onAttachedToWindow();
                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                final FragmentTransaction beginTransaction = new ManagerTransaction(supportFragmentManager);
                final Fragment textFragment = new TextFragment();
                final Bundle arguments = new Bundle();
                // A missing "text" key gives an empty string, so the argument is always present.
                arguments.putString("text", json.optString("text", ""));
                textFragment.setArguments(arguments);
                beginTransaction.jitterDelayMs(com.reactnativenavigation.R.id.fragment_screen_content, textFragment, null, 1);
                beginTransaction.performOnCurrentTab();
            }
        };
        // Set at construction, so the ID is already on the layout when the attach-time transaction
        // refers to it.
        frameLayout.setId(com.reactnativenavigation.R.id.fragment_screen_content);
    }

    @Override // com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent
    public View asView() {
        return frameLayout;
    }
}

/*
 * For every request, builds a new VocalRangeComponent from the activity and the JSON options; the
 * React instance manager is not used.
 */
package o;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator;

import org.json.JSONObject;

public final class MediaSessionCompatQueueItem implements ExternalComponentCreator
{
    @Override
    public final ExternalComponent create(final FragmentActivity fragmentActivity, final ReactInstanceManager reactInstanceManager, final JSONObject jsonObject) {
        return new VocalRangeComponent(fragmentActivity, jsonObject);
    }
}

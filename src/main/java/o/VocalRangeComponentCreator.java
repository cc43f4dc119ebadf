/*
 * Builds the external component for this screen from the activity and the JSON options, without
 * using the React instance manager.
 */
package o;

import com.facebook.react.ReactInstanceManager;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator;

import org.json.JSONObject;

public final class VocalRangeComponentCreator implements ExternalComponentCreator {

    @Override
    public final ExternalComponent create(androidx.fragment.app.FragmentActivity fragmentActivity, ReactInstanceManager reactInstanceManager, JSONObject jSONObject) {
        // Each call constructs a new component instance.
        return new VocalPitchTunerExternalComponent(fragmentActivity, jSONObject);
    }
}

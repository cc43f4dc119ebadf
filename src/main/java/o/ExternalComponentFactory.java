/*
 * Creator that the navigation library calls for external components; each create call returns a
 * new ExternalScreenComponent built from the activity and the JSON options, and never uses the
 * React instance manager.
 */
package o;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponent;
import com.reactnativenavigation.viewcontrollers.externalcomponent.ExternalComponentCreator;

import org.json.JSONObject;

public final class ExternalComponentFactory implements ExternalComponentCreator {
  @Override
  public final ExternalComponent create(final FragmentActivity fragmentActivity, final ReactInstanceManager reactInstanceManager, final JSONObject jsonObject) {
    return new ExternalScreenComponent(fragmentActivity, jsonObject);
  }
}

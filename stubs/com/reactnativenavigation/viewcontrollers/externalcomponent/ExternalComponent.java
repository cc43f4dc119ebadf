/* Stand-in for react-native-navigation (npm react-native-navigation), which is not served here: only the members the project calls. */
package com.reactnativenavigation.viewcontrollers.externalcomponent;

import android.view.View;

public interface ExternalComponent {
    View asView();
}

/* Stand-in for react-native-navigation (npm react-native-navigation), which is not served here: only the members the project calls. */
package com.reactnativenavigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The host activity: makes itself the React context's current activity while it is shown. */
public class NavigationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationApplication) getApplication()).getReactInstanceManager().getCurrentReactContext().setCurrentActivity(this);
    }
}

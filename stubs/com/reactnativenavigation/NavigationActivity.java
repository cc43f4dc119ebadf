/* Stand-in for react-native-navigation (npm react-native-navigation), which is not served here: only the members the project calls. */
package com.reactnativenavigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

/** The host activity: makes itself the React context's current activity while it is shown. */
public class NavigationActivity extends AppCompatActivity implements PermissionAwareActivity {
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationApplication) getApplication()).getReactInstanceManager().getCurrentReactContext().setCurrentActivity(this);
    }

    /** Asks the system for the permissions; the result goes to the listener. */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}

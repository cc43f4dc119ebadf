/* Stand-in for react-native-navigation (npm react-native-navigation), which is not served here: only the members the project calls. */
package com.reactnativenavigation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import org.json.JSONObject;

import java.util.ArrayDeque;

/**
 * The host activity: makes itself the React context's current activity while it is shown, and is the
 * navigator's stack: a pushed external component's screen is shown over it until back pops it.
 */
public class NavigationActivity extends AppCompatActivity implements PermissionAwareActivity {
    private PermissionListener permissionListener;
    private final ArrayDeque<View> pushed = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NavigationApplication) getApplication()).getReactInstanceManager().getCurrentReactContext().setCurrentActivity(this);
    }

    /** JavaScript's Navigation.push of an external component: creates it by its registered name with the props. */
    public void push(String name, JSONObject props) {
        NavigationApplication app = (NavigationApplication) getApplication();
        View screen = app.getExternalComponents().get(name).create(this, app.getReactInstanceManager(), props).asView();
        pushed.push(screen);
        addContentView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Back pops the screen pushed last; only with nothing pushed does it finish the activity. */
    @Override
    public void onBackPressed() {
        if (pushed.isEmpty()) {
            super.onBackPressed();
        } else {
            View screen = pushed.pop();
            ((ViewGroup) screen.getParent()).removeView(screen);
        }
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

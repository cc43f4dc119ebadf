/*
 * Static full-screen help page: it drops the title bar before the content view is set, inflates
 * one layout and sets fullscreen window flags, with no handlers or state.
 */
package app.core;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class HowSingSharpTokensActivity extends BaseActivity 
{
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_webview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        getApplication();
    }
}

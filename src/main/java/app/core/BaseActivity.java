/*
 * Base activity for the app's screens. Its resume and stop callbacks report visibility to the
 * application object through its counter and session methods, and a lazily created progress dialog
 * is shared by the show and hide helpers. initScreenMetrics turns the display metrics into scale
 * factors that addScaledView then uses to size and place children. Subclasses must call
 * initScreenMetrics before addScaledView; until then every scale field is 0 and all sizes and
 * margins collapse to 0. On destroy, the view tree under rootView is torn down before the base
 * class finishes.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.zenrenor.singsharp.core.SingSharpApplication;

import app.core.u2a2;

public class BaseActivity extends Activity {
    /**
     * Built on the first showProgress call and reused after that; null until then.
     */
    private ProgressDialog progressDialog;
    /**
     * Subclasses assign this in onCreate; if it stays null, onDestroy skips the view teardown.
     */
    public View rootView = null;
    float density = 0.0f;
    int screenWidth = 0;
    int screenHeight = 0;
    float scale = 0.0f;
    float uiScale = 0.0f;
    /**
     * Starts true so the first onResume is counted. onPause clears it and onStop sets it again, so
     * resuming after a pause with no stop does not increment the counter a second time.
     */
    private boolean stopped = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (this.rootView != null) {
            // Runs before super.onDestroy so drawable callbacks are cleared while the views still
            // exist.
            recycleViews(this.rootView);
        }
        this.rootView = null;
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses any progress dialog still showing when the screen returns.
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // Returning from a stopped state: count this activity and update the session
        if (this.stopped) {
            SingSharpApplication context = (SingSharpApplication) getApplication();
            // Pairs with releaseCounter in onStop; updateSession gets true whenever the counter
            // ends up above 0.
            context.counter++;
            if (context.counter > 0) {
                context.updateSession(true);
            } else {
                context.updateSession(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        SingSharpApplication context = (SingSharpApplication) getApplication();
        context.releaseCounter();
        this.stopped = true;
    }

    /** Detaches background drawables and removes child views so they can be collected. */
    private void recycleViews(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        // AdapterView is skipped because its children come from its adapter, and its
        // removeAllViews throws UnsupportedOperationException.
        if ((v instanceof ViewGroup) && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are handled depth first, before their parent removes them.
                recycleViews(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }

    /** Scale relative to a 320x480 dp screen; the UI scale is capped at 1.5. */
    protected final void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.density = dm.density;
        // Example: 1080x1920 px at density 3 is 360x640 dp, so the ratios are 1.125 and 1.333 and
        // scale becomes 1.125. At 1600x2560 px and density 2, scale is 2.5 but uiScale stops at
        // 1.5.
        float wScale = this.screenWidth / this.density;
        float wScale2 = wScale / 320.0f;
        float hScale = this.screenHeight / this.density;
        float hScale2 = hScale / 480.0f;
        if (wScale2 < hScale2) {
            this.scale = wScale2;
        } else {
            this.scale = hScale2;
        }
        if (this.scale > 1.5f) {
            this.uiScale = 1.5f;
        } else {
            this.uiScale = this.scale;
        }
    }

    /** Adds a view centred on the scaled position; -2 (wrap content) sizes are left unscaled. */
    protected final void addScaledView(View child, int posX, int posY, int width, int height, FrameLayout layout) {
        if (width != -2) {
            // Sizes use the capped uiScale, while positions use the uncapped scale. Example: width
            // 100 with uiScale 1.125 and density 3 gives 338 px; posX 160 gives a centre of 540
            // px, so leftMargin is 540 - 169 = 371.
            width = Math.round(width * this.uiScale * this.density);
        }
        if (height != -2) {
            height = Math.round(height * this.uiScale * this.density);
        }
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width, height);
        if (width != -2) {
            params2.leftMargin = Math.round((posX * this.scale * this.density) - (params2.width / 2.0f));
        } else {
            // With wrap content the position is used as the left or top edge, because the final
            // size is not known yet.
            params2.leftMargin = Math.round(posX * this.scale * this.density);
        }
        if (height != -2) {
            params2.topMargin = Math.round((posY * this.scale * this.density) - (params2.height / 2.0f));
        } else {
            params2.topMargin = Math.round(posY * this.scale * this.density);
        }
        layout.addView(child, params2);
    }

    protected final void trackEvent(String category, String action, String label) {
        ((SingSharpApplication) getApplication()).logEvent(category, action, label);
    }

    protected final void trackTimedEvent(String category, String action, String label, long durationMs) {
        ((SingSharpApplication) getApplication()).logTimedEvent(category, action, label, durationMs);
    }

    public final void showWait() {
        showProgress();
    }

    public final boolean hasPermission(String permission) {
        // True only when u2a2.ˋ returns 0 for this activity and permission.
        return u2a2.ˋ(this, permission) == 0;
    }

    protected final boolean isProgressShowing() {
        if (this.progressDialog != null) {
            return this.progressDialog.isShowing();
        }
        return false;
    }

    protected void showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Please wait…");
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.show();
        // Styling is applied after show() on every call, not only when the dialog is first built.
        AppUtils.styleProgressDialog(this, this.progressDialog);
    }

    protected void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}

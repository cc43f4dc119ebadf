/*
 * Wraps either an AndroidX or a platform Fragment in one object, so callers can start activities
 * for results and reach the host Activity without knowing which kind they hold. Each constructor
 * sets one field, and both methods try supportFragment first, then platformFragment.
 */
package o;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

public final class FragmentHost
{
    /**
     * Both fields are public and mutable; if both are set, the support fragment always takes
     * precedence.
     */
    public Fragment platformFragment;
    public androidx.fragment.app.Fragment supportFragment;
    
    public FragmentHost(final androidx.fragment.app.Fragment supportFragment) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(supportFragment, "");
        this.supportFragment = supportFragment;
    }
    
    public FragmentHost(final Fragment platformFragment) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(platformFragment, "");
        this.platformFragment = platformFragment;
    }
    
    /**
     * Does nothing when both fields are null, so the request is silently dropped.
     */
    public final void startActivityForResult(final Intent intent, final int n) {
        final androidx.fragment.app.Fragment supportFragment = this.supportFragment;
        if (supportFragment != null) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, n);
            }
        }
        else {
            final Fragment platformFragment = this.platformFragment;
            if (platformFragment != null) {
                platformFragment.startActivityForResult(intent, n);
            }
        }
    }
    
    public final Activity getHostActivity() {
        final androidx.fragment.app.Fragment supportFragment = this.supportFragment;
        if (supportFragment != null) {
            if (supportFragment != null) {
                return supportFragment.getActivity();
            }
        }
        else {
            final Fragment platformFragment = this.platformFragment;
            if (platformFragment != null) {
                return platformFragment.getActivity();
            }
        }
        // Reached only when both fields are null; callers must also expect null from a fragment's
        // getActivity while it is detached.
        return null;
    }
}

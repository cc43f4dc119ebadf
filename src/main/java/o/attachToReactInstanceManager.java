/*
 * Forwards NavigationModule1 updates into a setupInnerContourPaint target. It throws if the caller
 * is not on the target's playback looper thread. It then stores the new value and notifies the
 * target's change listener, but only when the value is not equal to the one already held.
 */
package o;

import android.os.Looper;

public final class attachToReactInstanceManager implements addNetworkExtrasBundle.createTranslationAppearAnimator {
    public final setupInnerContourPaint jitterDelayMs;

    public attachToReactInstanceManager(setupInnerContourPaint target) {
        this.jitterDelayMs = target;
    }

    @Override
    public final void jitterDelayMs(NavigationModule1 navigationModule1) {
        setupInnerContourPaint target = this.jitterDelayMs;
        Looper myLooper = Looper.myLooper();
        Looper looper = target.createTranslationAppearAnimator;
        // Only the playback looper may deliver updates
        if (looper != myLooper) {
            // Thread names are read only to build the message, and a missing looper is reported as
            // "null".
            String name = looper == null ? "null" : looper.getThread().getName();
            String name2 = myLooper != null ? myLooper.getThread().getName() : "null";
            String str = "Current looper (" + name2 + ") is not the playback looper (" + name + ")";
            throw new IllegalStateException(str);
        }
        // Because equals is used, repeating an equal value never fires the listener. The field is
        // written before the callback, so the listener sees the new value.
        if (!navigationModule1.equals(target.currentModule)) {
            target.currentModule = navigationModule1;
            canReuseUpdatedViewHolder.performOnCurrentTab changeListener = target.changeListener;
            if (changeListener != null) {
                changeListener.performOnCurrentTab();
            }
        }
    }
}

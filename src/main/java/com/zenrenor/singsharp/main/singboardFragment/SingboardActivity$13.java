/*
 * Handles a press of the button labelled play_pause_btn. It first reports the press by invoking a
 * static method found through reflection. Then it either restarts the session or delegates to the
 * activity's performOnCurrentTab dispatcher. A restart happens when writeProto is set and
 * completed is true; otherwise the dispatcher gets the activity as its single argument. Any
 * failure, including one from reflection, is rethrown unchecked.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ReflectionCache;

final class SingboardActivity$13 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$13(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            try {
                // Logs the event through the reflectively loaded logger
                Object[] args = {"SingboardActivity", "play_pause_btn press"};
                // The resolved Method is cached under the same integer key that the other handlers
                // use, so the class lookup and getMethod run only until one of them has stored it.
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    int i = ExpandableListView.getPackedPositionChild(0L) + 8;
                    char c = (char) (19371 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    float length = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(i, c, length > 0.0F ? 1 : length == 0.0F ? 0 : -1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflection wraps the invoked method's own exception in
                // InvocationTargetException; rethrowing getCause surfaces the original failure,
                // and a failure with no cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SingboardActivity activity = this.activity;
            // A completed session with song data present restarts instead of going to the
            // dispatcher; the return skips the call below.
            if (activity.writeProto != null && activity.completed) {
                activity.restart(Boolean.TRUE);
                return;
            }
            // The identity hash of the activity is passed as the last argument, as in the handlers
            // that react to a playing track.
            SingboardActivity.performOnCurrentTab(new Object[]{activity}, 414023945, -414023940,
                    System.identityHashCode(activity));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets a checked Throwable escape a method that declares none: the cast to T is erased, so the
     * original exception propagates unchanged and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

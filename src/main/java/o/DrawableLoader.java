/*
 * Loads a drawable from a target context through a chain of fallbacks. DrawableResolver is tried
 * first, wrapped in a ThemedContextWrapper when a theme is given. A NoClassDefFoundError clears
 * the static flag, so every later call in the process skips the resolver. A missing resource, or a
 * disabled resolver, ends in ResourcesCompat.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    private static volatile boolean vectorSupported = true;

    public static Drawable loadVectorOrFallback(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if (vectorSupported) {
                return DrawableResolver.getDrawable(theme != null ? new ThemedContextWrapper(targetContext, theme) : targetContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            // Resolver classes are missing; stop trying them
            vectorSupported = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown only when both contexts share a package name. Otherwise
            // the drawable is loaded through ContextDrawableCompat.
            if (context.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return ContextDrawableCompat.getDrawable(targetContext, resId);
        } catch (Resources.NotFoundException e) {
            // Fall through to the plain resources lookup
        }
        // A null theme defaults to the target context's own theme.
        if (theme == null) {
            theme = targetContext.getTheme();
        }
        return ResourcesCompat.getDrawable(targetContext.getResources(), resId, theme);
    }
}

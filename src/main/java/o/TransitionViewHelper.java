/*
 * Helpers for view transitions: alpha scaled against a non-transition alpha saved in a view tag,
 * matrices mapping between a view's local space and its topmost View ancestor's, and reflective
 * access to View's hidden setFrame and mViewFlags. Each reflective lookup runs once per process
 * and is cached in static fields guarded by fetched flags; when a lookup fails the matching call
 * does nothing.
 */
package o;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class TransitionViewHelper {
    private static boolean fetchedSetFrame = false;
    private static Method setFrameMethod = null;
    private static boolean fetchedViewFlags = false;
    private static Field mViewFlagsField = null;

    TransitionViewHelper() {
    }

    public void setTransitionAlpha(View savedView, float alpha) {
        Float savedAlpha = (Float) savedView.getTag(com.reactnativenavigation.R.id.save_non_transition_alpha);
        if (savedAlpha != null) {
            // Scales by the saved alpha, so saved 0.5 with alpha 0.4 gives 0.2.
            savedView.setAlpha(savedAlpha.floatValue() * alpha);
        } else {
            savedView.setAlpha(alpha);
        }
    }

    public float getTransitionAlpha(View view) {
        Float saveAlpha = (Float) view.getTag(com.reactnativenavigation.R.id.save_non_transition_alpha);
        if (saveAlpha != null) {
            // Divides the saved alpha back out, so 0.2 with saved 0.5 reads as 0.4.
            return view.getAlpha() / saveAlpha.floatValue();
        }
        return view.getAlpha();
    }

    public void saveNonTransitionAlpha(View view) {
        // Only the first save is kept, so repeated calls cannot overwrite the original with a
        // transition-modified alpha.
        if (view.getTag(com.reactnativenavigation.R.id.save_non_transition_alpha) == null) {
            view.setTag(com.reactnativenavigation.R.id.save_non_transition_alpha, Float.valueOf(view.getAlpha()));
        }
    }

    public void restoreNonTransitionAlpha(View view) {
        // The tag is cleared only when the view is VISIBLE (0); otherwise the saved alpha stays.
        if (view.getVisibility() == 0) {
            view.setTag(com.reactnativenavigation.R.id.save_non_transition_alpha, null);
        }
    }

    /**
     * Recurses to the topmost View ancestor first, then pre-multiplies each level's scroll,
     * position and own transform, so the matrix maps local points to that ancestor's coordinates.
     */
    public void transformToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            transformToGlobal(parentView, matrix);
            // Scrolling shifts content opposite to the scroll, hence the negated offsets.
            matrix.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }
    }

    /**
     * Mirrors transformToGlobal with post-multiplication and opposite offsets, mapping ancestor
     * coordinates into this view's local space.
     */
    public void transformToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            transformToLocal(parentView, matrix);
            matrix.postTranslate((float) parentView.getScrollX(), (float) parentView.getScrollY());
        }
        matrix.postTranslate((float) (-view.getLeft()), (float) (-view.getTop()));
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            // A non-invertible view matrix, such as zero scale, is skipped, leaving that level's
            // transform out.
            if (viewMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }

    public void setFrame(View view, int fromX, int fromY, int toX, int toY) {
        ensureSetFrame();
        if (setFrameMethod != null) {
            try {
                // The four values go in order to the hidden method's four int parameters.
                setFrameMethod.invoke(view, new Object[]{Integer.valueOf(fromX), Integer.valueOf(fromY), Integer.valueOf(toX), Integer.valueOf(toY)});
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e2) {
                // Access failures are swallowed, but an exception thrown inside setFrame is
                // rethrown unchecked with its own cause.
                throw new RuntimeException(e2.getCause());
            }
        }
    }

    // Writes the given bits into the view's private flags, replacing the visibility bits (0xc).
    public void setViewFlags(View view, int viewFlags) {
        if (!fetchedViewFlags) {
            try {
                mViewFlagsField = View.class.getDeclaredField("mViewFlags");
                mViewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
            }
            // Set even after a failed lookup so the reflection is never retried.
            fetchedViewFlags = true;
        }
        if (mViewFlagsField != null) {
            try {
                // Existing bits outside 0xc are kept and all of viewFlags is ORed in; existing 0x4
                // with viewFlags 0x8 gives 0x8.
                mViewFlagsField.setInt(view, viewFlags | (mViewFlagsField.getInt(view) & ~0xc));
            } catch (IllegalAccessException e2) {
            }
        }
    }

    // Looks up the hidden View.setFrame(int, int, int, int) once.
    private void ensureSetFrame() {
        if (!fetchedSetFrame) {
            try {
                Class<?> intType = Integer.TYPE;
                setFrameMethod = View.class.getDeclaredMethod("setFrame", new Class[]{intType, intType, intType, intType});
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            // Set even when the method is absent, so later calls skip the lookup and setFrame does
            // nothing.
            fetchedSetFrame = true;
        }
    }
}

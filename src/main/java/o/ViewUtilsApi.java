/*
 * View helper that forwards transition alpha, transition visibility, frame bounds and matrix
 * transforms straight to the View's own equivalent methods.
 */
package o;

import android.graphics.Matrix;
import android.view.View;

class ViewUtilsApi extends ViewUtilsBase {
    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void getMatrixToGlobal(View view, Matrix matrix) {
        // Both matrix methods modify the passed-in Matrix in place rather than returning a new
        // one.
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void getMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}

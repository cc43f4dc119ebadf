/*
 * Resets the offset matrix to a translation onto the content area's bottom-left corner.
 */
package app.core;

import android.graphics.Matrix;

public final class MatrixOffsetTransformer extends MatrixTransformer {

    public MatrixOffsetTransformer(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public final void prepareMatrixOffset() {
        offsetMatrix.reset();
        Matrix matrix = offsetMatrix;

        float left = viewPortHandler.contentRect.left;

        float height = viewPortHandler.chartHeight;
        float offset = viewPortHandler.chartHeight - viewPortHandler.contentRect.bottom;

        // height - offset equals contentRect.bottom: height 500 and bottom 450 give offset 50 and
        // a shift of 450.
        matrix.postTranslate(left, height - offset);
    }

}

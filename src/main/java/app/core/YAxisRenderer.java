/*
 * Draws an axis whose entries spread horizontally across the content area: it picks the visible
 * range, then draws labels, the axis line, vertical grid lines and vertical limit lines. Values
 * become pixels through the transformer's value matrix, then the viewport touch matrix, then the
 * offset matrix. The render methods read axis.entries and axis.entryCount and reuse the inherited
 * paints, setting them again on each call.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public final class YAxisRenderer extends AxisRenderer {

    public YAxisRenderer(ViewPortHandler viewPortHandler, AxisEnums axisEnums, MatrixTransformer matrixTransformer) {
        super(viewPortHandler, axisEnums, matrixTransformer);
        limitLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void computeAxis(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;

        // When the content area is taller than 10 pixels and the chart is not fully zoomed out,
        // the range becomes the values under the top-left and top-right content corners, so a view
        // showing 20 to 80 passes 20 and 80 instead of the full data range.
        if ((viewPortHandler.contentRect.height() > 10) && !viewPortHandler.isFullyZoomedOut()) {

            PointD pointMin = transformer.getValuesByTouchPoint(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top);
            PointD pointMax = transformer.getValuesByTouchPoint(viewPortHandler.contentRect.right, viewPortHandler.contentRect.top);

            min = (float) pointMin.x;
            max = (float) pointMax.x;
        }

        computeAxisValues(min, max);
    }

    @Override
    public final void renderAxisLabels(Canvas canvas) {

        if (!axis.isEnabled() || !axis.isDrawLabels()) return;

        // Two slots per entry, as mapPoints expects; only the even slots get values, and the odd
        // ones stay 0 and go unused.
        float[] transformedPositions = new float[axis.entryCount * 2];

        for (int i = 0; i < transformedPositions.length; i += 2) {
            // only fill x values
            transformedPositions[i] = axis.entries[i / 2];
        }

        // values -> touch matrix -> offset, giving pixel positions
        transformer.valueMatrix.mapPoints(transformedPositions);
        transformer.viewPortHandler.getTouchMatrix().mapPoints(transformedPositions);
        transformer.offsetMatrix.mapPoints(transformedPositions);

        // labelPaint is shared, so its settings are set again here, and CENTER puts the middle of
        // each label on its entry's x.
        labelPaint.setTypeface(null);
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setColor(axis.textColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        float xOffset = ChartUtils.convertDpToPixel(2.5f);
        float yOffset = ChartUtils.calcTextHeight(labelPaint, "Q");

        float x;
        // x is the vertical position of the label baseline. For LEFT it is the content top minus a
        // 2.5dp gap. Otherwise it is the content bottom plus one text height and the gap, so a
        // bottom of 400, text height 12 and a 5-pixel gap give 417.
        if (axis.position == AxisEnums.AxisPosition.LEFT) {
            if (axis.boundary == AxisEnums.AxisBoundary.OUTSIDE_CHART) {
                x = viewPortHandler.contentRect.top;
            } else {
                x = viewPortHandler.contentRect.top;
            }

            x = x - xOffset;

        }
        else {
            // AXIS RIGHT

            if (axis.boundary == AxisEnums.AxisBoundary.OUTSIDE_CHART) {
                x = viewPortHandler.contentRect.bottom;
            } else {
                // AXIS RIGHT INSIDE
                x = viewPortHandler.contentRect.bottom;
            }

            x = x + yOffset + xOffset;

        }

        // drawLabels subtracts the axis label offset from this baseline.
        drawLabels(canvas, x, transformedPositions, axis.getLabelOffset());
    }

    @Override
    public final void renderAxisLine(Canvas canvas) {
        if (!axis.isEnabled() || !axis.isDrawAxisLine()) return;

        axisLinePaint.setColor(axis.axisLineColor);
        axisLinePaint.setStrokeWidth(axis.axisLineWidth);

        // A horizontal line across the content width, on the top edge for LEFT and on the bottom
        // edge otherwise.
        if (axis.position == AxisEnums.AxisPosition.LEFT) {
                canvas.drawLine(
                        viewPortHandler.contentRect.left, viewPortHandler.contentRect.top,
                        viewPortHandler.contentRect.right, viewPortHandler.contentRect.top, axisLinePaint);
        } else {
            canvas.drawLine(
                    viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom,
                    viewPortHandler.contentRect.right, viewPortHandler.contentRect.bottom, axisLinePaint);
        }
    }

    @Override
    protected final void drawLabels(Canvas canvas, float pos, float[] positions, float offset) {

        labelPaint.setTypeface(null);
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setColor(axis.textColor);

        int from;
        int to;

        from = 0;
        to = axis.entryCount;

        // positions[i << 1] is the pixel x of entry i; with the last-entry label turned off and
        // five entries, labels 0 to 3 are drawn.
        for (int i = from; i < to; i++) {

            String label = axis.getFormattedLabel(i);

            if (!axis.isDrawLastEntryLabel() && i >= (axis.entryCount - 1)) return;

            canvas.drawText(label, positions[i << 1], pos - offset, labelPaint);
        }
    }

    @Override
    public final void renderGridLines(Canvas canvas) {
        if (!axis.isDrawGridLines() || !axis.isEnabled()) return;

        float[] position = new float[2];

        gridPaint.setColor(axis.gridColor);
        gridPaint.setStrokeWidth(axis.gridLineWidth);

        // One vertical line per entry across the full content height; position[0] is refilled on
        // each pass because mapPoints overwrites the array in place.
        for (int i = 0; i < axis.entryCount; i++) {

            // x-values
            position[0] = axis.entries[i];
            transformer.valueMatrix.mapPoints(position);
            transformer.viewPortHandler.getTouchMatrix().mapPoints(position);
            transformer.offsetMatrix.mapPoints(position);

            canvas.drawLine(position[0], viewPortHandler.contentRect.top, position[0], viewPortHandler.contentRect.bottom, gridPaint);
        }

    }

    @Override
    public final void renderLimitLines(Canvas canvas) {
        List<LimitLine> limitLines = axis.limitLines;

        // A null or empty list draws nothing, and disabled lines are skipped below.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = new float[4];

        Path limitLinePath = new Path();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (!l.isEnabled()) continue;

            // draw limit-lines

            pts[0] = l.getLimit();
            pts[2] = l.getLimit();

            // Only the mapped x values are kept, since the y slots are overwritten with the
            // content edges right after mapping.
            transformer.valueMatrix.mapPoints(pts);
            transformer.viewPortHandler.getTouchMatrix().mapPoints(pts);
            transformer.offsetMatrix.mapPoints(pts);

            pts[1] = viewPortHandler.contentRect.top;
            pts[3] = viewPortHandler.contentRect.bottom;

            limitLinePath.moveTo(pts[0], pts[1]);
            limitLinePath.lineTo(pts[2], pts[3]);

            // The paint is set per line because each limit line has its own color, dash effect and
            // width.
            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(l.getLineColor());
            limitLinePaint.setPathEffect(l.getDashPathEffect());
            limitLinePaint.setStrokeWidth(l.getLineWidth());

            canvas.drawPath(limitLinePath, limitLinePaint);

            // The reset keeps this segment out of the next line's path.
            limitLinePath.reset();
        }
    }

}

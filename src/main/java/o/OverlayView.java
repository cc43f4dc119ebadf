/*
 * Draws a stroked rectangle outline for each Overlay in its list, each in that overlay's color.
 * setOverlays replaces the list and invalidates the view so onDraw runs again. onDraw converts
 * every bound from dp to pixels with the window display metrics before drawing.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.facebook.react.uimanager.DisplayMetricsHolder;

import java.util.ArrayList;
import java.util.List;

public class OverlayView extends View {

    private final Paint paint = new Paint();


    /**
     * Starts empty so nothing is drawn until setOverlays; the list handed in is kept by reference
     * and must not be null.
     */
    private List<OverlayView.Overlay> overlays = new ArrayList<>();

    public static final class Overlay {

        final int color;
        /**
         * Given in dp, not pixels; onDraw scales it.
         */
        final RectF bounds;


        public Overlay(int color, RectF bounds) {
            this.color = color;
            this.bounds = bounds;
        }
    }

    public OverlayView(final Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is in pixels, unlike the overlay bounds.
        paint.setStrokeWidth(6f);
    }
    public void setOverlays(final List<Overlay> overlays) {
        this.overlays = overlays;
        invalidate();
    }


    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (overlays.isEmpty()) {
            return;
        }
        for (final OverlayView.Overlay overlay : overlays) {
            paint.setColor(overlay.color);
            // Each edge is scaled separately, e.g. a left of 10 dp at density 2 becomes 20 px.
            canvas.drawRect(new RectF(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,overlay.bounds.left,DisplayMetricsHolder.getWindowDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,overlay.bounds.top, DisplayMetricsHolder.getWindowDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, overlay.bounds.right, DisplayMetricsHolder.getWindowDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, overlay.bounds.bottom, DisplayMetricsHolder.getWindowDisplayMetrics())
            ), paint);
        }
    }
}

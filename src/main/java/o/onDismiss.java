/*
 * Draws a shadow around rectangular bounds. The corner shape is kept in a Path, stamped at each
 * corner by translating and rotating the canvas, and joined by edge rectangles where the sides are
 * long enough. onBoundsChange sets dirty, so the next draw rebuilds the path and content
 * rectangle. The static padding helpers compute how far a shadow of a given size and corner radius
 * reaches, optionally adding the corner's cut-in.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

final class onDismiss extends Drawable {
    /**
     * A point at 45 degrees on a corner arc lies radius × (1 − COS_45), about 0.29 × radius, in
     * from each straight edge.
     */
    private static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    private Paint cornerPaint;
    private int shadowSize;
    private ColorStateList tint;
    private float rawBorderWidth;
    private boolean pendingUpdate;
    private float maxShadowSize;
    private float cornerRadius;
    /**
     * Reused across rebuilds: reset rather than reallocated.
     */
    private Path path;
    private boolean dirty;
    private RectF contentBounds = new RectF();
    private Paint edgePaint;
    private float rawMaxCornerRadius;
    private Paint shadowPaint;

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        throw null;
    }

    @Override // android.graphics.drawable.Drawable
    protected final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Marks the path stale so it is rebuilt on the next draw instead of on every bounds
        // change.
        this.dirty = true;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean getPadding(Rect rect) {
        // Both values are the ceiling of zero, so every side is set to 0 and true is returned.
        int verticalPadding = (int) Math.ceil(0.0d);
        int horizontalPadding = (int) Math.ceil(0.0d);
        rect.set(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return true;
    }

    static float calculateHorizontalPadding(float shadowSize, float radius, boolean useCornerPadding) {
        if (useCornerPadding) {
            // Shadow 4 and radius 10 give 4 + 0.29 × 10 ≈ 6.93; without corner padding the result
            // is just 4.
            return (float) (shadowSize + ((1.0d - COS_45) * radius));
        }
        return shadowSize;
    }

    static float calculateVerticalPadding(float shadowSize, float radius, boolean useCornerPadding) {
        if (useCornerPadding) {
            // Vertical padding scales the shadow by 1.5: shadow 4 and radius 10 give 6 + 2.93 ≈
            // 8.93, or 6 without corner padding.
            return (float) (1.5f * shadowSize + ((1.0d - COS_45) * radius));
        }
        return 1.5f * shadowSize;
    }

    @Override // android.graphics.drawable.Drawable
    protected final boolean onStateChange(int[] state) {
        throw null;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        return super.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if (this.dirty) {
            Rect bounds = getBounds();
            this.contentBounds.set(bounds.left + 0.0f, bounds.top + 0.0f, bounds.right, bounds.bottom);
            RectF innerBounds = new RectF(-0.0f, -0.0f, 0.0f, 0.0f);
            RectF outerBounds = new RectF(innerBounds);
            outerBounds.inset(-0.0f, -0.0f);
            Path path = this.path;
            // The path is created on the first rebuild and reset on later ones.
            if (path == null) {
                this.path = new Path();
            } else {
                path.reset();
            }
            this.path.setFillType(Path.FillType.EVEN_ODD);
            this.path.moveTo(-0.0f, 0.0f);
            this.path.rLineTo(-0.0f, 0.0f);
            // The outer arc runs from the left (180°) to the top, and the inner arc runs back the
            // other way, so closing them forms a quarter-ring for a top-left corner.
            this.path.arcTo(outerBounds, 180.0f, 90.0f, false);
            this.path.arcTo(innerBounds, 270.0f, -90.0f, false);
            this.path.close();
            throw new ArithmeticException();
        }
        // Shifts the whole shadow down by half the maximum shadow size.
        canvas.translate(0.0f, this.maxShadowSize / 2.0f);
        // With shadowSize 4 and maxShadowSize 8, cornerOffset is 8, doubleOffset is 16, and a
        // width of 100 leaves 84 for each horizontal edge.
        float cornerOffset = this.shadowSize + 0.0f + (this.maxShadowSize / 2.0f);
        float width = this.contentBounds.width();
        float doubleOffset = cornerOffset * 2.0f;
        // edges are only drawn where the corners leave room for them
        boolean drawHorizontalEdges = width - doubleOffset > 0.0f;
        boolean drawVerticalEdges = this.contentBounds.height() - doubleOffset > 0.0f;

        // top-left corner
        int topLeftSave = canvas.save();
        RectF topLeftBounds = this.contentBounds;
        // Puts the origin at the arc centre, cornerOffset in from the corner, so the path lands in
        // the corner.
        canvas.translate(topLeftBounds.left + cornerOffset, topLeftBounds.top + cornerOffset);
        canvas.drawPath(this.path, this.shadowPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0.0f, -0.0f, this.contentBounds.width() - doubleOffset, -0.0f, null);
        }
        // Restoring undoes this corner's translate and rotate, so each corner starts from the
        // shared shift above.
        canvas.restoreToCount(topLeftSave);

        // bottom-right corner
        int bottomRightSave = canvas.save();
        RectF bottomRightBounds = this.contentBounds;
        canvas.translate(bottomRightBounds.right - cornerOffset, bottomRightBounds.bottom - cornerOffset);
        // A 180° turn makes the top-left-shaped path face the bottom-right, with local x running
        // left along the bottom.
        canvas.rotate(180.0f);
        canvas.drawPath(this.path, this.shadowPaint);
        if (drawHorizontalEdges) {
            canvas.drawRect(0.0f, -0.0f, this.contentBounds.width() - doubleOffset, 0.0f, null);
        }
        canvas.restoreToCount(bottomRightSave);

        // bottom-left corner
        int bottomLeftSave = canvas.save();
        RectF bottomLeftBounds = this.contentBounds;
        canvas.translate(bottomLeftBounds.left + cornerOffset, bottomLeftBounds.bottom - cornerOffset);
        // After 270° the local x axis runs up the left side, so this edge's length comes from the
        // height.
        canvas.rotate(270.0f);
        canvas.drawPath(this.path, this.shadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0.0f, -0.0f, this.contentBounds.height() - doubleOffset, -0.0f, null);
        }
        canvas.restoreToCount(bottomLeftSave);

        // top-right corner
        int topRightSave = canvas.save();
        RectF topRightBounds = this.contentBounds;
        canvas.translate(topRightBounds.right - cornerOffset, topRightBounds.top + cornerOffset);
        // At 90° the local x axis runs down the right side.
        canvas.rotate(90.0f);
        canvas.drawPath(this.path, this.shadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0.0f, -0.0f, this.contentBounds.height() - doubleOffset, -0.0f, null);
        }
        canvas.restoreToCount(topRightSave);

        canvas.translate(0.0f, -0.0f);
        throw null;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }
}

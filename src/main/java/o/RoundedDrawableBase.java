/*
 * Wraps another Drawable and forwards size, opacity, alpha, color filter, bounds and drawing
 * straight to it, while keeping the rounding settings: circle mode, eight corner radii, border
 * color and width, padding and inset-border mode. Every setter that alters geometry sets pathDirty
 * and invalidates. updateBounds takes the transform and bounds from the TransformProvider, or uses
 * identity and its own bounds, then rebuilds finalMatrix and its inverse when an input changed.
 * rebuildPath reads those bounds, so it must run after updateBounds; it rebuilds the border and
 * clip paths only while pathDirty is set.
 */
package o;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public abstract class RoundedDrawableBase extends Drawable implements Roundable, TransformAware
{
    protected float borderWidth;
    /**
     * Maps intrinsic content space to view space: drawableMatrix is applied first, then the
     * transform, then the inset matrix when insetBorder is on.
     */
    final Matrix finalMatrix;
    private RectF bounds;
    private float[] adjustedRadii;

    private Matrix drawableMatrix;

    private RectF drawableBounds;

    private Matrix lastInsetMatrix;
    private final float[] cornerRadii;
    private TransformProvider transformer;
    private float[] insetRadii;

    protected final Path clipPath;

    /**
     * Starts true and is set again each time updateBounds rebuilds finalMatrix.
     */
    protected boolean matrixChanged;

    protected int borderColor = 0;
    protected final Path borderPath;

    private float padding;

    private boolean insetBorder;
    private Matrix lastDrawableMatrix;
    final Matrix inverse;
    private boolean onlyBorder;
    final RectF viewBounds;
    /**
     * Stays true until rebuildPath runs; geometry setters and a change of bounds in updateBounds
     * set it again.
     */
    private boolean pathDirty;

    RoundedDrawableBase(Drawable drawable)
    {
        this.borderWidth = 0.0F;
        this.clipPath = new Path();

        this.matrixChanged = true;

        this.borderPath = new Path();

        this.onlyBorder = false;
        this.pathDirty = true;
        // Eight values, an x/y radius pair per corner, in the layout that Path.addRoundRect
        // expects.
        this.cornerRadii = new float[8];
        this.insetRadii = new float[8];

        this.bounds = new RectF();
        this.lastBounds = new RectF();
        this.viewBounds = new RectF();
        this.drawableBounds = new RectF();
        this.drawableMatrix = new Matrix();
        this.lastDrawableMatrix = new Matrix();
        this.transform = new Matrix();
        this.lastTransform = new Matrix();
        this.inverse = new Matrix();
        this.finalMatrix = new Matrix();

        this.padding = 0.0F;

        this.insetBorder = false;
        this.drawable = drawable;
    }

    @Override
    public final void setCircle(boolean circle)
    {
        // Marks the paths dirty even when the value is unchanged, unlike the border, padding and
        // inset setters below.
        this.circle = circle;
        this.pathDirty = true;
        invalidateSelf();
    }

    @Override
    public final void resetRadii()
    {
        Arrays.fill(this.cornerRadii, 0.0F);
        this.hasRadii = false;
        this.pathDirty = true;
        invalidateSelf();
    }

    @Override
    public final void setRadii(float[] radii)
    {
        // A null array clears the radii, the same as resetRadii.
        if (radii == null)
        {
            Arrays.fill(this.cornerRadii, 0.0F);
            this.hasRadii = false;
        }
        else
        {
            if (!(radii.length == 8)) throw new IllegalArgumentException("radii should have exactly 8 values");

            System.arraycopy(radii, 0, this.cornerRadii, 0, 8);
            boolean hasRadii = false;

            // Any strictly positive value turns rounding on; for example {0,0,4,4,0,0,0,0} gives
            // true, while all zeros or negatives give false.
            for (int i = 0; i < 8; ++i)
            {
                hasRadii |= radii[i] > 0.0F;
            }

            this.hasRadii = hasRadii;
        }

        this.pathDirty = true;

        invalidateSelf();
    }

    @Override
    public final void setBorder(int color, float width)
    {
        // Only a real change of color or width rebuilds the paths and redraws.
        if ((this.borderColor != color) || (this.borderWidth != width))
        {
            this.borderColor = color;
            this.borderWidth = width;
            this.pathDirty = true;
            invalidateSelf();
        }

    }

    @Override
    public final void setPadding(float padding)
    {
        if (this.padding != padding)
        {
            this.padding = padding;
            this.pathDirty = true;
            invalidateSelf();
        }

    }

    @Override
    public final void setInsetBorder(boolean insetBorder)
    {
        if (this.insetBorder != insetBorder)
        {
            this.insetBorder = insetBorder;
            this.pathDirty = true;
            invalidateSelf();
        }

    }

    @Override
    public final void setOnlyBorder(boolean onlyBorder)
    {
        // Only invalidates, since neither path depends on this flag.
        if (this.onlyBorder != onlyBorder)
        {
            this.onlyBorder = onlyBorder;
            invalidateSelf();
        }

    }

    public final boolean isOnlyBorder()
    {
        return this.onlyBorder;
    }

    @Override
    public final void setTransformProvider(TransformProvider transformer)
    {
        this.transformer = transformer;
    }

    protected void updateBounds()
    {
        if (this.transformer != null)
        {
            this.transformer.getTransform(this.transform);
            this.transformer.getBounds(this.bounds);
        }
        else
        {
            this.transform.reset();
            this.bounds.set(getBounds());
        }

        this.viewBounds.set(0.0F, 0.0F, getIntrinsicWidth(), getIntrinsicHeight());
        this.drawableBounds.set(this.drawable.getBounds());
        // Scales the intrinsic-size rectangle onto the wrapped drawable's bounds; for example,
        // intrinsic 100x50 and bounds 0,0,200,100 give a scale of 2.
        this.drawableMatrix.setRectToRect(this.viewBounds, this.drawableBounds, Matrix.ScaleToFit.FILL);

        // Shrinks the content by the border width on each side; for example, bounds 0,0,100,100
        // with width 10 map onto 10,10,90,90, a scale of 0.8 plus a shift of 10.
        if (this.insetBorder)
        {
            if (this.insetBounds == null)
                this.insetBounds = new RectF(this.bounds);
            else
                this.insetBounds.set(this.bounds);

            this.insetBounds.inset(this.borderWidth, this.borderWidth);

            if (this.insetMatrix == null)
                this.insetMatrix = new Matrix();

            this.insetMatrix.setRectToRect(this.bounds, this.insetBounds, Matrix.ScaleToFit.FILL);
        }
        else if (this.insetMatrix != null)
        {
            this.insetMatrix.reset();
        }

        // Rebuild the combined matrix only when one of its inputs changed
        if ((!this.transform.equals(this.lastTransform)) || (!this.drawableMatrix.equals(this.lastDrawableMatrix)) || (
                (this.insetMatrix != null) && (!this.insetMatrix.equals(this.lastInsetMatrix))))
        {

            this.matrixChanged = true;
            // The inverse is kept alongside the transform so view coordinates can be mapped back.
            this.transform.invert(this.inverse);
            this.finalMatrix.set(this.transform);

            if (this.insetBorder)
            {
                this.finalMatrix.postConcat(this.insetMatrix);
            }

            // Pre-concatenation puts drawableMatrix first in point order, giving inset × transform
            // × drawable.
            this.finalMatrix.preConcat(this.drawableMatrix);
            // Storing the inputs lets the next call skip this rebuild when nothing changed.
            this.lastTransform.set(this.transform);
            this.lastDrawableMatrix.set(this.drawableMatrix);

            if (this.insetBorder)
            {
                if (this.lastInsetMatrix == null)
                    this.lastInsetMatrix = new Matrix(this.insetMatrix);
                else
                    this.lastInsetMatrix.set(this.insetMatrix);
            }
            else if (this.lastInsetMatrix != null)
            {
                this.lastInsetMatrix.reset();
            }
        }

        // Only a change of bounds marks the paths dirty here; a change of matrix alone does not.
        if (!this.bounds.equals(this.lastBounds))
        {
            this.pathDirty = true;
            this.lastBounds.set(this.bounds);
        }

    }

    protected final void rebuildPath()
    {
        // Returns at once while nothing has changed, so calling it every frame is cheap.
        if (!this.pathDirty) return;

        this.borderPath.reset();

        // The border is stroked along the middle of its width
        float halfBorderWidth = this.borderWidth / 2.0F;
        // The border stroke is centred on its path, so the path runs half a width inside the
        // bounds; the inset is undone below so that bounds ends unchanged.
        this.bounds.inset(halfBorderWidth, halfBorderWidth);

        if (this.circle)
        {
            float radius = Math.min(this.bounds.width(), this.bounds.height()) / 2.0F;

            this.borderPath.addCircle(this.bounds.centerX(), this.bounds.centerY(), radius, Path.Direction.CW);
        }
        else
        {
            for (int i = 0; i < this.insetRadii.length; ++i)
            {
                // For example, radius 12, padding 2 and border 4 give 12 + 2 - 2 = 12.
                this.insetRadii[i] = (this.cornerRadii[i] + this.padding - this.borderWidth / 2.0F);
            }

            this.borderPath.addRoundRect(this.bounds, this.insetRadii, Path.Direction.CW);
        }

        // Restores bounds before the clip path is built.
        this.bounds.inset(-this.borderWidth / 2.0F, -this.borderWidth / 2.0F);
        this.clipPath.reset();

        // The clip area lies inside the padding and, in inset mode, inside the whole border; for
        // example, padding 2 and border 4 give an inset of 6.
        float padding = this.padding + (this.insetBorder ? this.borderWidth : 0.0F);
        this.bounds.inset(padding, padding);

        if (this.circle)
        {
            this.clipPath.addCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0F, Path.Direction.CW);
        }
        else
        {
            if (this.insetBorder)
            {
                if (this.adjustedRadii == null)
                {
                    this.adjustedRadii = new float[8];
                }
                for (int i = 0; i < this.insetRadii.length; ++i)
                    this.adjustedRadii[i] = (this.cornerRadii[i] - this.borderWidth);
                this.clipPath.addRoundRect(this.bounds, this.adjustedRadii, Path.Direction.CW);
            }
            else
            {
                this.clipPath.addRoundRect(this.bounds, this.cornerRadii, Path.Direction.CW);
            }
        }

        // Undoes the padding inset so bounds match what updateBounds left.
        this.bounds.inset(-padding, -padding);
        this.clipPath.setFillType(Path.FillType.WINDING);
        this.pathDirty = false;
    }

    @Override
    public void setRepeatEdges(boolean repeatEdges) {};

    /**
     * False when no circle, no positive radius and no border apply.
     */
    boolean hasEffect()
    {
        return (this.circle) || (this.hasRadii) || (this.borderWidth > 0.0F);
    }

    /**
     * Keeps the wrapped drawable the same size, and updateBounds copies its bounds into
     * drawableBounds.
     */
    protected void onBoundsChange(Rect bounds) {
        this.drawable.setBounds(bounds);
    }

    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        this.drawable.setColorFilter(color, mode);
    }

    public void setColorFilter(ColorFilter cf) {
        this.drawable.setColorFilter(cf);
    }

    public ColorFilter getColorFilter() {
        return this.drawable.getColorFilter();
    }

    public void clearColorFilter() {
        this.drawable.clearColorFilter();
    }

    public int getAlpha() {
        return this.drawable.getAlpha();
    }

    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    private final Drawable drawable;

    @Override
    public void draw(Canvas canvas)
    {
        // The trace section is opened and closed only while tracing is active.
        if (Tracer.isTracing()) {
            Tracer.beginSection("RoundedDrawable#draw");
        }
        this.drawable.draw(canvas);
        if (Tracer.isTracing())
            Tracer.endSection();
    }

    private boolean circle = false;

    private boolean hasRadii = false;
    private Matrix transform;
    private Matrix lastTransform;
    private Matrix insetMatrix;
    private RectF insetBounds;
    private RectF lastBounds;
}

package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as its value nears the maximum: a grey rim under a
 * coloured bar, cut into equal blocks when a block count is set. It stands in for the library view
 * of this name (Circle-Progress-View, served by no registry here) with the members the app calls.
 */
public class CircleProgressView extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private volatile float currentValue;
    private volatile float maxValue = 100;
    private int blockCount;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(Color.rgb(0x2e, 0x9c, 0xd8));
        setRimWidth(20);
        setBarWidth(20);
    }

    public void setRimWidth(int width) {
        rimPaint.setStrokeWidth(width);
        postInvalidate();
    }

    public void setBarWidth(int width) {
        barPaint.setStrokeWidth(width);
        postInvalidate();
    }

    /** Sets the value shown, kept within 0..maximum; callable from any thread. */
    public void setValue(float value) {
        currentValue = Math.max(0, Math.min(value, maxValue));
        postInvalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setMaxValue(float value) {
        maxValue = value;
        postInvalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    /** Cuts the ring into this many equal blocks with a gap between them; 0 draws it whole. */
    public void setBlockCount(int count) {
        blockCount = count;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Math.max(rimPaint.getStrokeWidth(), barPaint.getStrokeWidth()) / 2;
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        float sweep = maxValue > 0 ? 360f * currentValue / maxValue : 0;
        if (blockCount <= 1) {
            canvas.drawArc(bounds, 0, 360, false, rimPaint);
            canvas.drawArc(bounds, -90, sweep, false, barPaint);
            return;
        }
        float block = 360f / blockCount;
        float gap = Math.min(2f, block / 4);
        for (int i = 0; i < blockCount; i++) {
            float start = -90 + i * block;
            canvas.drawArc(bounds, start, block - gap, false, rimPaint);
            float filled = Math.min(block - gap, sweep - i * block);
            if (filled > 0) {
                canvas.drawArc(bounds, start, filled, false, barPaint);
            }
        }
    }
}

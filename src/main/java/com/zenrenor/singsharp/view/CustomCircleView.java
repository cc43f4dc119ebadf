/*
 * Draws a single circle filled with a radial gradient running from transparent to translucent
 * white at the rim. setCirclePosition moves and resizes the circle, rebuilds the gradient and
 * requests a redraw. Until it is called, the circle sits at the view's origin with radius 100.
 */
package com.zenrenor.singsharp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class CustomCircleView extends View {
    private Paint mPaint;
    private float mCircleX;
    private float mCircleY;
    private float mCircleRadius = 100f;
    public CustomCircleView(Context context) {
        super(context);
        init();
    }

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Create a radial gradient
        int[] colors = new int[] {0, Color.argb(100, 255, 255, 255)};
        float[] positions = new float[] {0.0f, 1.0f};
        Shader gradient = new RadialGradient(mCircleX, mCircleY, mCircleRadius, colors, positions, Shader.TileMode.CLAMP);

        // Create a paint and set the gradient
        mPaint = new Paint();
        mPaint.setShader(gradient);
        mPaint.setStrokeWidth(0f);
    }

    public void setCirclePosition(float x, float y, float radius) {
        mCircleX = x;
        mCircleY = y;
        mCircleRadius = radius;

        // Update the gradient with new position and radius
        updateGradient();

        // Redraw
        invalidate();
    }

    private void updateGradient() {
        int[] colors = new int[] {0, Color.argb(100, 255, 255, 255)};
        float[] positions = new float[] {0.0f, 1.0f};
        // The transparent stop moves outward as the circle nears the view center. In a 200 by 200
        // view, radius 100 at (150, 100) is 50 away, giving 1 - 50/100 = 0.5, so the disc stays
        // clear out to half its radius. At the center the stop is 1.0; at a distance of the radius
        // or more it is 0. Since the stop never exceeds 1, the stops stay in order.
        positions[0] = Math.max(0.0f, 1.0f - (float) Math.sqrt(Math.pow(mCircleX - this.getWidth() / 2.0f, 2) + Math.pow(mCircleY - this.getHeight() / 2.0f, 2)) / mCircleRadius);

        Shader gradient = new RadialGradient(mCircleX, mCircleY, mCircleRadius, colors, positions, Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the circle with the gradient
        canvas.drawCircle(mCircleX, mCircleY, mCircleRadius, mPaint);
    }
}

/*
 * Produces a blurred, optionally brightened copy of the current activity screen and installs it as
 * the background of a given view, all within the constructor. The constructor draws the activity's
 * content view into a bitmap shrunk by factor. screenShot wraps the result of blur in a
 * BitmapDrawable, and blur runs a RenderScript Gaussian blur followed by a color matrix. Every
 * reference passed in is held weakly, and the work runs once per instance.
 */
package com.zenrenor.singsharp.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.ref.WeakReference;

public class BlurView {
    private final WeakReference<ReactApplicationContext> ctx;
    private final WeakReference<Activity> activity;
    private final int radius;
    private final float factor;
    private final WeakReference<View> view;
    private final float brightness;
    private final WeakReference<RenderScript> rs;
    /**
     * Downscaled capture of the content view. When radius is 0, this same bitmap becomes the
     * background, with brightness applied to it in place.
     */
    private Bitmap snapshot;

    /**
     * Any exception from blur, such as a radius outside RenderScript's accepted range, is printed
     * and becomes a null drawable, which the constructor still sets as the background.
     */
    private static Drawable screenShot(ReactApplicationContext ctx, RenderScript rs, Bitmap snapshot, int radius, float factor, float brightness) {
        try {
            Bitmap blurred = blur(rs, snapshot, radius, brightness, factor);
            return new BitmapDrawable(ctx.getResources(), blurred);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap blur(RenderScript rs, Bitmap bitmap, int radius, float brightness, float factor) {
        Bitmap blurred = bitmap;
        // A radius of 0 or less skips the blur and keeps the input bitmap as the result.
        if (radius > 0) {
            blurred = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation blurInput = null;
            Allocation blurOutput = null;
            try {
                blurInput = Allocation.createFromBitmap(rs, bitmap);
                blurOutput = Allocation.createFromBitmap(rs, blurred);

                // Radius is divided by factor because the snapshot was shrunk by the same factor:
                // radius 20 with factor 4 blurs 5 pixels at the small size, about 20 on screen.
                // ScriptIntrinsicBlur accepts only values above 0 and up to 25.
                blur.setRadius(radius / factor);
                blur.setInput(blurInput);
                blur.forEach(blurOutput);
                blurOutput.copyTo(blurred);
            } finally {
                // Allocations and the script hold native memory, so they are released in finally
                // even when the blur throws.
                if (blurOutput != null) blurOutput.destroy();
                if (blurInput != null) blurInput.destroy();
                blur.destroy();
            }
        }
        // The fifth column adds brightness to red, green and blue on the 0 to 255 scale and leaves
        // alpha alone; for example, brightness -40 darkens each channel by 40, clamped at 0.
        if (brightness != 0) {
            float[] value = new float[]{  1, 0, 0, 0,  brightness,
                    0, 1, 0, 0,  brightness,
                    0, 0, 1, 0,  brightness,
                    0, 0, 0, 1,         0};
            ColorMatrix colorMatrix = new ColorMatrix(value);
            Canvas canvas1 = new Canvas(blurred);
            Paint paint = new Paint();
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);
            // The bitmap is drawn onto a canvas backed by itself, so the filter rewrites its
            // pixels in place.
            canvas1.drawBitmap(blurred, 0, 0, paint);
        }
        return blurred;
    }


    public BlurView(View view, ReactApplicationContext ctx, RenderScript rs, Activity activity, int radius, float factor, float brightness) {
        this.view = new WeakReference<View>(view);
        this.activity = new WeakReference<Activity>(activity);
        this.ctx = new WeakReference<ReactApplicationContext>(ctx);
        this.factor = factor;
        this.radius = radius;
        this.brightness = brightness;
        this.rs = new WeakReference<RenderScript>(rs);

        try {
            final View mView = this.activity.get().getWindow().getDecorView().findViewById(android.R.id.content);
            // A 1080 by 1920 content view with factor 4 gives a 270 by 480 snapshot. If the view
            // is not yet laid out, its size is 0, createBitmap throws, and the outer catch prints
            // the error.
            snapshot = Bitmap.createBitmap(
                    (int) (mView.getWidth() / factor),
                    (int) (mView.getHeight() / factor),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(snapshot);
            // Scaling the canvas by 1/factor makes the full-size view draw into the smaller
            // bitmap.
            canvas.scale(1 / factor, 1 / factor);
            mView.draw(canvas);

            Drawable drawable = screenShot(ctx, this.rs.get(), snapshot, radius, factor, brightness);
            try {
                this.view.get().setBackgroundDrawable(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Collects drawables, scale types and display settings for a GenericDraweeHierarchy. The
 * constructor assigns a default to every field, and build passes the builder itself to the
 * hierarchy's constructor.
 */
package o;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;

import java.util.List;

public final class GenericDraweeHierarchyBuilder {
    private static ScalingUtils.ScaleType DEFAULT_ACTUAL_IMAGE_SCALE_TYPE;
    private static ScalingUtils.ScaleType DEFAULT_SCALE_TYPE;
    Drawable background;
    ColorFilter colorFilter;
    Drawable failure;
    ScalingUtils.ScaleType failureScaleType;
    int fadeDurationMs;
    public float desiredAspectRatio;
    Drawable placeholder;
    ScalingUtils.ScaleType placeholderScaleType;
    Drawable progressBar;
    ScalingUtils.ScaleType progressBarScaleType;
    Matrix actualImageMatrix;
    PointF focusPoint;
    List<Drawable> overlays;
    Drawable pressedStateOverlay;
    public RoundingParams roundingParams;
    Resources resources;
    Drawable retry;
    ScalingUtils.ScaleType retryScaleType;
    ScalingUtils.ScaleType actualImageScaleType;

    static {
        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.setIconSize;
        DEFAULT_SCALE_TYPE = scaleType;
        DEFAULT_ACTUAL_IMAGE_SCALE_TYPE = ScalingUtils.ScaleType.jitterDelayMs_3;
    }

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
        // Defaults are a 300 ms fade and an aspect ratio of 0, and every drawable and optional
        // setting starts null.
        fadeDurationMs = 300;
        desiredAspectRatio = 0.0f;
        placeholder = null;
        // One local holds the shared default so that all four slots get the same value.
        ScalingUtils.ScaleType scaleType = DEFAULT_SCALE_TYPE;
        placeholderScaleType = scaleType;
        retry = null;
        retryScaleType = scaleType;
        failure = null;
        failureScaleType = scaleType;
        progressBar = null;
        progressBarScaleType = scaleType;
        actualImageScaleType = DEFAULT_ACTUAL_IMAGE_SCALE_TYPE;
        actualImageMatrix = null;
        focusPoint = null;
        colorFilter = null;
        background = null;
        overlays = null;
        pressedStateOverlay = null;
        roundingParams = null;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static GenericDraweeHierarchyBuilder create(Resources resources) {
        return new GenericDraweeHierarchyBuilder(resources);
    }

    public final GenericDraweeHierarchy build() {
        // A null overlay list skips the loop, so build works when no overlays were set.
        List<Drawable> list = overlays;
        if (list != null) {
            for (Drawable drawable : list) {
            }
        }
        return new GenericDraweeHierarchy(this);
    }
}

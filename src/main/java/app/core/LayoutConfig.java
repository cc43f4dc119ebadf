/*
 * Holds layout size limits, a bounds rectangle and an enabled flag, plus a nested holder of shared
 * attribute-id arrays and integer constants and a small holder that pairs a Context with a
 * FileStore. The no-argument constructor leaves every field at its Java default, while the density
 * constructor fills in fixed limits and shrinks the maximum height as density grows.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;

public final class LayoutConfig {
    /**
     * Read through isEnabled; false after the no-argument constructor and true after the density
     * constructor.
     */
    public boolean enabled;
    /**
     * Null after the no-argument constructor; the density constructor sets an all-zero Rect.
     */
    public Rect bounds;
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;

    public static final class AttrIds {
        /**
         * Each array's index is the position of its attribute; fadeAttrs and drawableFadeAttrs
         * hold the same six ids in the same order.
         */
        public static final int[] fadeAttrs = new int[]{
                android.R.attr.dither, android.R.attr.visible,
                android.R.attr.variablePadding,
                android.R.attr.constantSize,
                android.R.attr.enterFadeDuration,
                android.R.attr.exitFadeDuration};

        public static final int[] idDrawableAttrs = new int[]{
                android.R.attr.id, android.R.attr.drawable};
        /**
         * Four ids in this order, so index 1 is toId and index 2 is fromId.
         */
        public static final int[] transitionAttrs = new int[]{
                android.R.attr.drawable, android.R.attr.toId,
                android.R.attr.fromId, android.R.attr.reversible};
        public static final int[] drawableFadeAttrs = new int[]{
                android.R.attr.dither, android.R.attr.visible,
                android.R.attr.variablePadding,
                android.R.attr.constantSize,
                android.R.attr.enterFadeDuration,
                android.R.attr.exitFadeDuration};

        /**
         * Several names share a value, such as STATE_THREE and STATE_THREE_B (both 3) or
         * FLAG_NONE, FLAG_ZERO and FLAG_ZERO_B (all 0), so a comparison cannot tell those names
         * apart.
         */
        public static final int SIZE_LARGE = 4;
        public static final int SIZE_MEDIUM = 3;
        public static final int MODE_NONE = 0;
        public static final int MODE_FULL = 4;
        public static final int MODE_ONE = 1;
        public static final int STATE_NONE = 0;
        public static final int STATE_FIVE = 5;
        public static final int STATE_TWO = 2;
        public static final int STATE_THREE_B = 3;
        public static final int STATE_THREE = 3;
        public static final int STATE_ONE = 1;
        public static final int STATE_TWO_B = 2;
        public static final int FLAG_NONE = 0;
        public static final int FLAG_ZERO = 0;
        public static final int FLAG_ONE = 1;
        public static final int FLAG_ZERO_B = 0;
        public static final int FLAG_TWO = 2;
        public static final int FLAG_FIVE = 5;
        public static final int FLAG_ONE_B = 1;

        public static final int[] drawableAttrs = new int[]{android.R.attr.drawable};
    }

    public static final class ContextConfig {
        public Context context;
        public FileStore config;

        public ContextConfig(Context context, FileStore config) {
            this.context = context;
            this.config = config;
        }
    }

    public LayoutConfig() {
    }

    /**
     * Width spans 200 to 1280 and the minimum height is 128, while the maximum height is 900 minus
     * 16 per unit of density; for density 2.0 it is 900 - 32 = 868.
     */
    public LayoutConfig(float density) {
        this.minWidth = 200.0F;
        this.maxWidth = 1280.0F;
        this.minHeight = 128.0F;
        this.maxHeight = 900.0F - density * 16.0F;
        this.enabled = true;
        this.bounds = new Rect(0, 0, 0, 0);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}

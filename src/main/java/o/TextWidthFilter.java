/*
 * Decides whether a character range has a glyph by copying it into a per-thread reusable
 * StringBuilder and passing that string with a fixed size-10 TextPaint to PaintHelper.hasGlyph.
 */
package o;

import android.text.TextPaint;

final class TextWidthFilter implements GlyphSupport.GlyphChecker {

    private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

    private final TextPaint paint;

    TextWidthFilter() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10);
    }

    @Override
    public boolean hasGlyph(
            final CharSequence cs,
            final int start,
            final int end,
            final int dpi) {
        if (builderCache.get() == null) {
            builderCache.set(new StringBuilder());
        }
        final StringBuilder builder = builderCache.get();
        // Clears text left on this thread's builder by an earlier call; dpi is unused.
        builder.setLength(0);
        // Copies start inclusive to end exclusive, so start 2, end 5 copies three chars.
        for (int index = start; index < end; index++) {
            builder.append(cs.charAt(index));
        }
        return PaintHelper.hasGlyph(paint, builder.toString());
    }

}

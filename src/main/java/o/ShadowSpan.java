/*
 * Character span that draws text with a shadow. On each paint update it applies the radius,
 * offsets and color fixed at construction through TextPaint.setShadowLayer.
 */
package o;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle implements stopped {
    private final float dx;
    private final float dy;
    private final int color;
    private final float radius;

    public ShadowSpan(float dx, float dy, float radius, int color) {
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
        this.color = color;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }
}

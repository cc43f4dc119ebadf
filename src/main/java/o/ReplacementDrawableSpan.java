/*
 * Base for replacement spans that expose a Drawable and a duration and follow a lifecycle of
 * prepare, attach, detach, reset and release; updateSpans walks a Spannable and starts every such
 * span against a TextView.
 */
package o;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

public abstract class ReplacementDrawableSpan extends ReplacementSpan implements SpanLifecycle {
    /**
     * Every matching span in the whole text is prepared before it is attached, one span at a time.
     */
    public static void updateSpans(Spannable spannable, TextView textView) {
        int length = spannable.length();
        for (ReplacementDrawableSpan replacementDrawableSpan : spannable.getSpans(0, length, ReplacementDrawableSpan.class)) {
            replacementDrawableSpan.prepare();
            replacementDrawableSpan.attachTo(textView);
        }
    }

    public abstract void attachTo(TextView textView);

    public abstract void detach();

    public abstract int getDuration();

    public abstract Drawable getDrawable();

    public abstract void prepare();

    public abstract void release();

    public abstract void reset();
}

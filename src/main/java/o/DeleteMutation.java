/*
 * Static text helpers. One resets a NullNumber.jitterDelayMs builder's size fields to sentinel
 * values and strips the spans that SpanFilter selects from its text. One removes every span a
 * predicate accepts from a Spannable. One scales a size by a factor chosen from a size type.
 */
package o;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.google.common.base.Predicate;

public final class DeleteMutation {
    public static void performOnCurrentTab(NullNumber.jitterDelayMs builder) {
        // -3.4028235E38f is -Float.MAX_VALUE, the value that applyScale passes through unchanged
        // as "unset".
        builder.textSize = -3.4028235E38f;
        builder.hasRegistrySuffix = Integer.MIN_VALUE;
        if (builder.text instanceof Spanned) {
            // A Spanned that is not Spannable cannot have spans removed, so it is first copied
            // into a SpannableString.
            if (!(builder.text instanceof Spannable)) {
                builder.text = SpannableString.valueOf(builder.text);
            }
            removeSpansMatching((Spannable) builder.text, new SpanFilter());
        }
    }

    public static void removeSpansMatching(Spannable spannable, Predicate<Object> predicate) {
        int length = spannable.length();
        for (Object span : spannable.getSpans(0, length, Object.class)) {
            if (predicate.apply(span)) {
                spannable.removeSpan(span);
            }
        }
    }

    // Type 0 and 1 scale the size by the matching dimension, type 2 keeps it as is.
    public static float applyScale(int sizeType, float size, int typeOneScale, int typeZeroScale) {
        // For example, applyScale(1, 2.5f, 4, 10) gives 2.5 * 4 = 10. Any type other than 0, 1 or
        // 2 returns the sentinel.
        if (size == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (sizeType != 0) {
            if (sizeType != 1) {
                if (sizeType != 2) {
                    return -3.4028235E38f;
                }
                return size;
            }
            typeZeroScale = typeOneScale;
        }
        return size * typeZeroScale;
    }
}

/*
 * Replaces any span of the same class on exactly the same range with a new exclusive-exclusive
 * span.
 */
package app;

import android.text.Spannable;

public final class SpanUtils {
    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
    public static void replaceSpan(Spannable spannable, Object span, int start, int end) {
        // Only spans of the new span's class that overlap the range are checked: when replacing
        // [2,5], a span on [2,5] is removed, but one on [2,6] stays.
        Object[] spans = spannable.getSpans(start, end, span.getClass());
        for (Object existing : spans) {
            removeSpanIfMatching(spannable, existing, start, end, 33);
        }
        spannable.setSpan(span, start, end, 33);
    }

    public static void removeSpanIfMatching(Spannable spannable, Object span, int start, int end, int flags) {
        int spanStart = spannable.getSpanStart(span);
        int spanEnd = spannable.getSpanEnd(span);
        int spanFlags = spannable.getSpanFlags(span);
        if (spanStart == start && spanEnd == end && spanFlags == 33) {
            spannable.removeSpan(span);
        }
    }
}

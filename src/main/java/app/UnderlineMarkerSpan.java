/*
 * An underline text span that also carries the SpanMarker type and adds no behavior.
 */
package app;

import android.text.style.UnderlineSpan;

public class UnderlineMarkerSpan extends UnderlineSpan implements SpanMarker {
}

/*
 * A strikethrough span that also implements StyleMarker and adds no behaviour.
 */
package app;

import android.text.style.StrikethroughSpan;

public class StoppableStrikethrough extends StrikethroughSpan implements StyleMarker {
}

/*
 * A ForegroundColorSpan with a fixed color, also typed as Stoppable.
 */
package o;

import android.text.style.ForegroundColorSpan;

public class TextColorSpan extends ForegroundColorSpan implements Stoppable {
    public TextColorSpan(int color) {
        super(color);
    }
}

/*
 * Orders notes by ascending beat position.
 */
package o;

import java.util.Comparator;

final class TapTapFragment$14 implements Comparator<TapNote> {
    private final TapTapFragment this$0;

    TapTapFragment$14(TapTapFragment this$0) {
        this.this$0 = this$0;
    }

    @Override // java.util.Comparator
    public int compare(TapNote a, TapNote b) {
        // Float.compare gives a total order, placing NaN last and -0.0 before 0.0, which plain
        // subtraction does not.
        return Float.compare(a.beat, b.beat);
    }
}

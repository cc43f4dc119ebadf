/*
 * Declares a final BaseViewDelegate subclass whose bindView only forwards its arguments unchanged
 * to the superclass.
 */
package o;

import android.view.View;

public final class ViewDelegate<T extends View, U extends BaseViewInterface<T> & ViewInterface<T>> extends BaseViewDelegate<T, U> {
    public ViewDelegate(final U u) {
        super(u);
    }

    @Override
    public final void bindView(final T t, final String s, final Object o) {
        super.bindView(t, s, o);
    }
}

/*
 * Index-based child access on a parent view of type T: add, get, count and remove.
 */
package o;

import android.view.View;

public interface ViewGroupAccess<T extends View> extends ViewManagerContract {
    void addView(T parent, View child, int index);

    View getChildAt(T parent, int index);

    int getChildCount(T parent);

    void removeViewAt(T parent, int index);
}

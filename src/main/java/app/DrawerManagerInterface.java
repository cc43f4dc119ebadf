/*
 * Contract for driving a drawer view of type T: open and close actions, plus property setters that
 * take strings or boxed Integer and Float values.
 */
package app;

import android.view.View;

public interface DrawerManagerInterface<T extends View> {
    void closeDrawer(T t);

    void openDrawer(T t);

    void setDrawerBackgroundColor(T t, Integer num);

    void setDrawerLockMode(T t, String str);

    void setDrawerPosition(T t, String str);

    void setDrawerWidth(T t, Float f);

    void setKeyboardDismissMode(T t, String str);

    void setStatusBarBackgroundColor(T t, Integer num);
}

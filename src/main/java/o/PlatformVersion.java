/*
 * Declares setters that apply boolean states and nullable Integer colors to a view of type T; each
 * takes the target view first and returns nothing.
 */
package o;

import android.view.View;

public interface PlatformVersion<T extends View> {
    void setNativeValue(T view, boolean value);

    void setValue(T view, boolean value);

    void setDisabled(T view, boolean disabled);

    void setOn(T view, boolean on);

    void setEnabled(T view, boolean enabled);

    void setThumbColor(T view, Integer color);

    void setTrackColorForFalse(T view, Integer color);

    void setTrackColorForTrue(T view, Integer color);

    void setThumbTintColor(T view, Integer color);

    void setTrackTintColor(T view, Integer color);

}

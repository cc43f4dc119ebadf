/*
 * Static pass-throughs that write and read the content-change-type bit mask of an
 * AccessibilityEvent by calling the event's own setter and getter.
 */
package o;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityContentChangeTypes {
    public static void setContentChangeTypes(AccessibilityEvent event, int contentChangeTypes) {
        event.setContentChangeTypes(contentChangeTypes);
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        return event.getContentChangeTypes();
    }
}

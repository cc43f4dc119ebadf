/*
 * Pairs a name with a value or a type. A Class argument is stored as the type with no value. Any
 * other object is stored as the value, with its runtime class as the type. A null object leaves
 * both null, and the remaining two fields stay null.
 */
package o;

public final class ExtendedFloatingActionButtonExtendedFloatingActionButtonBehavior {
    public String createTranslationAppearAnimator = null;
    public Object performOnCurrentTab = null;
    public Class jitterDelayMs = null;
    public Object[] isValidPerfMetric = null;
    public String setIconSize;

    public ExtendedFloatingActionButtonExtendedFloatingActionButtonBehavior(String str, Object obj) {
        this.setIconSize = str;
        if (obj instanceof Class) {
            this.jitterDelayMs = (Class) obj;
            return;
        }
        this.performOnCurrentTab = obj;
        if (obj != null) {
            this.jitterDelayMs = obj.getClass();
        }
    }
}

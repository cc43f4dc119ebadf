/*
 * Holds a view, an int, a byte array and a boolean in final fields set once by the constructor;
 * the array is not copied.
 */
package o;

final class StrokeCap {
    final accessisTextualButtonView performOnCurrentTab;
    final int createTranslationAppearAnimator;
    final byte[] setIconSize;
    final boolean jitterDelayMs;

    StrokeCap(accessisTextualButtonView view, int value, byte[] bytes, boolean flag) {
        this.performOnCurrentTab = view;
        this.createTranslationAppearAnimator = value;
        this.setIconSize = bytes;
        this.jitterDelayMs = flag;
    }
}

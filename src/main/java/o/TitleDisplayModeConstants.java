/*
 * Declares two methods that each accept a Runnable from the caller.
 */
package o;

public interface TitleDisplayModeConstants {
    void createTranslationAppearAnimator(Runnable runnable);

    void jitterDelayMs(Runnable runnable);
}

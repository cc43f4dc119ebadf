/*
 * Declares a single no-argument method that supplies a CharSequence.
 */
package o;

public interface TitleAndButtonsMeasurerKt {
    CharSequence createTranslationAppearAnimator();
}

/*
 * Adapts an Android LocaleList to the StatusLine interface by delegation. Size, emptiness, indexed
 * lookup, language-tag string, equality, hash and toString all forward to the wrapped list. The
 * constructor accepts an Object and casts it, so the argument must be a LocaleList.
 * isValidPerfMetric() returns that raw list so two wrappers can be compared by content.
 */
package o;

import android.os.LocaleList;

import java.util.Locale;

public final class clearCachedSettingscom_google_firebase_firebase_sessions implements StatusLine {
    private final LocaleList createTranslationAppearAnimator;

    public clearCachedSettingscom_google_firebase_firebase_sessions(Object localeList) {
        this.createTranslationAppearAnimator = (LocaleList) localeList;
    }

    @Override
    public final Object isValidPerfMetric() {
        return this.createTranslationAppearAnimator;
    }

    @Override
    public final Locale isValidPerfMetric(int index) {
        return this.createTranslationAppearAnimator.get(index);
    }

    @Override
    public final boolean createTranslationAppearAnimator() {
        return this.createTranslationAppearAnimator.isEmpty();
    }

    @Override
    public final int jitterDelayMs() {
        return this.createTranslationAppearAnimator.size();
    }

    /**
     * Equality compares the wrapped list with the raw object the other StatusLine exposes,
     * matching hashCode, which also uses the list.
     */
    @Override
    public final boolean equals(Object other) {
        return this.createTranslationAppearAnimator.equals(((StatusLine) other).isValidPerfMetric());
    }

    @Override
    public final int hashCode() {
        return this.createTranslationAppearAnimator.hashCode();
    }

    @Override
    public final String toString() {
        return this.createTranslationAppearAnimator.toString();
    }

    /**
     * Joins the tags with commas; for example, a list of en-US and fr yields "en-US,fr".
     */
    @Override
    public final String setIconSize() {
        return this.createTranslationAppearAnimator.toLanguageTags();
    }
}

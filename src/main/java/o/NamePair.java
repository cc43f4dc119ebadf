/*
 * Holds two immutable name strings, nameI18n and nameInEnglish, which are readable within the
 * package.
 */
package o;

public final class NamePair {
    final String nameI18n;
    final String nameInEnglish;

    public NamePair(String nameI18n, String nameInEnglish) {
        this.nameI18n = nameI18n;
        this.nameInEnglish = nameInEnglish;
    }

}

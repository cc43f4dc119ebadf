/*
 * Holds the language, type, URI and title of a media track in public mutable fields, and exposes
 * the fixed string keys for these four properties through static getters.
 */
package o;

import android.net.Uri;

public final class MediaTrack {
    /**
     * Shared instance of the marker type; the marker has no fields, so it carries no state.
     */
    public static final ConstructorMarker constructorMarker = new ConstructorMarker((byte) 0);
    private static final String titleKey = "title";
    private static final String uriKey = "uri";
    private static final String typeKey = "type";
    private static final String languageKey = "language";
    public String language;
    public String type;
    public Uri uri;
    public String title;

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }

    public MediaTrack() {
        // The URI starts as Uri.EMPTY rather than null; the three string fields stay null until
        // set.
        this.uri = Uri.EMPTY;
    }

    public static final String getTypeKey() {
        return typeKey;
    }

    public static final String getTitleKey() {
        return titleKey;
    }

    public static final String getUriKey() {
        return uriKey;
    }

    public static final String getLanguageKey() {
        return languageKey;
    }
}

/*
 * Produces stream extractors; only create is abstract. The URI-and-headers variant ignores both
 * arguments and calls create, and both setters return this unchanged.
 */
package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface StreamExtractorFactory {
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        // A factory that creates no extractors
        StreamExtractorFactory empty = () -> new StreamExtractor[0];
        return true;
    }

    default StreamExtractor[] createFor(Uri uri, Map<String, List<String>> responseHeaders) {
        return create();
    }

    default StreamExtractorFactory setParserFactory(ParserProvider.Factory factory) {
        return this;
    }

    @Deprecated
    default StreamExtractorFactory setOptionEnabled(boolean enabled) {
        return this;
    }

    StreamExtractor[] create();
}

/*
 * Builds a DataRequest for a byte range of a media representation: the URI resolves the range
 * reference against the given string, and the representation's cache key is used when it has one.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class MarkFactory {
    public static DataRequest create(MediaRepresentation representation, String str, RangedLocation range, int i, Map<String, String> map) {
        DataRequest.Builder builder = new DataRequest.Builder();
        builder.uri = Uri.parse(UriResolver.resolve(str, range.reference));
        builder.position = range.start;
        builder.length = range.length;
        String cacheKey = representation.cacheKey();
        if (cacheKey == null) {
            // With no cache key, the key comes from the range reference resolved against the first
            // base URL.
            cacheKey = Uri.parse(UriResolver.resolve(representation.baseUrls.get(0).url, range.reference)).toString();
        }
        builder.key = cacheKey;
        builder.flags = i;
        builder.headers = map;
        return builder.build();
    }
}

/*
 * Adapts FastParser's static zag helper to the FastParser.if_ callback, so the parser can read one
 * value from the reader through this object.
 */
package app.core;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserDelegate implements FastParser.if_ {
    // Delegates parsing of the next value to FastParser.
    @Override
    public final Object ॱ(FastParser fastParser, BufferedReader bufferedReader) throws FastParser.ParseException, IOException {
        return FastParser.zag(fastParser, bufferedReader);
    }
}

/*
 * Reads a raw resource into a string, line by line, using the platform default charset.
 */
package o;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class RawResourceReader {

    public static String readText(Context context, int resId) {
        InputStream localInputStream = context.getResources().openRawResource(resId);
        InputStreamReader reader = new InputStreamReader(localInputStream);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder result = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Every line, the last included, gets '\n', so CRLF endings become '\n' and a
                // non-empty result always ends with a newline; an empty resource gives an empty
                // string.
                result.append(line);
                result.append('\n');
            }
        } catch (IOException e) {
            // A read failure returns null rather than partial text; the finally block still closes
            // the reader and its stream.
            return null;
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
        return result.toString();
    }
}

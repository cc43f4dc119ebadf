/*
 * Turns a raw resource into one string of its lines, each followed by a newline.
 */
package o;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** Reads a shader's source from a raw resource. */
public final class ShaderLoader {
    private ShaderLoader() {
    }

    public static String readTextResource(Context context, int resourceId) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getResources().openRawResource(resourceId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // A failure while opening or reading discards the partial text, so the result is the
            // same as for an empty resource.
            return "";
        }
        return text.toString();
    }
}

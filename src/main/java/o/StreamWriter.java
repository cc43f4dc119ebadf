/*
 * Writes its content to a given OutputStream and may throw IOException.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {
    void writeTo(OutputStream out) throws IOException;
}

/*
 * Converts values of T to and from byte streams, and supplies an empty default value.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ResponseConverter<T> {
    T createEmpty();

    Object write(T t, OutputStream outputStream) throws IOException;

    Object read(InputStream inputStream) throws CorruptionException;
}

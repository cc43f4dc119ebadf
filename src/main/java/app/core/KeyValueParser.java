/*
 * Parses line-oriented key=value text into a new instance of a requested class, behind the Google
 * HTTP client's ObjectParser interface. The InputStream overload wraps the stream in a reader
 * using the given charset and hands off to the Reader overload; both Type-based overloads throw.
 * Each key is matched to a field of the destination class, whose value is set as a string, or as a
 * Boolean for boolean fields. Keys with no matching field go into GenericData or Map targets and
 * are otherwise dropped.
 */
package app.core;

import com.google.api.client.util.Beta;
import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.ObjectParser;
import com.google.api.client.util.Types;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

@Beta
public final class KeyValueParser implements ObjectParser {
    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static final KeyValueParser INSTANCE = new KeyValueParser();

    private KeyValueParser() {
    }

    @Override
    public <T> T parseAndClose(InputStream readStream, Charset charset, Class<T> destinationClass) {
        return parseAndClose(new InputStreamReader(readStream, charset), destinationClass);
    }

    @Override
    public Object parseAndClose(InputStream readStream, Charset charset, Type destinationType) {
        throw new UnsupportedOperationException("Type-based parsing is not yet supported -- use Class<T> instead");
    }

    @Override
    public <T> T parseAndClose(Reader readStream, Class<T> destinationClass) {
        try {
            try {
                ClassInfo classInfo = ClassInfo.of(destinationClass);
                T thing = Types.newInstance(destinationClass);
                BufferedReader bufferedReader = new BufferedReader(readStream);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Only the first '=' splits the line, so "a=b=c" gives key "a" and value
                    // "b=c". A line with no '=' gives -1 here and is skipped.
                    int split = line.indexOf('=');
                    if (split == -1) {
                        continue;
                    }
                    String key = line.substring(0, split);
                    String stValue = line.substring(split + 1);
                    Object value = stValue;
                    Field field = classInfo.getField(key);
                    if (field != null) {
                        Class<?> type = field.getType();
                        if (type == boolean.class || type == Boolean.class) {
                            // Boolean.valueOf is true only for "true" in any letter case, so
                            // values such as "yes" or "1" set false.
                            value = Boolean.valueOf(stValue);
                        }
                        FieldInfo.setFieldValue(field, thing, value);
                    } else if (GenericData.class.isAssignableFrom(destinationClass)) {
                        ((GenericData) thing).set(key, value);
                    } else if (Map.class.isAssignableFrom(destinationClass)) {
                        ((Map) thing).put(key, value);
                    }
                }
                return thing;
            } finally {
                // The close sits in finally, so the reader is closed even when reading,
                // instantiation or a field set throws.
                readStream.close();
            }
        } catch (Throwable th) {
            // Routing through sneakyThrow lets a checked IOException from readLine or close escape
            // undeclared; the throw keyword is there so no return is needed after the call.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object parseAndClose(Reader readStream, Type destinationType) {
        throw new UnsupportedOperationException("Type-based parsing is not yet supported -- use Class<T> instead");
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

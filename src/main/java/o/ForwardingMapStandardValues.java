package o;

import java.io.IOException;

/**
 * Produces values of type T one read at a time. Each Factory creates a reader for a given T and
 * reports the Class it handles.
 */
public interface ForwardingMapStandardValues<T> {

    public interface Factory<T> {
        ForwardingMapStandardValues<T> create(T t);
        Class<T> getType();
    }

    void clear();
    T read() throws IOException;
}

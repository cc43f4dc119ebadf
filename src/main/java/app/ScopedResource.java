/*
 * Pairs a value with its owner in a Closeable that holds a closed flag.
 */
package app;

import java.io.Closeable;

public final class ScopedResource implements Closeable {
    private Object value;
    private ResourceOwner owner;

    private boolean closed = false;

    @Override
    public final void close() {
        throw null;
    }
}

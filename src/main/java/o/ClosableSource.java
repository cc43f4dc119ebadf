/*
 * Combines Closeable, SourceNode and SourceMetrics into one source that also exposes its parent,
 * reader, enabled state and iteration state.
 */
package o;

import java.io.Closeable;

public interface ClosableSource extends Closeable, SourceNode, SourceMetrics {
    boolean isEnabled();

    SourceNode getParent();

    SourceReader getReader();

    boolean hasNext();

    int size();

    @Override
    int getCount();

    @Override
    int getPosition();

    @Override
    void close();
}

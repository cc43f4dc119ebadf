/*
 * Wraps another InputStream so that instances can be reused from a shared queue. obtain polls
 * POOL, creates a new instance when the queue is empty, and points the instance at the given
 * stream. Each read and skip failure is stored in pendingException before it is rethrown, so the
 * latest I/O error can be inspected after the caller has caught it. The other methods delegate
 * straight to the wrapped stream.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    /**
     * Shared queue of idle instances; obtain polls it only while holding the queue's own lock.
     */
    public static final Queue<PooledInputStream> POOL = lambdaonDraw0.setIconSize(0);
    /**
     * Most recent IOException from a read or skip; failures from available, close, mark and reset
     * are not stored.
     */
    public IOException pendingException;
    public InputStream wrapped;

    /**
     * Package-private, so code outside the package gets instances only through obtain.
     */
    PooledInputStream() {
    }

    public static PooledInputStream obtain(InputStream inputStream) {
        PooledInputStream pooledInputStream;
        Queue<PooledInputStream> queue = POOL;
        // The lock covers only the poll: once an instance leaves the queue, no other caller can
        // receive it.
        synchronized (queue) {
            pooledInputStream = (PooledInputStream) queue.poll();
        }
        if (pooledInputStream == null) {
            pooledInputStream = new PooledInputStream();
        }
        // Only wrapped is replaced, so a reused instance keeps whatever pendingException it
        // already held.
        pooledInputStream.wrapped = inputStream;
        return pooledInputStream;
    }

    // Read failures are remembered before being passed on to the caller.
    @Override
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException iOException) {
            this.pendingException = iOException;
            throw iOException;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.wrapped.read(buffer);
        } catch (IOException iOException) {
            this.pendingException = iOException;
            throw iOException;
        }
    }

    @Override
    public final int read(byte[] buffer, int n, int n2) throws IOException {
        try {
            return this.wrapped.read(buffer, n, n2);
        } catch (IOException iOException) {
            this.pendingException = iOException;
            throw iOException;
        }
    }

    @Override
    public final long skip(long l) throws IOException {
        try {
            return this.wrapped.skip(l);
        } catch (IOException iOException) {
            this.pendingException = iOException;
            throw iOException;
        }
    }

    @Override
    public final int available() throws IOException {
        // Failures here pass straight through without being stored.
        return this.wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final void mark(int n) {
        this.wrapped.mark(n);
    }

    @Override
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public final void reset() throws IOException {
        // Holds this instance's monitor while the wrapped stream resets.
        synchronized (this) {
            this.wrapped.reset();
        }
    }
}

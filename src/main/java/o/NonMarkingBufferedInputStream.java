package o;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A BufferedInputStream that reports mark and reset as unsupported.
 */
public final class NonMarkingBufferedInputStream extends BufferedInputStream {
    public NonMarkingBufferedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns false even though BufferedInputStream implements mark and reset.
     */
    @Override
    public final boolean markSupported() {
        return false;
    }
}

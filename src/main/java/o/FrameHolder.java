/*
 * Releasable image that holds frames and can report their count, be closed and say whether it is
 * closed.
 */
package o;

public interface FrameHolder extends ReleasableImage {

    void close();

    int getFrameCount();

    boolean isClosed();
}

/*
 * Declares a store that reads bytes, writes timestamped text, flushes, clears and exposes a key.
 */
package o;

public interface BlobStorage {
    byte[] read();

    void write(long time, String text);
    void flush();
    String key();

    void clear();
}

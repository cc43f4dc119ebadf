/*
 * Base MessageRecord whose close and flush do nothing, whose rewind always throws
 * UnsupportedOperationException, and which never reports itself as empty.
 */
package o;

public abstract class AbstractSnapshots implements MessageRecord {

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    /**
     * Not supported.
     */
    @Override
    public void rewind() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}

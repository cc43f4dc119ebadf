/*
 * Supplies the ArrayHandler operations for byte arrays: it reads their length, allocates new ones,
 * reports one byte per element and tags them ByteArrayPool.
 */
package app;

public final class ByteArrayHandler implements ArrayHandler<byte[]> {
    @Override
    public final int getLength(Object array) {
        return ((byte[]) array).length;
    }

    @Override
    public final Object newArray(int length) {
        return new byte[length];
    }

    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }
}

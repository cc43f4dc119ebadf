/*
 * Copies a slice of a byte array into a newly allocated array.
 */
package app.core;

public final class ByteArrayCopier implements BytesCopier {
    private ByteArrayCopier() {
    }

    @Override
    public final byte[] copyBytes(byte[] bytes, int index, int length) {
        // A negative length fails here, and a range past the source end fails in arraycopy.
        byte[] copy = new byte[length];
        System.arraycopy(bytes, index, copy, 0, length);
        return copy;
    }

    /**
     * The access argument is ignored.
     */
    public ByteArrayCopier(CopierAccess access) {
        this();
    }
}

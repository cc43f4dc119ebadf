/*
 * Carries one unit of decoder input: a data buffer, optional supplemental data, encryption info, a
 * timestamp and a format, plus flags from the base class. The data buffer grows on demand through
 * ensureSpaceForWrite, and the replacement mode given at construction decides how it is allocated.
 * clear readies the buffer for reuse.
 */
package o;

import androidx.media3.common.Format;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class InputBuffer extends BufferBase {
    public final EncryptionInfo cryptoInfo;
    /**
     * Mode 1 allocates heap buffers and mode 2 direct buffers; any other value makes every growth
     * attempt throw InsufficientCapacityException.
     */
    private final int bufferReplacementMode;
    private final int offset;
    public ByteBuffer data;
    public boolean waitingForKeys;
    public ByteBuffer supplementalData;
    public long timeUs;
    public Format format;

    static {
        ModuleRegistry.register("media3.decoder");
    }

    public InputBuffer(int bufferReplacementMode) {
        this(bufferReplacementMode, (byte) 0);
    }

    // Bit 30 of the flags marks encrypted content.
    public final boolean isEncrypted() {
        return (flags & 0x40000000) == 1073741824;
    }

    /**
     * Mode 0 means data can never be allocated, so such a buffer only carries flags and metadata.
     */
    public static InputBuffer newFlagsOnlyInstance() {
        return new InputBuffer(0);
    }

    private InputBuffer(int bufferReplacementMode, byte unused) {
        this.cryptoInfo = new EncryptionInfo();
        this.bufferReplacementMode = bufferReplacementMode;
        this.offset = 0;
    }

    public final void ensureSpaceForWrite(int length) {
        int required = this.offset + length;
        ByteBuffer current = this.data;
        // With no buffer yet, one of exactly the requested size is created, in the default
        // big-endian order.
        if (current == null) {
            this.data = createReplacementBuffer(required);
            return;
        }
        int capacity = current.capacity();
        int position = this.data.position();
        // Room is needed for the bytes already written plus the new ones. Capacity 100, position
        // 80 and length 50 need 130, so a 130-byte buffer replaces the old one.
        int requiredCapacity = required + position;
        if (capacity >= requiredCapacity) {
            this.data = this.data;
            return;
        }
        ByteBuffer replacement = createReplacementBuffer(requiredCapacity);
        replacement.order(this.data.order());
        // Flipping limits the old buffer to its written bytes. Copying them leaves the
        // replacement's position where the old one was, so further writes append.
        if (position > 0) {
            ((Buffer) this.data).flip();
            replacement.put(this.data);
        }
        this.data = replacement;
    }

    @Override
    public void clear() {
        // Positions and limits are reset but the buffers and their capacity are kept; timeUs and
        // format stay as they were.
        super.clear();
        ByteBuffer dataBuffer = this.data;
        if (dataBuffer != null) {
            ((Buffer) dataBuffer).clear();
        }
        ByteBuffer supplementalBuffer = this.supplementalData;
        if (supplementalBuffer != null) {
            ((Buffer) supplementalBuffer).clear();
        }
        this.waitingForKeys = false;
    }

    private ByteBuffer createReplacementBuffer(int requiredCapacity) {
        int mode = this.bufferReplacementMode;
        if (mode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        }
        if (mode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        }
        ByteBuffer current = this.data;
        throw new InsufficientCapacityException(current == null ? 0 : current.capacity(), requiredCapacity);
    }

    public static final class InsufficientCapacityException extends IllegalStateException {
        public final int currentCapacity;
        public final int requiredCapacity;

        public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
            super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
            this.currentCapacity = currentCapacity;
            this.requiredCapacity = requiredCapacity;
        }
    }
}

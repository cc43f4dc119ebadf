/*
 * Extends ByteChannel with one method taking a buffer and a long position and returning an int.
 */
package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;

public interface TextScale extends ByteChannel {
    int setIconSize(ByteBuffer buffer, long position) throws IOException;
}

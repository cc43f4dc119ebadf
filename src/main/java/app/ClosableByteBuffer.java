/*
 * Describes a closeable byte buffer that can be read one byte at a time or into an array, and that
 * also exposes a ByteBuffer view and a native address.
 */
package app;

import java.io.Closeable;
import java.nio.ByteBuffer;

public abstract interface ClosableByteBuffer
  extends Closeable
{
  public abstract ByteBuffer getByteBuffer();
  
  public abstract int size();
  
  public abstract int read(int offset, byte[] buffer, int bufferOffset, int length);
  
  public abstract boolean isClosed();
  
  public abstract byte read(int offset);
  
  public abstract long getNativeAddress();
  
  /**
   * Carries a fixed message about a buffer that is already closed.
   */
  public static final class ClosedException
    extends RuntimeException
  {
    public ClosedException()
    {
      super("Invalid bytebuf. Already closed");
    }
  }
}

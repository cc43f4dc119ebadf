/*
 * Abstract sink that receives a slice of a byte array, given by offset and length.
 */
package o;

import java.io.IOException;

public abstract class ByteWriter {
   public abstract void write(byte[] data, int offset, int length) throws IOException;
}

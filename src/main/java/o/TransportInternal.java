/*
 * Scans a stream of 255-prefixed markers for a marker-225 segment with the expected header. It
 * hands the rest of that segment's length to ExifReader.readOrientation, returning 0 when no such
 * segment is found or reading throws IOException.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public final class TransportInternal {
  static {
    new TransportInternal();
  }
  
  private TransportInternal() {}
  
  public static final int readExifOrientation(InputStream paramInputStream) {
    ConstraintLayoutLayoutParams.checkNotNull(paramInputStream, "");
    int i = 0;
    try {
      ConstraintLayoutLayoutParams.checkNotNull(paramInputStream, "");
      int length;
      while (true) {
        if (StreamReader.readInt(paramInputStream, 1, false) == 255) {
          int marker;
          // Consumes repeated 255 bytes; marker ends up holding the first value that is not 255.
          for (marker = 255; marker == 255; marker = StreamReader.readInt(paramInputStream, 1, false)) {}
          if (marker == 225) {
            length = StreamReader.readInt(paramInputStream, 2, false);
            if (length - 2 > 6) {
              int header = StreamReader.readInt(paramInputStream, 4, false);
              int padding = StreamReader.readInt(paramInputStream, 2, false);
              // APP1 segment that starts with the Exif header
              if (header == 1165519206 && padding == 0) {
                // Drops the 2-byte length field and the 6 header bytes just read: a length of 100
                // leaves 92 bytes for ExifReader.
                length -= 8;
                break;
              } 
            } 
          } else {
            if (marker == 1 || marker == 216)
              continue; 
            if (marker != 217 && marker != 218) {
              // Skips the segment body; the length read counts its own two bytes.
              paramInputStream.skip(StreamReader.readInt(paramInputStream, 2, false) - 2);
              continue;
            } 
          } 
        } 
        // Reached when a byte is not 255, a 225 segment does not match, or marker 217 or 218
        // appears; the scan then stops with nothing found.
        length = 0;
        break;
      } 
      if (length != 0)
        i = ExifReader.readOrientation(paramInputStream, length); 
      return i;
    } catch (IOException iOException) {}
    return i;
  }
}

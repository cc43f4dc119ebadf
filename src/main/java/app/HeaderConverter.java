/*
 * Turns a header list into HeaderMetadata by converting each name and value to bytes, serializing
 * that array and passing the result to the factory; both public methods take this same path.
 */
package app;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

class HeaderConverter {
  static {
    Logger.getLogger(HeaderConverter.class.getName());
  }

  private HeaderConverter() {}

  public static HeaderMetadata encode(List<Header> headers) {
    return HeaderMetadataFactory.create(toByteArrays(headers));
  }

  public static HeaderMetadata encodeAll(List<Header> headers) {
    return HeaderMetadataFactory.create(toByteArrays(headers));
  }

  // Lays the headers out as alternating name and value byte arrays.
  private static byte[][] toByteArrays(List<Header> headers) {
    // Two slots per header: 3 headers give 6 slots, with names at 0, 2 and 4 and values at 1, 3
    // and 5.
    byte[][] serialized = new byte[headers.size() << 1][];

    int i = 0;
    Iterator<Header> iterator = headers.iterator();
    while (iterator.hasNext()) {
      Header header = iterator.next();
      int j = i + 1;
      serialized[i] = header.name.toByteArray();
      i += 2;
      serialized[j] = header.value.toByteArray();
    }
    return HeaderSerializer.serialize(serialized);
  }
}

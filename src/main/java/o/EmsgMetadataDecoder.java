/*
 * Decodes a metadata buffer into a single event entry read by a byte parser over the buffer's
 * backing array.
 */
package o;

import androidx.media3.common.Metadata;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EmsgMetadataDecoder extends BufferedMetadataDecoder {
    public static EventMessageEntry parseRecord(ByteParser parser) {
        // Fields are read in a fixed order: two strings, then two longs; whatever bytes remain up
        // to the limit are copied as the payload.
        return new EventMessageEntry(parser.readString(), parser.readString(), parser.readLong(), parser.readLong(), Arrays.copyOfRange(parser.data, parser.position, parser.limit));
    }

    @Override // o.BufferedMetadataDecoder
    public final Metadata decode(MetadataInput input, ByteBuffer byteBuffer) {
        return new Metadata(parseRecord(new ByteParser(byteBuffer.array(), byteBuffer.limit())));
    }
}

/*
 * Peeks over back-to-back ID3 tags at the start of an input, decoding only the first into Metadata
 * and skipping the others. Scanning stops at end of input or at a header without the signature.
 * The peek position is then reset and advanced by the summed tag lengths.
 */
package o;

import androidx.media3.common.Metadata;

import java.io.EOFException;
import java.io.IOException;

public final class Id3MetadataReader {
    private final Id3Buffer buffer = new Id3Buffer(10);

    public final Metadata readId3Metadata(PeekableInput extractorInput, Id3TagDecoder.FrameFilter framePredicate) throws IOException {
        Metadata metadata = null;
        int totalMetadataLength = 0;
        while (true) {
            try {
                extractorInput.peekFully(buffer.data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            buffer.setPosition(0);
            // 4801587 is the "ID3" tag header
            if (buffer.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the version and flags bytes to reach the size field.
            buffer.setPosition(buffer.position + 3);
            // The size field excludes the 10-byte header, so a size of 100 yields a 110-byte tag.
            int metadataLength = buffer.readSynchSafeInt() + 10;
            if (metadata == null) {
                byte[] id3Data = new byte[metadataLength];
                System.arraycopy(buffer.data, 0, id3Data, 0, 10);
                extractorInput.peekFully(id3Data, 10, metadataLength - 10);
                metadata = new Id3TagDecoder(framePredicate).decode(id3Data, metadataLength);
            } else {
                extractorInput.advancePeekPosition(metadataLength - 10);
            }
            totalMetadataLength += metadataLength;
        }
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(totalMetadataLength);
        return metadata;
    }
}

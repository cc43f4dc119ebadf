package app;

import androidx.media3.common.Metadata;

/**
 * A decoder of {@link Metadata}.
 */
public interface BufferMetadataDecoder {

  /**
   * Decodes metadata from the provided {@link MetadataSampleBuffer}.
   *
   * @param inputBuffer The input buffer to decode.
   * @return The decoded metadata object.
   */
  Metadata decode(MetadataSampleBuffer inputBuffer);
}

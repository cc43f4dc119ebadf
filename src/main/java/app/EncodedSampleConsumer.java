/*
 * Writes one encoded sample to an EncodingSampleOutput when a TimedContent value arrives, using
 * the time and flags fixed at construction. accept encodes the content and duration, points the
 * output's shared scratch cursor at the new bytes, writes them as sample data, then writes
 * metadata with a time derived from the start time and the format's sample offset. The output's
 * format must be set beforehand.
 */
package app;

public final class EncodedSampleConsumer implements ValueConsumer {
    public final long timeUs;
    public final EncodingSampleOutput output;
    public final int flags;

    public EncodedSampleConsumer(EncodingSampleOutput output, long timeUs, int flags) {
        this.output = output;
        this.timeUs = timeUs;
        this.flags = flags;
    }

    @Override
    public final void accept(Object value) {
        EncodingSampleOutput output = this.output;
        long sampleTimeUs = this.timeUs;
        int flags = this.flags;
        // A value that is not a TimedContent makes this cast throw ClassCastException.
        TimedContent timedContent = (TimedContent) value;
        if (output.format != null) {
            SampleEncoder encoder = output.encoder;
            byte[] encoded = SampleEncoder.encode(timedContent.content, timedContent.duration);
            ByteCursor scratch = output.scratch;
            int length = encoded.length;
            scratch.data = encoded;
            scratch.limit = length;
            scratch.position = 0;
            output.delegate.writeSampleData(output.scratch, encoded.length);
            long startTimeUs = timedContent.startTimeUs;
            // An unset start time is only allowed when the offset is relative (Long.MAX_VALUE)
            if (startTimeUs == -9223372036854775807L) {
                if (output.format.sampleOffsetUs != Long.MAX_VALUE) {
                    throw new IllegalStateException();
                }
            } else if (output.format.sampleOffsetUs != Long.MAX_VALUE) {
                sampleTimeUs = startTimeUs + output.format.sampleOffsetUs;
            } else {
                sampleTimeUs += startTimeUs;
            }
            output.delegate.writeSampleMetadata(sampleTimeUs, flags, encoded.length, 0, null);
            return;
        }
        throw new IllegalStateException();
    }
}

/*
 * Feeds the events of an EventChunk to a sample reader as timed samples: readData hands out the
 * format first, then encodes one event per call and stamps it with that event's time. readIndex is
 * the shared cursor that seekTo, skipData and replaceChunk move. A seek that lands past the end
 * while isLastChunk is true is kept pending, and replaceChunk applies it again to the next chunk.
 */
package o;

import androidx.media3.common.Format;

final class EventChunkSampleStream implements SampleReader {
    private final EventEncoder converter;
    EventChunk chunk;
    private final Format format;
    private int readIndex;
    private boolean formatSent;
    private long pendingSeekTimeUs;
    private long[] sampleTimesUs;
    private boolean isLastChunk;

    public EventChunkSampleStream(EventChunk eventChunk, Format format, boolean lastChunk) {
        this.format = format;
        this.chunk = eventChunk;
        this.converter = new EventEncoder();
        // This sentinel means no seek is pending; seekTo and replaceChunk compare against it.
        this.pendingSeekTimeUs = -9223372036854775807L;
        this.sampleTimesUs = eventChunk.timesUs;
        replaceChunk(eventChunk, lastChunk);
    }

    public final void replaceChunk(EventChunk eventChunk, boolean lastChunk) {
        // Time of the last sample handed out, or the sentinel if nothing was read yet, so reading
        // can resume at that time in the new chunk.
        long j = this.readIndex == 0 ? -9223372036854775807L : this.sampleTimesUs[this.readIndex - 1];
        this.isLastChunk = lastChunk;
        this.chunk = eventChunk;
        this.sampleTimesUs = eventChunk.timesUs;
        long j2 = this.pendingSeekTimeUs;
        // With no pending seek, the cursor moves to the ceilIndex of the last read time in the new
        // timestamps; if nothing was read yet it keeps its current index.
        if (j2 == -9223372036854775807L) {
            if (j != -9223372036854775807L) {
                this.readIndex = SearchUtil.ceilIndex(this.sampleTimesUs, j, false);
            }
        } else {
            seekTo(j2);
        }
    }

    public final void seekTo(long j) {
        this.readIndex = SearchUtil.ceilIndex(this.sampleTimesUs, j, true);
        // The seek time stays pending only when isLastChunk is true and the index equals the
        // sample count, for example an index of 2 with two samples; in every other case the
        // sentinel is stored.
        this.pendingSeekTimeUs = (!this.isLastChunk || this.readIndex != this.sampleTimesUs.length) ? -9223372036854775807L : j;
    }

    @Override
    public final int readData(FormatSlot formatSlot, SampleBuffer buffer, int flags) {
        int index = this.readIndex;
        boolean reachedEnd = index == this.sampleTimesUs.length;
        // Once every sample is consumed and isLastChunk is false, the buffer gets flag 4 and -4 is
        // returned with no data.
        if (reachedEnd && !this.isLastChunk) {
            buffer.flags = 4;
            return -4;
        } else if ((flags & 2) != 0 || !this.formatSent) {
            formatSlot.format = this.format;
            this.formatSent = true;
            return -5;
        } else if (reachedEnd) {
            return -3;
        } else {
            // Bit 1 reads without advancing the cursor, so the next call returns the same event;
            // bit 4 skips encoding but still sets the timestamp.
            if ((flags & 1) == 0) {
                this.readIndex = index + 1;
            }
            if ((flags & 4) == 0) {
                byte[] encoded = this.converter.encode(this.chunk.events[index]);
                buffer.ensureCapacity(encoded.length);
                buffer.data.put(encoded);
            }
            buffer.timeUs = this.sampleTimesUs[index];
            buffer.flags = 1;
            return -4;
        }
    }

    @Override
    public final int skipData(long j) {
        // The cursor never moves backwards: with readIndex 3 and a ceilIndex of 7, four samples
        // are skipped; a ceilIndex of 1 skips none and returns 0.
        int max = Math.max(this.readIndex, SearchUtil.ceilIndex(this.sampleTimesUs, j, true));
        int i = max - this.readIndex;
        this.readIndex = max;
        return i;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }
}

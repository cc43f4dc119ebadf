/*
 * Wraps an upstream setHintInternal and moves every position across a fixed offsetUs: times sent
 * upstream lose the offset and times coming back gain it, e.g. with offset 1_000_000 an outer
 * position 5_000_000 reaches upstream as 4_000_000. setIconSize(callback, positionUs) stores the
 * outer callback and registers this wrapper upstream, and both callback methods relay to it with
 * the wrapper as source, so that call must come before any event. Sample streams are wrapped in
 * OffsetSampleStream so their timestamps move by the same offset.
 */
package o;

import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.io.IOException;

final class setFound implements setHintInternal, setHintInternal.setIconSize {
    final setHintInternal upstream;
    /**
     * Assigned only by setIconSize(callback, positionUs); both relay methods need it set first.
     */
    private setHintInternal.setIconSize callback;
    private final long offsetUs;

    @Override
    public final void setIconSize(clearAlias alias) {
        this.callback.setIconSize(this);
    }

    public setFound(setHintInternal upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final void setIconSize(setHintInternal.setIconSize callback, long positionUs) {
        this.callback = callback;
        // Passes this rather than the outer callback so upstream events return through the
        // wrapper.
        this.upstream.setIconSize(this, positionUs - this.offsetUs);
    }

    @Override
    public final void jitterDelayMs() {
        this.upstream.jitterDelayMs();
    }

    @Override
    public final TrackGroupArray isValidPerfMetric() {
        return this.upstream.isValidPerfMetric();
    }

    @Override
    public final long setIconSize(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, isDuplexokhttp[] streams, boolean[] streamResetFlags, long positionUs) {
        // Unwrap the offset streams before handing them to the upstream period
        isDuplexokhttp[] childStreams = new isDuplexokhttp[streams.length];
        // Each non-null entry is cast to OffsetSampleStream, so it must be a wrapper made here;
        // null entries stay null in childStreams.
        int i = 0;
        int index = 0;
        while (true) {
            isDuplexokhttp stream = null;
            if (index >= streams.length) {
                break;
            }
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) streams[index];
            if (offsetSampleStream != null) {
                stream = offsetSampleStream.stream;
            }
            childStreams[index] = stream;
            index++;
        }
        // childStreams is read back below, so whatever upstream leaves in each slot decides the
        // outer stream.
        long newPositionUs = this.upstream.setIconSize(selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs - this.offsetUs);
        // Re-wrap the streams returned by the upstream period
        while (i < streams.length) {
            isDuplexokhttp childStream = childStreams[i];
            if (childStream == null) {
                streams[i] = null;
            } else {
                isDuplexokhttp current = streams[i];
                // An existing wrapper is kept when it already wraps the same child stream, so
                // unchanged streams keep their outer identity; otherwise a fresh wrapper with this
                // offset is made.
                if (current == null || ((OffsetSampleStream) current).stream != childStream) {
                    streams[i] = new OffsetSampleStream(childStream, this.offsetUs);
                }
            }
            i++;
        }
        // Shifts upstream's answer back to outer time: upstream 4_000_000 with offset 1_000_000
        // gives 5_000_000.
        return newPositionUs + this.offsetUs;
    }

    @Override
    public final void performOnCurrentTab(long positionUs, boolean z) {
        this.upstream.performOnCurrentTab(positionUs - this.offsetUs, z);
    }

    @Override
    public final long getBufferedPositionUs() {
        long positionUs = this.upstream.getBufferedPositionUs();
        // -9223372036854775807L (media3's C.TIME_UNSET) is returned as is, since adding the offset
        // would turn the marker into an ordinary time.
        if (positionUs != -9223372036854775807L) {
            return this.offsetUs + positionUs;
        }
        return -9223372036854775807L;
    }

    @Override
    public final long setIconSize(long positionUs) {
        return this.upstream.setIconSize(positionUs - this.offsetUs) + this.offsetUs;
    }

    @Override
    public final long isValidPerfMetric(long positionUs, addTouchables touchables) {
        return this.upstream.isValidPerfMetric(positionUs - this.offsetUs, touchables) + this.offsetUs;
    }

    @Override
    public final long performOnCurrentTab() {
        long positionUs = this.upstream.performOnCurrentTab();
        // Long.MIN_VALUE (media3's C.TIME_END_OF_SOURCE) passes through unshifted for the same
        // reason.
        if (positionUs != Long.MIN_VALUE) {
            return this.offsetUs + positionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long setIconSize() {
        long positionUs = this.upstream.setIconSize();
        if (positionUs != Long.MIN_VALUE) {
            return this.offsetUs + positionUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final boolean performOnCurrentTab(getQueryParams params) {
        setHintInternal target = this.upstream;
        getQueryParams.createTranslationAppearAnimator builder = new getQueryParams.createTranslationAppearAnimator(params, (byte) 0);
        // The new getQueryParams carries params.isValidPerfMetric minus the offset in the
        // builder's createTranslationAppearAnimator field, so upstream sees that position in its
        // own time.
        builder.createTranslationAppearAnimator = params.isValidPerfMetric - this.offsetUs;
        return target.performOnCurrentTab(new getQueryParams(builder, (byte) 0));
    }

    @Override
    public final boolean createTranslationAppearAnimator() {
        return this.upstream.createTranslationAppearAnimator();
    }

    @Override
    public final void jitterDelayMs(long positionUs) {
        this.upstream.jitterDelayMs(positionUs - this.offsetUs);
    }

    @Override
    public final void setIconSize(setHintInternal internal) {
        this.callback.setIconSize(this);
    }

    /**
     * Sample stream wrapper: timestamps read from the wrapped stream move forward by the offset
     * and skip targets move back by it.
     */
    static final class OffsetSampleStream implements isDuplexokhttp {
        final isDuplexokhttp stream;
        private final long offsetUs;

        public OffsetSampleStream(isDuplexokhttp stream, long offsetUs) {
            this.stream = stream;
            this.offsetUs = offsetUs;
        }

        @Override
        public final boolean isReady() {
            return this.stream.isReady();
        }

        @Override
        public final void isValidPerfMetric() throws IOException {
            this.stream.isValidPerfMetric();
        }

        @Override
        public final int jitterDelayMs(setLooper looper, getNetworkRequest request, int i) {
            int result = this.stream.jitterDelayMs(looper, request, i);
            // Only a -4 result (media3's C.RESULT_BUFFER_READ) shifts request.skipDelay; other
            // results leave request unchanged by this wrapper.
            if (result == -4) {
                request.skipDelay += this.offsetUs;
            }
            return result;
        }

        @Override
        public final int isValidPerfMetric(long positionUs) {
            // e.g. skipping to 5_000_000 with offset 1_000_000 asks the wrapped stream for
            // 4_000_000.
            return this.stream.isValidPerfMetric(positionUs - this.offsetUs);
        }
    }
}

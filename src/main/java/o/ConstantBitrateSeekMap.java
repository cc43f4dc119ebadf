/*
 * Maps playback times to byte positions, and back, for a stream whose bytes are spent at a
 * constant bitrate from dataStart onward. Seek requests are answered with one point, or with two
 * points one block apart that straddle the requested time. A dataEnd of -1 means the length is
 * unknown, and seeking is then possible only if allowSeeksIfLengthUnknown was given.
 */
package o;

public class ConstantBitrateSeekMap implements getEnumvalueCount {
    public final int bitrate;
    public final long dataStart;
    private final int blockSize;
    private final boolean isCbrFallback;
    private final long dataEnd;
    private final long dataSize;
    private final long durationUs;

    public ConstantBitrateSeekMap(long dataEnd, long dataStart, int averageBitrate, int blockSizeBytes, boolean allowSeeksIfLengthUnknown) {
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        // A block size of -1 is treated as 1, so positions are then not rounded.
        this.blockSize = blockSizeBytes == -1 ? 1 : blockSizeBytes;
        this.bitrate = averageBitrate;
        this.isCbrFallback = allowSeeksIfLengthUnknown;
        if (dataEnd == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = dataEnd - dataStart;
            // Example: 16000 bytes at 128000 bits per second give 16000*8*1000000/128000 = 1000000
            // us.
            this.durationUs = (long)((Math.max(0L, this.dataSize) << 3) * 1000000) / averageBitrate;
        }
    }

    @Override
    public final boolean jitterDelayMs() {
        return dataSize != -1L || isCbrFallback;
    }

    @Override
    public final getEnumvalueCount.createTranslationAppearAnimator isValidPerfMetric(long timeUs) {
        if (dataSize == -1L && !isCbrFallback) {
            return new getEnumvalueCount.createTranslationAppearAnimator(new setUninterpretedOption(0L, dataStart));
        }
        // Time converts to bytes as bitrate*timeUs/8000000 and is then rounded down to a whole
        // block; for example, 128000 bps, 1500000 us and 417-byte blocks give 24000 bytes, rounded
        // to 57*417 = 23769.
        long targetPositionAfterTime = bitrate * timeUs / 8000000L / blockSize * blockSize;
        // When the length is known, the position stays at least one block before the end, and
        // negative positions are raised to 0.
        long targetPosition = dataSize != -1L ? Math.min(targetPositionAfterTime, dataSize - blockSize) : targetPositionAfterTime;
        targetPosition = Math.max(targetPosition, 0L) + dataStart;
        long seekTimeUs = getTimeUs(targetPosition);
        setUninterpretedOption startPoint = new setUninterpretedOption(seekTimeUs, targetPosition);
        // A second, later point is added only when the length is known, the first point lies
        // before the requested time and the next block still starts before dataEnd.
        if (dataSize == -1L || seekTimeUs >= timeUs || (targetPosition + blockSize) >= dataEnd) {
            return new getEnumvalueCount.createTranslationAppearAnimator(startPoint);
        } else {
            long secondSeekPosition = targetPosition + blockSize;
            return new getEnumvalueCount.createTranslationAppearAnimator(startPoint, new setUninterpretedOption(getTimeUs(secondSeekPosition), secondSeekPosition));
        }
    }

    @Override
    public final long isValidPerfMetric() {
        return durationUs;
    }

    // Bytes after dataStart, converted to bits and then to microseconds at the given bitrate.
    public final long getTimeUs(long position) {
        return (long)((Math.max(0L, position - dataStart) << 3) * 1000000) / bitrate;
    }
}

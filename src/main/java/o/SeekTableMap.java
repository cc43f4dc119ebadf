/*
 * Seek map over parallel time and byte-position tables, seeded with time zero at the first
 * position. Lookups binary-search one table and read the other at the same index.
 */
package o;

import java.math.RoundingMode;

final class SeekTableMap implements TimeSeeker {
    private final int averageBitrate;
    private final long firstFrameOffset;
    final LongTable positions;
    final LongTable timesUs;
    long durationUs;

    public SeekTableMap(long fileSize, long timeDuration, long preEndTimeOffset) {
        // The fileSize argument is stored as the duration, not as a byte count.
        this.durationUs = fileSize;
        this.firstFrameOffset = preEndTimeOffset;
        timesUs = new LongTable();
        positions = new LongTable();
        timesUs.add(0L);
        positions.add(timeDuration);
        // -9223372036854775807L marks an unknown duration
        if (fileSize != -9223372036854775807L) {
            // Bitrate = byte span × 8,000,000 ÷ durationUs, rounded half up; for example,
            // 1,000,000 bytes over 8,000,000 µs gives 1,000,000. Values outside
            // 1..Integer.MAX_VALUE fall back to the unknown-duration value.
            long j = Arithmetic.multiplyThenDivide(preEndTimeOffset - timeDuration, 8L * 1000000L, fileSize, RoundingMode.HALF_UP);
            averageBitrate = (j > 0L && j <= 2147483647L) ? (int) j : -2147483647;
        } else {
            averageBitrate = -2147483647;
        }
    }

    @Override
    public final long getTimeUs(long byteOffset) {
        int timeIndex = Arithmetic.binarySearch(positions, byteOffset);
        return timesUs.valueAt(timeIndex);
    }

    @Override
    public final long getFirstFrameOffset() {
        return this.firstFrameOffset;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final SeekableMedia.SeekTargets getSeekPoints(long timeUs) {
        int positionIndex = Arithmetic.binarySearch(timesUs, timeUs);
        SeekTarget seekPoint = new SeekTarget(timesUs.valueAt(positionIndex), positions.valueAt(positionIndex));
        // A single target suffices on an exact time match, or at the last entry, which has no
        // successor.
        if (seekPoint.timeUs == timeUs || positionIndex == timesUs.size - 1) {
            return new SeekableMedia.SeekTargets(seekPoint);
        }
        return new SeekableMedia.SeekTargets(seekPoint, new SeekTarget(timesUs.valueAt(positionIndex + 1), positions.valueAt(positionIndex + 1)));
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final int getAverageBitrate() {
        return averageBitrate;
    }

    public final boolean isNearEnd(long timeUs) {
        LongTable timesUsTable = timesUs;
        // True when timeUs is less than 100,000 µs past the last recorded time, which includes any
        // earlier time.
        return timeUs - timesUsTable.valueAt(timesUsTable.size - 1) < 100000L;
    }
}

/*
 * Maps a time to evenly spaced slots between a start and an end time. The number of units is the
 * span divided by the spec's unit length in nanoseconds, and totalDuration scales that count by
 * segmentCount, 1000000 and the timescale.
 */
package o;

final class FixedRateSchedule implements RangeSchedule {
    private final TimeSpec spec;
    private final long startTime;
    private final long totalDuration;
    private final long segmentDuration;
    private final int segmentCount;

    public FixedRateSchedule(TimeSpec timeSpec, int segmentCount, long startTime, long endTime) {
        spec = timeSpec;
        this.segmentCount = segmentCount;
        this.startTime = startTime;
        segmentDuration = (endTime - startTime) / spec.unitDurationNanos;
        totalDuration = MathUtils.multiplyDivide(segmentDuration * segmentCount, 1000000L, spec.timescale);
    }

    @Override
    public final long totalDuration() {
        return totalDuration;
    }

    @Override
    public final Window getRange(long time) {
        // The index is timescale*time divided by segmentCount*1000000, then clamped to
        // 0..segmentDuration-1; for example, timescale 30, segmentCount 2 and time 100000 give
        // 3000000/2000000 = 1.
        long index = MathUtils.clamp((spec.timescale * time) / (segmentCount * 1000000L), 0L, segmentDuration - 1);
        long start = startTime;
        long unit = spec.unitDurationNanos;
        long rangeTime = MathUtils.multiplyDivide(index * segmentCount, 1000000L, spec.timescale);
        Slot slot = new Slot(rangeTime, start + (unit * index));
        // At the last index no following slot is built, so the window never refers past the end.
        if (rangeTime >= time || index == segmentDuration - 1) {
            return new RangeSchedule.Window(slot);
        }
        long nextIndex = index + 1;
        return new RangeSchedule.Window(slot, new Slot(MathUtils.multiplyDivide(nextIndex * segmentCount, 1000000L, spec.timescale), startTime + (spec.unitDurationNanos * nextIndex)));
    }

    @Override
    public final boolean isFixed() {
        return true;
    }
}

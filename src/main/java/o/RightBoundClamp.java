package o;

public final class RightBoundClamp implements TimeMapping.Mapper {
    public final TimingInfo timing;

    @Override
    public final long map(long time) {
        TimingInfo timingInfo = this.timing;
        // Converts the time to an index at the given rate, kept within [0, count - 1].
        return RangeUtils.clamp((time * timingInfo.rate) / 1000000L, 0L, timingInfo.count - 1L);
    }

    public RightBoundClamp(TimingInfo timingInfo) {
        this.timing = timingInfo;
    }
}

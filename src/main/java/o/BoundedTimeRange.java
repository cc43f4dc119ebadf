/*
 * Seeks within a stream through the superclass; the constructors forward length, offset, bitrate
 * and frame size to it and keep bitrate and length for the accessors. jitterDelayMs hands its
 * argument to the inherited setIconSize(long).
 */
package o;

final class BoundedTimeRange extends setFabPresenter implements PositionSeeker {
    private final int setIconSize;
    private final long createTranslationAppearAnimator;

    /**
     * Takes bitrate from info.isValidPerfMetric and frame size from info.jitterDelayMs.
     */
    public BoundedTimeRange(long length, long offset, QueryLimitType.isValidPerfMetric info, boolean z) {
        this(length, offset, info.isValidPerfMetric, info.jitterDelayMs, z);
    }

    public BoundedTimeRange(long length, long offset, int bitrate, int frameSize, boolean z) {
        super(length, offset, bitrate, frameSize, z);
        this.setIconSize = bitrate;
        createTranslationAppearAnimator = length == -1 ? -1L : length;
    }

    @Override
    public final long jitterDelayMs(long j) {
        return setIconSize(j);
    }

    @Override
    public final long createTranslationAppearAnimator() {
        return this.createTranslationAppearAnimator;
    }

    @Override
    public final int setIconSize() {
        return this.setIconSize;
    }
}

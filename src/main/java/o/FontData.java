package o;

/**
 * Per-id state holding a clock, a byte buffer, flags and three timestamps. jitterDelayMs resets
 * the buffer and marks the entry ready.
 */
final class FontData {
    boolean isClosed;
    final int id;
    final ComponentActivityReportFullyDrawnExecutor clock;
    final Chip1 buffer;
    boolean isPending = false;
    boolean isReady = false;
    /**
     * All three timestamps start at Long.MIN_VALUE + 1.
     */
    long minTimestamp = -9223372036854775807L;
    long maxTimestamp = -9223372036854775807L;
    long lastTimestamp = -9223372036854775807L;

    FontData(int i) {
        this.id = i;
        this.clock = new ComponentActivityReportFullyDrawnExecutor(0L);
        this.buffer = new Chip1();
    }

    /**
     * Points the buffer at the shared RESET_BYTES with its full length and position 0, sets
     * isReady, then notifies the argument. It always returns 0.
     */
    final int jitterDelayMs(setEGLContextFactory seteglcontextfactory) {
        Chip1 chip = this.buffer;
        byte[] bytes = balancedConcat.RESET_BYTES;
        int length = bytes.length;
        chip.performOnCurrentTab = bytes;
        chip.isValidPerfMetric = length;
        chip.createTranslationAppearAnimator = 0;
        this.isReady = true;
        seteglcontextfactory.jitterDelayMs();
        return 0;
    }
}

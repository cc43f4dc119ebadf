/*
 * Sends one format, made from a string in the constructor, to an output bound in
 * performOnCurrentTab, then passes each chip to that output as one block of bytes. Setup must run
 * first, or createTranslationAppearAnimator throws. A changed second executor value rebuilds the
 * format and resends it before the data.
 */
package o;

import androidx.media3.common.Format;

public final class SubtitleView implements id {
    private dismissInternal createTranslationAppearAnimator;
    /**
     * Null until setup runs; createTranslationAppearAnimator uses this to reject calls made before
     * setup.
     */
    private ComponentActivityReportFullyDrawnExecutor jitterDelayMs;
    /**
     * Swapped for a rebuilt copy whenever the executor's second value differs from the stored one.
     */
    private Format performOnCurrentTab;

    public SubtitleView(String str) {
        Format.createTranslationAppearAnimator builder = new Format.createTranslationAppearAnimator();
        builder.getEndX = performQueryUsingIndex.hasRegistrySuffix(str);
        this.performOnCurrentTab = new Format(builder, (byte) 0);
    }

    @Override
    public final void performOnCurrentTab(ComponentActivityReportFullyDrawnExecutor executor, HeaderCompanion companion, normalizeFilePath.jitterDelayMs idGenerator) {
        this.jitterDelayMs = executor;
        idGenerator.jitterDelayMs();
        // If the id still equals Integer.MIN_VALUE after the call above, no output is created and
        // the exception below is thrown.
        if (idGenerator.setIconSize != Integer.MIN_VALUE) {
            this.createTranslationAppearAnimator = companion.setIconSize(idGenerator.setIconSize, 5);
            dismissInternal output = this.createTranslationAppearAnimator;
            Format format = this.performOnCurrentTab;
            output.isValidPerfMetric(format);
            return;
        }
        throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
    }

    @Override
    public final void createTranslationAppearAnimator(Chip1 chip) {
        if (this.jitterDelayMs != null) {
            balancedConcat.isValidPerfMetric(this.createTranslationAppearAnimator);
            long isValidPerfMetric = this.jitterDelayMs.isValidPerfMetric();
            long jitterDelayMs = this.jitterDelayMs.jitterDelayMs();
            // Either value equal to Long.MIN_VALUE + 1 makes the method return without writing the
            // chip.
            if (isValidPerfMetric != -9223372036854775807L && jitterDelayMs != -9223372036854775807L) {
                Format format = this.performOnCurrentTab;
                if (jitterDelayMs != format.getOldValueBytes) {
                    Format.createTranslationAppearAnimator builder = new Format.createTranslationAppearAnimator(format, (byte) 0);
                    builder.r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E = jitterDelayMs;
                    this.performOnCurrentTab = new Format(builder, (byte) 0);
                    this.createTranslationAppearAnimator.isValidPerfMetric(this.performOnCurrentTab);
                }
                // Byte count from the chip's two int fields, e.g. 120 minus 20 gives 100; the same
                // count goes to both output calls.
                int i = chip.isValidPerfMetric - chip.createTranslationAppearAnimator;
                this.createTranslationAppearAnimator.setIconSize(chip, i);
                this.createTranslationAppearAnimator.isValidPerfMetric(isValidPerfMetric, 1, i, 0, null);
                return;
            }
            return;
        }
        throw new IllegalStateException();
    }
}

/*
 * Time source that always reports the same fixed timestamp constant and maps any requested time to
 * one result pairing that time with a zero offset.
 */
package o;

public final class ClockSource implements getEnumvalueCount {

  private final long representationTimestampUs;
  private final long offset;

  public ClockSource() {
    this(-9223372036854775807L);
  }

  // The argument is not used; the timestamp is always the unset value.
  private ClockSource(long timestampUs) {
    representationTimestampUs = -9223372036854775807L;
    offset = 0;
  }

  @Override
  public long isValidPerfMetric() {
    return representationTimestampUs;
  }

  /**
   * For example, timeUs 5000 yields a wrapper around setUninterpretedOption(5000, 0).
   */
  @Override
  public getEnumvalueCount.createTranslationAppearAnimator isValidPerfMetric(long timeUs) {
    return new getEnumvalueCount.createTranslationAppearAnimator(
                new setUninterpretedOption(timeUs, offset)
        );
  }

  @Override
  public boolean jitterDelayMs() {
    return true;
  }
}

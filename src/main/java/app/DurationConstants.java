package app;

import java.util.concurrent.TimeUnit;

public final class DurationConstants {
  /** Returns the length of one day in milliseconds. */
  public static final long getOneDayMillis() {
    return DAY_MILLISECONDS;
  }

  /**
   * Computed once at class load: 86,400,000 milliseconds.
   */
  private static final long DAY_MILLISECONDS = TimeUnit.DAYS.toMillis(1L);
}

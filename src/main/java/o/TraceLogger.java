package o;

/**
 * Receives log messages at a given {@link Level}.
 */
public abstract class TraceLogger {
  /**
   * Severity of a log message.
   */
  public enum Level {
    /**
     * Declared from least to most severe, so reordering changes ordinal() and compareTo() results.
     */
    DEBUG,
    INFO,
    WARNING,
    ERROR
  }

  /**
   * Logs a message at the given level.
   */
  public abstract void log(Level level, String s);

  /**
   * Logs a message with arguments at the given level.
   */
  public abstract void logFormat(Level level, String s, Object... o);
}

package o;

/**
 * Extends Error, so catch (Exception) blocks do not catch it.
 */
@SuppressWarnings("serial")
public final class DecodeError extends Error {

  /**
   * Create an error.
   *
   * @param message an error message
   * @param cause the cause of this error
   */
  public DecodeError(String message, Throwable cause) {
    super(message, cause);
  }
}

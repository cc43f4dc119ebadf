package app.core;

/**
 * Class Wrapping an object around an {@link Integer}
 */
public final class IntegerHolder {
  /**
   * Starts as null; unboxing it before assignment throws NullPointerException.
   */
  public Integer value;
}

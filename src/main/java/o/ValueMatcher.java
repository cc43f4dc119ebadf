/*
 * Declares one boolean test, jitterDelayMs, applied to a value of type T.
 */
package o;

public interface ValueMatcher<T> {
    boolean jitterDelayMs(T t);
}

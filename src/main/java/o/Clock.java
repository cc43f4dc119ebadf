/*
 * Declares a single source of the current time, read as a long through now().
 */
package o;

public interface Clock {
    long now();
}

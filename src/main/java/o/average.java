/*
 * Generic interface with three no-argument accessors, each returning Object.
 */
package o;

public interface average<T> {
    Object isValidPerfMetric();

    Object jitterDelayMs();

    Object performOnCurrentTab();
}

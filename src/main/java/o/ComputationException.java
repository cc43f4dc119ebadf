/*
 * Declares seven void methods. Several of them share a name and differ only in their parameter
 * lists.
 */
package o;

public interface ComputationException {
    void isValidPerfMetric(int[] values, long first, long second);

    void jitterDelayMs(int index, persistenceServerCache value);

    void jitterDelayMs(boolean enabled);

    void performOnCurrentTab();

    void setIconSize();

    void setIconSize(float x, float y);

    void setIconSize(int index, persistenceServerCache value);
}

/*
 * Interface with a long-returning method, a long-taking method and a no-argument method.
 */
package o;

public interface DescriptorProtos {
    long isValidPerfMetric();

    void jitterDelayMs(long value);

    void performOnCurrentTab();
}

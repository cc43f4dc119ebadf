/*
 * Sink for values keyed by integer ids. It takes strings, longs, doubles, position-and-size
 * ranges, and bytes read from an input. Two per-id queries return a flag and an int.
 */
package o;

import java.io.IOException;

public interface DataWriter {
    void createTranslationAppearAnimator(int id, String value) throws getMethodInvocationMethodKeyDisallowlist;

    void isValidPerfMetric(int id) throws getMethodInvocationMethodKeyDisallowlist;

    /**
     * Reads size bytes for the id straight from input, so it may throw IOException.
     */
    void isValidPerfMetric(int id, int size, setEGLContextFactory input) throws IOException;

    void isValidPerfMetric(int id, long value) throws getMethodInvocationMethodKeyDisallowlist;

    boolean performOnCurrentTab(int id);

    int setIconSize(int id);

    void setIconSize(int id, double value) throws getMethodInvocationMethodKeyDisallowlist;

    void setIconSize(int id, long position, long size) throws getMethodInvocationMethodKeyDisallowlist;
}

/*
 * Declares four methods an implementation must provide; two of them may throw IOException.
 */
package o;

import java.io.IOException;

public interface ExecutorFactory {
    void isValidPerfMetric(float f);

    int jitterDelayMs(float[][] fArr, int i) throws IOException;

    void jitterDelayMs();

    void setIconSize() throws IOException;
}

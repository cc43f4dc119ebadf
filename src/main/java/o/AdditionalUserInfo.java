/*
 * Declares a source whose stream opening may throw FileNotFoundException, plus a long value.
 */
package o;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface AdditionalUserInfo {
    InputStream isValidPerfMetric() throws FileNotFoundException;

    long jitterDelayMs();
}

/*
 * Contract for a reader fed from an input and linked to a DataWriter.
 */
package o;

import java.io.IOException;

interface DataReader {
    void isValidPerfMetric();

    boolean performOnCurrentTab(setEGLContextFactory input) throws IOException;

    void performOnCurrentTab(DataWriter dataWriter);
}

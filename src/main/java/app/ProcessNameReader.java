/*
 * Returns the current process name using Application.getProcessName, which the platform provides
 * from API level 28.
 */
package app;

import android.app.Application;

final class ProcessNameReader {
    public static final ProcessNameReader INSTANCE = new ProcessNameReader();

    private ProcessNameReader() {
    }

    public final String currentProcessName() {
        String processName = Application.getProcessName();
        // Throws on a null name rather than returning it.
        NullChecks.checkResult(processName, "");
        return processName;
    }
}

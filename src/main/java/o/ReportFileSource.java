/*
 * Exposes a named report file as a Crashlytics payload file or input stream.
 */
package o;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportFileSource {
    CrashlyticsReport.FilesPayload.File getFile();

    String getName();

    InputStream openStream();
}

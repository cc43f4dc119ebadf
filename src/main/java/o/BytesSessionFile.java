/*
 * Wraps an in-memory byte array as a session file. openStream serves the raw bytes, and
 * toFilePayload gzips them into a report file entry named fileName. Both treat null or empty bytes
 * as absent and return null, so callers must handle null.
 */
package o;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

final class BytesSessionFile implements SessionFile {
    private final String fileName;
    private final String identifier;
    private final byte[] bytes;

    BytesSessionFile(String fileName, String identifier, byte[] bytes) {
        this.fileName = fileName;
        this.identifier = identifier;
        this.bytes = bytes;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final InputStream openStream() {
        if (this.bytes == null || this.bytes.length == 0) {
            return null;
        }
        return new ByteArrayInputStream(this.bytes);
    }

    @Override
    public final CrashlyticsReport.FilesPayload.File toFilePayload() {
        // A null from gzip, meaning no bytes or a compression failure, means no payload entry is
        // built.
        byte[] gzip = gzip();
        return gzip == null ? null : CrashlyticsReport.FilesPayload.File.builder().setContents(gzip).setFilename(this.fileName).build();
    }

    private byte[] gzip() {
        byte[] bArr = this.bytes;
        if (bArr != null) {
            if (bArr.length != 0) {
                // Try-with-resources closes both streams after the return value is taken.
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                     GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
                    gZIPOutputStream.write(this.bytes);
                    // finish writes the gzip trailer into the byte buffer; without it toByteArray
                    // would return an incomplete archive.
                    gZIPOutputStream.finish();
                    return byteArrayOutputStream.toByteArray();
                } catch (IOException unused) {
                    return null;
                }
            }
        }
        return null;
    }
}

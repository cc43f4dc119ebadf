/*
 * Mutable settings for one download: source URL, destination file, timeouts, headers, progress
 * tuning and three callbacks for begin, progress and completion. Unset fields keep Java's zero or
 * null.
 */
package o;

import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.net.URL;
import java.util.Map;

public final class DownloadOptions {
    public File destination;
    public int progressInterval;
    public int readTimeout;
    public OnComplete onComplete;
    public int connectionTimeout;
    public URL source;

    public ReadableMap headers;
    public OnProgress onProgress;
    public OnBegin onBegin;

    public interface OnProgress {
        /**
         * Arguments come in the order total length first, then bytes written so far.
         */
        void onProgress(long contentLength, long bytesWritten);
    }

    public interface OnComplete {
        void onComplete(DownloadResult result);
    }

    public interface OnBegin {
        void onBegin(int statusCode, long contentLength, Map<String, String> headers);
    }

    public float progressDivider;
}

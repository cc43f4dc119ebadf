/*
 * Downloads a URL to a local file and reports through callbacks held in the request parameters.
 * doInBackground stores the request, creates a fresh result and starts a worker thread. The worker
 * runs download and then hands the result to the completion callback, storing any exception in the
 * result first. download opens an instrumented connection, follows one redirect hop and streams a
 * 2xx body to the destination in 8 KB chunks. It pushes progress through publishProgress to
 * onProgressUpdate. Setting cancelled stops the copy at the next chunk.
 */
package app;

import android.os.AsyncTask;

import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Downloader extends AsyncTask<DownloadParams, long[], DownloadResult> {
    /**
     * Shared with the worker thread, which fills in the status, byte count or exception before the
     * completion callback sees it.
     */
    DownloadResult result;
    /**
     * Polled after each chunk is read; once it is true, the copy throws and the worker reports the
     * abort as the result's exception.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    DownloadParams request;

    @Override
    protected final DownloadResult doInBackground(DownloadParams[] request) {
        // Only the first element of the array is used.
        DownloadParams params = request[0];
        this.request = params;
        this.result = new DownloadResult();
        // The transfer runs on its own thread; the shared result object is returned right away
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    Downloader.download(Downloader.this, Downloader.this.request, Downloader.this.result);
                    // The completion callback is called on the worker thread.
                    Downloader.this.request.completeCallback.onDownloadComplete(Downloader.this.result);
                } catch (Exception e) {
                    Downloader downloader = Downloader.this;
                    // Failures, including an abort, still reach the completion callback, with the
                    // exception set on the same result object.
                    downloader.result.exception = e;
                    downloader.request.completeCallback.onDownloadComplete(downloader.result);
                }
            }
        }).start();
        return this.result;
    }

    @Override
    protected final void onProgressUpdate(long[][] progress) {
        long[][] values = progress;
        super.onProgressUpdate(values);
        DownloadParams.ProgressCallback callback = this.request.progressCallback;
        if (callback != null) {
            callback.onProgress(values[0][0], values[0][1]);
        }
    }

    /**
     * Sets result.statusCode for any response it reaches, and sets result.bytesWritten only once a
     * 2xx body has been fully copied. On any failure it closes whatever is open and rethrows.
     */
    private static void download(Downloader task, DownloadParams params, DownloadResult result) throws Exception {
        HttpURLConnection conn = null;
        InputStream input = null;
        OutputStream out = null;
        try {
            // The connection is wrapped by Firebase Performance instrumentation before the headers
            // and timeouts are applied.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(params.url.openConnection());
            ReadableMapKeySetIterator itt = params.headers.keySetIterator();
            while (itt.hasNextKey()) {
                String key = itt.nextKey();
                conn.setRequestProperty(key, params.headers.getString(key));
            }
            conn.setConnectTimeout(params.connectionTimeout);
            conn.setReadTimeout(params.readTimeout);
            conn.connect();
            int statusCode = conn.getResponseCode();
            // getContentLengthLong gives -1 when the server sends no length, and that value flows
            // into the begin and progress callbacks.
            long contentLength = conn.getContentLengthLong();
            // Follow a single redirect
            if (statusCode == 301 || statusCode == 302 || statusCode == 307 || statusCode == 308) {
                String redirectUrl = conn.getHeaderField("Location");
                conn.disconnect();
                // The redirected connection is opened with a fixed 5000 ms connect timeout and
                // none of the request headers from the map.
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(redirectUrl).openConnection());
                conn.setConnectTimeout(5000);
                conn.connect();
                statusCode = conn.getResponseCode();
                contentLength = conn.getContentLengthLong();
            }
            // Responses outside 200–299, including a second redirect, skip the body: no file is
            // opened and only the status code is recorded.
            if (statusCode >= 200 && statusCode < 300) {
                Map<String, List<String>> headerFields = conn.getHeaderFields();
                Map<String, String> responseHeaders = new HashMap<>();
                for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                    String key = entry.getKey();
                    // Only the first value of each header is kept; entries with a null key, such
                    // as the status line, or a null first value are dropped.
                    String value = entry.getValue().get(0);
                    if (!(key == null || value == null)) {
                        responseHeaders.put(key, value);
                    }
                }
                if (task.request.beginCallback != null) {
                    task.request.beginCallback.onBegin(statusCode, contentLength, responseHeaders);
                }
                input = new BufferedInputStream(conn.getInputStream(), 8192);
                // FileOutputStream creates or truncates the destination file.
                out = new FileOutputStream(params.dest);
                byte[] buffer = new byte[8192];
                long total = 0;
                long lastReportTime = 0;
                double ratio = 0.0d;
                boolean reportProgress = task.request.progressCallback != null;
                while (true) {
                    int read = input.read(buffer);
                    if (read != -1) {
                        if (!task.cancelled.get()) {
                            total += (long) read;
                            // Progress is reported by time interval, on every chunk, or on whole percent steps
                            if (reportProgress) {
                                // In interval mode a report goes out only when more than
                                // progressInterval ms have passed since the last one;
                                // lastReportTime starts at 0, so the first chunk reports.
                                if (params.progressInterval > 0) {
                                    long now = System.currentTimeMillis();
                                    if (now - lastReportTime > params.progressInterval) {
                                        task.publishProgress(new long[][]{new long[]{contentLength, total}});
                                        lastReportTime = now;
                                    }
                                } else if (params.progressDivider <= 0.0f) {
                                    task.publishProgress(new long[][]{new long[]{contentLength, total}});
                                } else {
                                    // Divider mode example with contentLength 1000 and divider 10:
                                    // at total 95 the percentage 9.5 rounds to 10, which divides
                                    // by 10 and differs from ratio 0, so it reports and ratio
                                    // becomes 10. At total 100 the step is still 10, so it is
                                    // skipped. The last chunk reports only if 100 divides by the
                                    // divider.
                                    double percentage = (((double) total) * 100.0d) / ((double) contentLength);
                                    double step = (double) Math.round(percentage);
                                    if (step % params.progressDivider == 0.0d && (step != ratio || total == contentLength)) {
                                        task.publishProgress(new long[][]{new long[]{contentLength, total}});
                                        ratio = step;
                                    }
                                }
                            }
                            // The chunk is written after the progress report, so a reported total
                            // can run ahead of the bytes on disk by one chunk.
                            out.write(buffer, 0, read);
                        } else {
                            // Lands in the catch below, which closes the streams and connection
                            // before rethrowing.
                            throw new Exception("Download has been aborted");
                        }
                    } else {
                        // End of stream is the only path that sets bytesWritten.
                        out.flush();
                        result.bytesWritten = total;
                        break;
                    }
                }
            }
            result.statusCode = statusCode;
        } catch (Throwable th) {
            if (out != null) {
                out.close();
            }
            if (input != null) {
                input.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
            throw th;
        }
        if (out != null) {
            out.close();
        }
        if (input != null) {
            input.close();
        }
        conn.disconnect();
    }
}

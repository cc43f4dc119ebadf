/*
 * Log destination taking four-string entries or a throwable, plus a flush call.
 */
package o;

public interface LogSink {
    void flush();

    void log(String first, String second, String third, String fourth);

    void log(Throwable error);
}

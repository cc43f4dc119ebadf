/*
 * Declares logging calls by level (debug, verbose, info, warn, error and a plain log), each taking
 * two strings, some also a throwable, plus an integer-keyed loggability check.
 */
package o;

public interface ComponentRuntimeBuilder {
    void debug(String str, String str2);

    void log(String str, String str2);

    void log(String str, String str2, Throwable th);

    boolean isLoggable(int i);

    void verbose(String str, String str2);

    void error(String str, String str2);

    void error(String str, String str2, Throwable th);

    void info(String str, String str2);

    void info(String str, String str2, Throwable th);

    void warn(String str, String str2);

    void warn(String str, String str2, Throwable th);
}

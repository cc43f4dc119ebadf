/*
 * Holds mutable static connect and read timeouts in milliseconds.
 */
package app.core;

public final class Timeouts {
    static int CONNECT_TIMEOUT_MS = 10000;
    public static int READ_TIMEOUT_MS = 60000;
}

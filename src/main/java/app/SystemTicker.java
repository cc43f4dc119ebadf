/*
 * Singleton Guava Ticker backed by System.nanoTime, whose readings only mean something as
 * differences; the private constructor keeps INSTANCE as the only instance.
 */
package app;

import com.google.common.base.Ticker;

public final class SystemTicker extends Ticker {
    public static final SystemTicker INSTANCE = new SystemTicker();

    @Override // com.google.common.base.Ticker
    public final long read() {
        return System.nanoTime();
    }

    private SystemTicker() {
    }
}

/*
 * Adds a mutable retry limit to BaseConfig, defaulting to three.
 */
package app.core;

public final class RetryConfig extends BaseConfig {
    public int maxRetries = 3;
}

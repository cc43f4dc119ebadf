/*
 * Adds a readiness query and a long-valued update callback to UpdateSource.Listener.
 */
package app;

public interface ExtendedUpdateListener extends UpdateSource.Listener {
    boolean isReady();

    void onUpdate(UpdateSource source, long value);
}

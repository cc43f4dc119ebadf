/*
 * Declares a named integer setting that can be enabled, started and stopped.
 */
package app;

public interface Setting {
    void setValue(int value);

    boolean isEnabled();

    int getValue();

    void start();

    void stop();

    String getName();

    void setEnabled(boolean enabled);
}

/*
 * Declares three no-argument methods returning a float, an int and an ExecutorFactory.
 */
package o;

public interface Timer {
    float jitterDelayMs();

    int setIconSize();

    ExecutorFactory skipDelay();
}

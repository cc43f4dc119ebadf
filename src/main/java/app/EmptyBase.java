/*
 * Abstract base holding no state; only a public no-argument constructor.
 */
package app;

public abstract class EmptyBase {
    public EmptyBase() {
    }
}

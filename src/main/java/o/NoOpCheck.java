/*
 * A single shared Check that always reports itself disabled; the private constructor keeps
 * INSTANCE the only instance.
 */
package o;

public final class NoOpCheck implements Check {
    public static final NoOpCheck INSTANCE = new NoOpCheck();

    @Override // o.Check
    public final boolean isEnabled() {
        return false;
    }

    private NoOpCheck() {
    }
}

/*
 * Interface with a singleton companion whose create() factory returns null, not an instance.
 */
package app;

public interface EventSource {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        public static EventSource create() {
            return null;
        }
    }
}

/*
 * Completion callback with success and error hooks; EMPTY is a shared instance that ignores both.
 */
package app.core;

public interface Callback<T> {
    public static final Callback EMPTY = new NoOpCallback();

    static final class NoOpCallback implements Callback<Object> {
        private NoOpCallback() {
        }

        @Override
        public void onError(Exception exception) {
        }

        @Override
        public void onComplete() {
        }
    }

    void onComplete();

    void onError(Exception exception);
}

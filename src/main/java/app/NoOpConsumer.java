/*
 * ObjectConsumer whose accept does nothing with the object it gets.
 */
package app;

public final class NoOpConsumer implements ObjectConsumer {
    @Override
    public final void accept(Object obj) {
    }
}

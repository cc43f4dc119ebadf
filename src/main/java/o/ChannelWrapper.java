/*
 * Declares a cancellable source that is polled with hasNext and read by a suspending receive.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface ChannelWrapper<E> {
    void cancel(CancellationException cancellationException);

    ReceiveClause<E> getChannel();

    Object hasNext();

    Object receive(Continuation<? super E> continuation) throws Throwable;
}

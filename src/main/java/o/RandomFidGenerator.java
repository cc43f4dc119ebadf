/*
 * Executor with a public coroutine scope field that nothing shown assigns. Execute fetches the
 * empty coroutine context and then throws, as does toString.
 */
package o;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

final class RandomFidGenerator implements Executor {
    public DispatchScope coroutineScope;

    @Override
    public final void execute(Runnable runnable) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}

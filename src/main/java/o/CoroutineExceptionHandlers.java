/*
 * Collects every CoroutineExceptionHandler registered through ServiceLoader once, at class
 * initialization, and lets callers read that collection or pass a throwable to the current
 * thread's uncaught-exception handler.
 */
package o;

import java.util.Collection;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandlers {
    /**
     * Loaded with the interface's own class loader; the list is built once and never reloaded.
     */
    private static final Collection<CoroutineExceptionHandler> HANDLERS = (Collection) SequenceConversions.toList(IteratorConversions.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final Collection<CoroutineExceptionHandler> getHandlers() {
        return HANDLERS;
    }

    public static final void handleUncaught(Throwable th) {
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
    }
}

/*
 * Receives values through emit, following Kotlin's continuation-passing convention.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueCollector<T> {
    Object emit(T subject, Continuation<? super Unit> continuation);
}

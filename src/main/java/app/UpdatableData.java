/*
 * Contract for a data source that exposes its values as a DataStream. update is a suspending call
 * that takes a transform from the current T to a new T.
 */
package app;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface UpdatableData<T> {
    DataStream<T> data();

    Object update(Function2<? super T, ? super Continuation<? super T>, ? extends Object> function2, Continuation<? super T> continuation) throws Throwable;
}

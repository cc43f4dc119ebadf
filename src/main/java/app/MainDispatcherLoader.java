/*
 * Creates the main coroutine dispatcher from a factory and turns any Throwable it throws into a
 * MissingMainDispatcher that holds the error and the factory's hint.
 */
package app;

import java.util.List;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainDispatcher tryCreateDispatcher(MainDispatcherFactory mainDispatcherFactory, List<? extends MainDispatcherFactory> list) {
        try {
            return mainDispatcherFactory.createDispatcher(list);
        } catch (Throwable error) {
            return new MissingMainDispatcher(error, mainDispatcherFactory.hintOnError());
        }
    }
}

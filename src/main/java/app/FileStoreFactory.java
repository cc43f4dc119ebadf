/*
 * Builds a file-backed ValueStore from a serializer, an optional updater, migrations, a coroutine
 * scope and a file supplier. A null updater is replaced by a NoOpUpdater, and the migrations are
 * wrapped into a single init task before all of it goes to FileValueStore.
 */
package app;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class FileStoreFactory {

    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    private FileStoreFactory() {}

    public static <T> ValueStore<T> create(
        ValueSerializer<T> serializer,
        CustomUpdater<T> updaterOrNull,
        List<? extends StoreMigration<T>> migrations,
        CoroutineScope scope,
        Function0<? extends File> produceFile) {
        // Falls back to an updater that does nothing when none is given
        Updater updater = updaterOrNull;
        if (updater == null) {
            updater = new NoOpUpdater<T>();
        }
        MigrationInitializer.Companion companion = MigrationInitializer.Companion;
        // The migrations become one init task in a one-element list, and produceFile is passed on
        // without being called here.
        List initTasks = Collections.singletonList(new MigrationInitializer$Companion$createInitTask(migrations, null));
        return new FileValueStore<>(produceFile, serializer, initTasks, updater, scope);
    }
}

/*
 * Supplies a separate executor for each kind of work, such as decoding, thumbnails, local storage
 * reads and writes, and scheduled tasks.
 */
package o;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public interface ExecutorSupplier {
    Executor forBackgroundTasks();

    Executor forDecode();

    Executor forLightweightBackgroundTasks();

    Executor forLocalStorageRead();

    Executor forLocalStorageWrite();

    ScheduledExecutorService forScheduledTasks();

    Executor forThumbnail();
}

/*
 * Applies Data to the item identified by a UUID, completing through a ListenableFuture.
 */
package app;

import androidx.work.Data;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface WorkDataUpdater {
    ListenableFuture<Void> update(UUID uuid, Data data);
}

/*
 * Completes a pending installation-token task from a stored installation entry, or fails that task
 * with an error. The entry is accepted only when it is registered and its auth token has not
 * expired. The token, its expiry and its creation time are then copied into the result. The
 * failure callback forwards the exception to the same task.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class AuthTokenHandler implements zzbmj {

    private final com.google.firebase.installations.Utils installations;
    private final TaskCompletionSource<InstallationTokenResult> taskSource;

    public AuthTokenHandler(
            com.google.firebase.installations.Utils installations,
            TaskCompletionSource<InstallationTokenResult> taskSource) {
        this.installations = installations;
        this.taskSource = taskSource;
    }

    @Override
    public boolean isValidPerfMetric(PersistedInstallationEntry persistedInstallationEntry) {
        // Returning false leaves the task untouched.
        if (!persistedInstallationEntry.isRegistered() || installations.isAuthTokenExpired(persistedInstallationEntry)) {
            return false;
        }
        // setResult, unlike the try variant below, throws if the task has already completed.
        taskSource
                .setResult(
                        InstallationTokenResult.builder()
                                .setToken(persistedInstallationEntry.getAuthToken())
                                .setTokenExpirationTimestamp(persistedInstallationEntry.getExpiresInSecs())
                                .setTokenCreationTimestamp(persistedInstallationEntry.getTokenCreationEpochInSecs())
                                .build());
        return true;
    }

    @Override
    public boolean setIconSize(Exception exception) {
        // trySetException does nothing if the task is already complete, so a failure after a
        // success is ignored; true is returned either way.
        taskSource.trySetException(exception);
        return true;
    }
}

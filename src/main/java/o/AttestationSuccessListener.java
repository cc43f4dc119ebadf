/*
 * Success callback for an attestation task: casts the task's value to String, passes it to the
 * builder's zzc and completes the shared TaskCompletionSource with the built result.
 */
package o;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AttestationSuccessListener implements OnSuccessListener {
    private final TaskCompletionSource taskSource;

    public AttestationSuccessListener(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.taskSource.setResult(new AttestationResultBuilder().zzc((String) obj).zza());
    }
}

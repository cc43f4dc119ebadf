/*
 * Failure callback for an attestation task that settles the shared TaskCompletionSource. It fails
 * that task only for an unauthorized-domain error and otherwise completes it with a result built
 * with no token set.
 */
package o;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.internal.zzb;

public final class AttestationFailureListener implements OnFailureListener {
    private final TaskCompletionSource taskSource;

    public AttestationFailureListener(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(Exception exc) {
        zzb.zzb();
        (new Object[1])[0] = exc.getMessage();
        // Any other failure, including exceptions that are not FirebaseAuthException, becomes a
        // normal result rather than an error.
        if (!(exc instanceof FirebaseAuthException) || !((FirebaseAuthException) exc).getErrorCode().endsWith("UNAUTHORIZED_DOMAIN"))
            this.taskSource.setResult(new AttestationResultBuilder().zza());
        else
            this.taskSource.setException(exc);
    }
}

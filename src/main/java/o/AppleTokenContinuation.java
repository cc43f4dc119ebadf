/*
 * Turns a finished token request into an apple.com call: a successful task's token is sent on with
 * the stored identifier, while a failed task becomes a failed task carrying the same exception.
 */
package o;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

public final class AppleTokenContinuation implements Continuation {
   private final String identifier;
   private final FirebaseAuth auth;

   public AppleTokenContinuation(FirebaseAuth auth, String identifier) {
      this.identifier = identifier;
      this.auth = auth;
   }

   @Override
   public final Object then(Task task) {
      // checkNotNull makes a failed task without an exception, or a null token, throw here instead
      // of passing null onward.
      return !task.isSuccessful() ? Tasks.forException(Preconditions.checkNotNull(task.getException())) : FirebaseAuth.zzc(this.auth).zza(this.identifier, Preconditions.checkNotNull(((GetTokenResult) task.getResult()).getToken()), "apple.com", FirebaseAuth.zzf(this.auth));
   }
}

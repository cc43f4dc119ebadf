/*
 * Finds the FirebaseAuth instance through getInstance with the user's zza value instead of holding
 * one, then returns the task that the instance's zza starts.
 */
package o;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

// Forwards the user's fresh ID token, together with the email and action code settings, to FirebaseAuth.
public final class SignInLinkTokenContinuation implements Continuation {
   private final String email;
   private final ActionCodeSettings actionCodeSettings;
   private final FirebaseUser user;

   public SignInLinkTokenContinuation(FirebaseUser user, String email, ActionCodeSettings actionCodeSettings) {
      this.email = email;
      this.actionCodeSettings = actionCodeSettings;
      this.user = user;
   }

   @Override
   public final Object then(Task task) {
      // Success is never checked here. getResult on a failed task throws, so a failure comes out
      // as an exception from then rather than as a failed task.
      GetTokenResult tokenResult = (GetTokenResult) task.getResult();
      FirebaseAuth auth = FirebaseAuth.getInstance(this.user.zza());
      String idToken = tokenResult.getToken();
      // checkNotNull throws on a null token, so auth.zza never receives one.
      return auth.zza(Preconditions.checkNotNull(idToken), this.email, this.actionCodeSettings);
   }
}

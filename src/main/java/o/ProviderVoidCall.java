/*
 * Builds a Task<Void> for the stored email and ActionCodeSettings once zza is given a token
 * string, by handing them to whatever FirebaseAuth.zzc returns.
 */
package o;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzbo;

public final class ProviderVoidCall extends zzbo<Void> {
   private final String email;
   private final ActionCodeSettings actionCodeSettings;
   private final FirebaseAuth auth;

   public ProviderVoidCall(FirebaseAuth auth, String email, ActionCodeSettings actionCodeSettings) {
      this.email = email;
      this.actionCodeSettings = actionCodeSettings;
      this.auth = auth;
   }

   @Override
   public final Task<Void> zza(String token) {
      TextUtils.isEmpty(token);

      // Unlike EmailSignInCall, this calls zzb and passes no jitterDelayMs object, and the token
      // goes last, after the zzf value.
      return FirebaseAuth.zzc(this.auth)
            .zzb(FirebaseAuth.zza(this.auth), this.email, this.actionCodeSettings,
            FirebaseAuth.zzf(this.auth), token);
   }
}

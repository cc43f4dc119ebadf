/*
 * Builds the email-and-password sign-in task for one FirebaseAuth instance once zza is given a
 * token string.
 */
package o;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzbo;

public final class EmailSignInCall extends zzbo<AuthResult> {
   private final String email;
   private final String password;
   private final FirebaseAuth auth;

   public EmailSignInCall(FirebaseAuth auth, String email, String password) {
      this.email = email;
      this.password = password;
      this.auth = auth;
   }

   @Override
   public final Task<AuthResult> zza(String token) {
      TextUtils.isEmpty(token);

      return FirebaseAuth.zzc(this.auth)
            .zza(FirebaseAuth.zza(this.auth), this.email, this.password,
            FirebaseAuth.zzf(this.auth), token, this.auth.new jitterDelayMs());
   }
}

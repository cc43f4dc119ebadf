/*
 * Handles the end of a Task of zzj during phone verification, and every path ends in exactly one
 * FirebaseAuth call. An exception accepted by zzb.zza goes to the static FirebaseAuth.zza along
 * with the options and detail string. Every other outcome goes to this.auth.zza with the options
 * and two values: the result's zzc and zza on success, or two nulls on failure.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.internal.zzb;
import com.google.firebase.auth.internal.zzj;

public final class PhoneVerificationCompleteListener implements OnCompleteListener<zzj> {
   private final String detail;
   private final PhoneAuthOptions options;
   private final FirebaseAuth auth;

   public PhoneVerificationCompleteListener(FirebaseAuth auth, PhoneAuthOptions options, String detail) {
      this.options = options;
      this.detail = detail;
      this.auth = auth;
   }

   @Override
   public final void onComplete(Task<zzj> task) {
      String primaryValue;
      String secondaryValue;
      if (!task.isSuccessful()) {
         Exception exception = task.getException();
         if (exception != null) {
            exception.getMessage();
         }

         if (exception != null && zzb.zza(exception)) {
            FirebaseAuth.zza((FirebaseException) exception, this.options, this.detail);
            // Returning here keeps the options from also reaching this.auth.zza below.
            return;
         }

         // Continue without values when the task failed for another reason.
         primaryValue = null;
         secondaryValue = null;
      } else {
         primaryValue = task.getResult().zzc();
         secondaryValue = task.getResult().zza();
      }

      this.auth.zza(this.options, primaryValue, secondaryValue);
   }
}

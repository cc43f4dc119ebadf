/*
 * Wraps caller-supplied phone verification callbacks. Timeouts, sent codes and completed
 * verifications go straight to the delegate. Failures are sorted first: one that zzach.zza accepts
 * is never shown to the delegate, and the shared options are instead changed and handed to the
 * static FirebaseAuth.zza.
 */
package o;

import com.google.android.gms.internal.firebase_auth_api.zzach;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

// Passes verification events on to the wrapped callbacks, retrying through FirebaseAuth on certain failures.
public final class ForwardingVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
   private final PhoneAuthOptions options;
   private final PhoneAuthProvider.OnVerificationStateChangedCallbacks delegate;
   private final FirebaseAuth auth;

   public ForwardingVerificationCallbacks(FirebaseAuth auth, PhoneAuthOptions options,
         PhoneAuthProvider.OnVerificationStateChangedCallbacks delegate) {
      this.options = options;
      this.delegate = delegate;
      this.auth = auth;
   }

   @Override
   public final void onCodeAutoRetrievalTimeOut(String verificationId) {
      this.delegate.onCodeAutoRetrievalTimeOut(verificationId);
   }

   @Override
   public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
      this.delegate.onCodeSent(verificationId, token);
   }

   @Override
   public final void onVerificationCompleted(PhoneAuthCredential credential) {
      this.delegate.onVerificationCompleted(credential);
   }

   @Override
   public final void onVerificationFailed(FirebaseException exception) {
      // Both branches call zzh on the options. Only the first also sets zza(true) before the same
      // options object goes to FirebaseAuth.zza, so that call sees both changes.
      if (zzach.zza(exception)) {
         this.options.zza(true);
         this.options.zzh();
         FirebaseAuth.zza(this.options);
      } else {
         this.options.zzh();
         exception.getMessage();
         // Only failures rejected by zzach.zza reach the delegate's onVerificationFailed.
         this.delegate.onVerificationFailed(exception);
      }
   }
}

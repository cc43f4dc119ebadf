/*
 * Broadcasts one token change in a fixed order. Each internal listener from FirebaseAuth.zzi gets
 * the token result first. Each public listener from zzh runs next and gets only the FirebaseAuth
 * instance.
 */
package o;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.internal.InternalTokenResult;

import java.util.List;

// Notifies the internal and the public ID token listeners of a token change.
public final class IdTokenNotifier implements Runnable {
   private final FirebaseAuth auth;
   private final InternalTokenResult tokenResult;

   public IdTokenNotifier(FirebaseAuth auth, InternalTokenResult tokenResult) {
      this.auth = auth;
      this.tokenResult = tokenResult;
   }

   @Override
   public final void run() {
      for (com.google.firebase.auth.internal.IdTokenListener listener : (List<com.google.firebase.auth.internal.IdTokenListener>) FirebaseAuth.zzi(this.auth)) {
         listener.onIdTokenChanged(this.tokenResult);
      }

      for (FirebaseAuth.IdTokenListener listener : (List<FirebaseAuth.IdTokenListener>) FirebaseAuth.zzh(this.auth)) {
         // If any listener throws, the remaining listeners in both loops are skipped.
         listener.onIdTokenChanged(this.auth);
      }
   }
}

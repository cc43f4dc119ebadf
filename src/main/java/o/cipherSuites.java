/*
 * A Runnable that, when run, calls onAuthStateChanged on one FirebaseAuth.AuthStateListener with
 * the given FirebaseAuth, on whichever thread runs it.
 */
package o;

import com.google.firebase.auth.FirebaseAuth;

public final class cipherSuites implements Runnable {
  private final FirebaseAuth.AuthStateListener listener;
  private final FirebaseAuth auth;

  public cipherSuites(FirebaseAuth auth, FirebaseAuth.AuthStateListener listener) {
    this.listener = listener;
    this.auth = auth;
  }

  @Override
  public final void run() {
    listener.onAuthStateChanged(auth);
  }
}

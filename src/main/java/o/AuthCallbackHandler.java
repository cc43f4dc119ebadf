/*
 * Routes auth callbacks into FirebaseAuth: a new response and user go to FirebaseAuth.zza with
 * both flags true, and a failure status ends the session only for specific codes.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzau;
import com.google.firebase.auth.internal.zzl;

public final class AuthCallbackHandler implements zzau, zzl {
    private final FirebaseAuth firebaseAuth;

    public AuthCallbackHandler(FirebaseAuth firebaseAuth2) {
        this.firebaseAuth = firebaseAuth2;
    }

    @Override
    public final void zza(zzafm authResponse, FirebaseUser firebaseUser) {
        this.firebaseAuth.zza(firebaseUser, authResponse, true, true);
    }

    @Override
    public final void zza(Status status) {
        int statusCode = status.getStatusCode();
        // Only these three status codes cause signOut; every other failure status is ignored here.
        if (statusCode == 17011 || statusCode == 17021 || statusCode == 17005) {
            this.firebaseAuth.signOut();
        }
    }
}

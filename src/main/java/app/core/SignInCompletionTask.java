/*
 * Keeps a connection state and sign-in info given at construction and, when run, passes both to
 * zaak.zaa. The owner goes to the base task, and the connection manager argument is not stored.
 */
package app.core;

import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.signin.internal.zaj;

final class SignInCompletionTask extends BaseSignInTask {
    private final zaak connectionState;
    private final zaj signInInfo;

    SignInCompletionTask(ConnectionManager connectionManager, zabd owner, zaak state, zaj info) {
        super(owner);
        this.connectionState = state;
        this.signInInfo = info;
    }

    @Override
    public final void run() {
        zaak.zaa(this.connectionState, this.signInInfo);
    }
}

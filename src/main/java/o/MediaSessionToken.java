/*
 * Wraps a TokenImpl and delegates hashing, equality and text to it. Loading the class registers
 * the media3.session module and derives the two bundle keys from indices 0 and 1. The public
 * constructor always builds an r8lambdaoU_c933hGNbwXhCVoOFlGI5KiWU impl, passing 0 as its second
 * argument. toBundle records which impl type is held, together with that impl's extras.
 */
package o;

import android.os.Bundle;

public final class MediaSessionToken {
    private static final String KEY_BUNDLE;
    private static final String KEY_SESSION_TYPE;
    public final TokenImpl impl;

    static {
        ModuleRegistry.register("media3.session");
        KEY_SESSION_TYPE = BundleKeys.intToKey(0);
        KEY_BUNDLE = BundleKeys.intToKey(1);
    }

    public MediaSessionToken(int uid, int libraryVersion, int interfaceVersion, String packageName, SessionBinder session, Bundle extras) {
        this.impl = new r8lambdaoU_c933hGNbwXhCVoOFlGI5KiWU(uid, 0, libraryVersion, interfaceVersion, packageName, session, extras);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two tokens are equal only when their impls are equal, which keeps equals consistent with
        // the delegated hashCode.
        if (!(obj instanceof MediaSessionToken)) {
            return false;
        }
        return this.impl.equals(((MediaSessionToken) obj).impl);
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Type 0 marks the impl class the constructor creates, and any other TokenImpl is written
        // as 1.
        if (this.impl instanceof r8lambdaoU_c933hGNbwXhCVoOFlGI5KiWU) {
            bundle.putInt(KEY_SESSION_TYPE, 0);
        } else {
            bundle.putInt(KEY_SESSION_TYPE, 1);
        }
        bundle.putBundle(KEY_BUNDLE, this.impl.getExtras());
        return bundle;
    }

    public interface TokenImpl {
        int getCommandCode();

        Bundle getBundle();

        Bundle getExtras();

        int getFlags();

        String getSessionId();

        String getPackageName();

        Object getToken();

        int getVersion();
    }
}

/* Stand-in for the Play licensing library (LVL): the licence server can't be had here, so every check is refused (NOT_LICENSED, 561). */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    public static final int NOT_LICENSED = 561;

    public LicenseChecker(Context context, Object policy, String encodedPublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(NOT_LICENSED);
    }
}

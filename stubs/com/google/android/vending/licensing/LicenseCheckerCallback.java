/* Stand-in for the Play licensing library (LVL), whose licence server can't be had here: only the members the project calls. */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}

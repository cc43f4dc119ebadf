/*
 * Runnable that, when run, asks the SingSharpApplication given to its constructor to show an ad.
 */
package app.core;

import com.zenrenor.singsharp.core.SingSharpApplication;

final class ApplicationTaskRunnable implements Runnable {
    private SingSharpApplication app;

    ApplicationTaskRunnable(SingSharpApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.showAd();
    }
}

/*
 * Task that, when run, fails the wrapped zzbbs future with a zzalj exception saying the Javascript
 * engine could not be obtained.
 */
package app.core;

import com.google.android.gms.internal.ads.zzalj;
import com.google.android.gms.internal.ads.zzbbs;
import com.google.android.gms.internal.ads.zzbbu;

public final class JsEngineErrorTask implements zzbbu {
    private final zzbbs future;

    @Override
    public final void run() {
        this.future.setException(new zzalj("Cannot get Javascript Engine"));
    }

    public JsEngineErrorTask(zzbbs future) {
        this.future = future;
    }
}

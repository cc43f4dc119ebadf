/*
 * When run, calls zzdk on the stored zznc request and then passes that same request to zzf on the
 * object that zzto.zza returns for the stored service.
 */
package app.core;

import com.google.android.gms.internal.ads.zznc;
import com.google.android.gms.internal.ads.zzto;

public final class PostActionRunnable implements Runnable {
    private final zzto service;
    private final zznc request;

    public PostActionRunnable(zzto service, zznc request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final void run() {
        // zzdk must run before the request is handed to zzf.
        request.zzdk();
        zzto.zza(service).zzf(request);
    }
}

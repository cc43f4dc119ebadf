/*
 * Reports an operation's outcome to the reporter with its label, a status code and the elapsed
 * time, so startTime must come from the same elapsedRealtime clock. Success reports status 0, and
 * a failure maps its throwable to a code.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbao;
import com.google.android.gms.internal.ads.zzcgl;
import com.google.android.gms.internal.ads.zzcmj;
import com.google.android.gms.internal.ads.zzcmt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

public final class TimedCallback implements zzbao {
    private final zzcmt reporter;
    private final String label;
    private final long startTime;

    public TimedCallback(zzcmt reporter, String label, long startTime) {
        this.reporter = reporter;
        this.label = label;
        this.startTime = startTime;
    }

    @Override
    public final void zzk(Object result) {
        long elapsedRealtime = zzcmt.zza(this.reporter).elapsedRealtime();
        // A start of 1000 and a current time of 1250 report 250.
        zzcmt.zza(this.reporter, this.label, 0, elapsedRealtime - this.startTime);
    }

    @Override
    public final void zzb(Throwable throwable) {
        // Any throwable not matched below keeps 6. The checks run in order, so a zzcgl with error
        // code 3 gives 1, but any other code gives 6.
        int status = 6;
        long elapsedRealtime = zzcmt.zza(this.reporter).elapsedRealtime();
        if (throwable instanceof TimeoutException) {
            status = 2;
        } else if (throwable instanceof zzcmj) {
            status = 3;
        } else if (throwable instanceof CancellationException) {
            status = 4;
        } else if (throwable instanceof zzcgl && ((zzcgl) throwable).getErrorCode() == 3) {
            status = 1;
        }
        zzcmt.zza(this.reporter, this.label, status, elapsedRealtime - this.startTime);
    }
}

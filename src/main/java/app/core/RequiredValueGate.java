/*
 * Gates on a required value: a non-null input passes the stored future through unchanged, while
 * null takes the error path below.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbam;
import com.google.android.gms.internal.ads.zzbas;
import com.google.android.gms.internal.ads.zzbbi;
import com.google.android.gms.internal.ads.zzcmv;

public final class RequiredValueGate implements zzbam {
    private final zzbbi future;

    @Override
    public final zzbbi zzf(Object obj) {
        if (obj != null) {
            return this.future;
        }
        // A null input never throws here; it returns whatever zzbas.zzd builds from a zzcmv error
        // with code 0.
        return zzbas.zzd(new zzcmv("Retrieve required value in native ad response failed.", 0));
    }

    public RequiredValueGate(zzbbi future) {
        this.future = future;
    }
}

/*
 * Stateless singleton whose zzf casts its argument to String, wraps it in a StringCallable and
 * returns whatever zzbas.zzm produces from that.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbam;
import com.google.android.gms.internal.ads.zzbas;
import com.google.android.gms.internal.ads.zzbbi;

public final class StringToFutureConverter implements zzbam {
    public static final zzbam INSTANCE = new StringToFutureConverter();

    private StringToFutureConverter() {
    }

    @Override
    public final zzbbi zzf(Object obj) {
        return zzbas.zzm(new StringCallable((String) obj));
    }
}

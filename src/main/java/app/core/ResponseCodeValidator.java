/*
 * A single shared zzdof check that accepts an int only when zzdry.zza.zzc.zzhg returns a non-null
 * value for it.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdof;
import com.google.android.gms.internal.ads.zzdry;

public final class ResponseCodeValidator implements zzdof {
    public static final zzdof INSTANCE = new ResponseCodeValidator();

    private ResponseCodeValidator() {
    }

    @Override // com.google.android.gms.internal.ads.zzdof
    public final boolean zzf(int i) {
        return zzdry.zza.zzc.zzhg(i) != null;
    }
}

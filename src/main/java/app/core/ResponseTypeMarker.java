/*
 * An empty zzdoe typed to zzdry.zza.zzc, with no state or methods.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdoe;
import com.google.android.gms.internal.ads.zzdry;

public final class ResponseTypeMarker implements zzdoe<zzdry.zza.zzc> {
    public ResponseTypeMarker() {
    }
}

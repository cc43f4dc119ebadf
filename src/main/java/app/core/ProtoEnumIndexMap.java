/*
 * Builds a table from each zzdoa.zze constant to a case number from 1 to 7, filled once when the
 * class loads.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdoa;

public final class ProtoEnumIndexMap {
    /**
     * The size comes from the count that zzayb() returns, and any slot that is never assigned
     * stays 0.
     */
    public static final int[] ordinalMap = new int[zzdoa.zze.zzayb().length];

    static {
        try {
            // The constants start at 1, so subtracting one gives the slot. If a constant is
            // missing at run time, the NoSuchFieldError is ignored and that slot stays 0.
            ordinalMap[zzdoa.zze.zzhhn - 1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhho - 1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhm - 1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhp - 1] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhq - 1] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhk - 1] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhl - 1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}

/*
 * Builds a lookup table that turns a zzdoa.zze constant into a small case number: ordinalMap[value
 * - 1] is 1 to 7 for the seven listed constants and 0 for any other value.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdoa;

public final class StateOrdinalMapA {
    public static final int[] ordinalMap = new int[zzdoa.zze.zzayb().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            ordinalMap[zzdoa.zze.zzhhn - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhho - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhm - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhp - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhq - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhk - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ordinalMap[zzdoa.zze.zzhhl - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}

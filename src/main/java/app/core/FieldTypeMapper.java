/*
 * Builds a lookup table, once per class load, that gives each listed zzdrh constant a fixed case
 * number from 1 to 18 according to its declaration ordinal. A switch can then pick its case by
 * reading the table at a value's ordinal. The table is filled in the static initializer and never
 * changed after that.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdrh;

public final class FieldTypeMapper {
    /**
     * Sized to the full zzdrh.values() so any ordinal is a valid index. A constant that gets no
     * case number keeps the default 0. For example, the slot at FLOAT's ordinal holds 2.
     */
    private static final int[] $SwitchMap$com$google$android$gms$internal$ads$zzdrh = new int[zzdrh.values().length];

    static {
        // Each assignment sits in its own try block. If a constant is missing at runtime,
        // NoSuchFieldError skips only that entry and leaves it at 0; class initialization still
        // finishes and the other entries are still set.
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.BYTES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.UINT32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.GROUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.MESSAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // ENUM gets 18, the highest case number. The numbers follow this listing order, not the
        // constants' ordinals.
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzdrh[zzdrh.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Lookup tables that turn an AdRequest enum constant's ordinal into a fixed case number: 1 to 4
 * for ErrorCode and 1 to 3 for Gender. A switch can then branch on numbers that do not depend on
 * the enum's declared order. The static initializer fills each slot it knows, and any slot it
 * never sets stays 0.
 */
package app.core;

import com.google.ads.AdRequest;

public final class AdRequestSwitchMaps {
    /**
     * Sized from values() at run time, so each ordinal present has a slot. For example, NO_FILL's
     * slot holds 4 wherever that constant sits in the enum.
     */
    public static final int[] $SwitchMap$com$google$ads$AdRequest$ErrorCode = new int[AdRequest.ErrorCode.values().length];
    private static final int[] $SwitchMap$com$google$ads$AdRequest$Gender;

    static {
        // A constant missing from the runtime enum is skipped
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.INTERNAL_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.INVALID_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$ErrorCode[AdRequest.ErrorCode.NO_FILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$google$ads$AdRequest$Gender = new int[AdRequest.Gender.values().length];
        try {
            $SwitchMap$com$google$ads$AdRequest$Gender[AdRequest.Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$Gender[AdRequest.Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$ads$AdRequest$Gender[AdRequest.Gender.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

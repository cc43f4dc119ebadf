/*
 * A string-typed flag bound to a source, a key and a default value.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzct;

public final class StringFlag extends zzcm {
    public StringFlag(zzct flagSource, String key, String defaultValue) {
        super(flagSource, key, defaultValue, null);
    }

    @Override
    public final Object zzc(Object value) {
        // Raw values that are not a String convert to null rather than throwing.
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }
}

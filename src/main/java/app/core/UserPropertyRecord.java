/*
 * Holds one user property value with the origin, name, package name and timestamp it was set with.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertyRecord {
    public final String name;
    public final String packageName;
    final String origin;
    public final long timestamp;
    public final Object value;

    public UserPropertyRecord(String origin, String name, String packageName, long timestamp, Object value) {
        // Origin and package name must be non-empty and value non-null; name and timestamp are not
        // checked.
        Preconditions.checkNotEmpty(origin);
        Preconditions.checkNotEmpty(packageName);
        Preconditions.checkNotNull(value);
        this.origin = origin;
        this.name = name;
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.value = value;
    }
}

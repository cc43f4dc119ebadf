/*
 * Holds five fixed UUID constants, each built once in the static initializer from a pair of 64-bit
 * halves, for callers to compare against.
 */
package app;

import java.util.UUID;

public final class DrmUuids {
    public static final UUID NIL_UUID;
    public static final UUID COMMON_PSSH_UUID;
    public static final UUID CLEARKEY_UUID;
    public static final UUID WIDEVINE_UUID;
    public static final UUID PLAYREADY_UUID;

    static {
        // NIL_UUID has both halves zero, and the other four use the given most- and
        // least-significant bit pairs.
        UUID valueOf = new UUID(0L, 0L);
        NIL_UUID = valueOf;
        UUID valueOf2 = new UUID(1186680826959645954L, -5988876978535335093L);
        COMMON_PSSH_UUID = valueOf2;
        UUID valueOf3 = new UUID(-2129748144642739255L, 8654423357094679310L);
        CLEARKEY_UUID = valueOf3;
        UUID valueOf4 = new UUID(-1301668207276963122L, -6645017420763422227L);
        WIDEVINE_UUID = valueOf4;
        UUID valueOf5 = new UUID(-7348484286925749626L, -6083546864340672619L);
        PLAYREADY_UUID = valueOf5;
    }
}

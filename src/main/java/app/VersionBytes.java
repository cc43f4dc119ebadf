/*
 * Holds fixed four-byte arrays and chooses a separator string by comparing an array's contents
 * with them.
 */
package app;

import java.util.Arrays;

public final class VersionBytes {
    static final byte[] BYTES_015 = {48, 49, 53, 0};
    static final byte[] BYTES_010 = {48, 49, 48, 0};
    static final byte[] BYTES_009 = {48, 48, 57, 0};
    static final byte[] BYTES_005 = {48, 48, 53, 0};
    static final byte[] BYTES_001 = {48, 48, 49, 0};
    static final byte[] BYTES_001_ALT = {48, 48, 49, 0};
    static final byte[] BYTES_002 = {48, 48, 50, 0};

    static String separatorFor(byte[] version) {
        // Contents are compared, not identity: arrays equal to BYTES_001, including BYTES_001_ALT,
        // or equal to BYTES_005 give ":", and any other array, null included, gives "!".
        return Arrays.equals(version, BYTES_001) ? ":" : Arrays.equals(version, BYTES_005) ? ":" : "!";
    }
}

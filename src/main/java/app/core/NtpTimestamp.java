package app.core;

import java.io.Serializable;
import java.text.DateFormat;

/**
 * The timestamp's upper 32 bits hold seconds and the lower 32 bits hold the fraction; ordering and
 * equality use only the raw value.
 */
public final class NtpTimestamp implements Serializable, Comparable {
    private static final long serialVersionUID = 8139806907588338737L;
    public final long value;
    DateFormat dateFormat;

    @Override
    public final int compareTo(Object o) {
        // A non-NtpTimestamp argument throws ClassCastException.
        NtpTimestamp ntpTimestamp = (NtpTimestamp) o;
        return value < ntpTimestamp.value ? -1 : value == ntpTimestamp.value ? 0 : 1;
    }

    public NtpTimestamp(long value) {
        this.value = value;
    }

    /**
     * Converts a 64-bit NTP timestamp (32-bit seconds, 32-bit fraction) to Java epoch milliseconds.
     * If the most significant bit of the seconds is clear, the era starting in 2036 is assumed,
     * otherwise the era starting in 1900.
     */
    public static long ntpToMillis(long ntpTime) {
        // The mask keeps the unsigned seconds after the shift. For example, 0x80000000 seconds
        // times 1000 minus 2208988800000 gives -61505152000 ms.
        long seconds = (ntpTime >>> 32) & 4294967295L;
        ntpTime &= 4294967295L;
        // The fraction scales by 1000/2^32, so 0x80000000 rounds to 500 ms.
        return (seconds * 1000) + (((seconds & 2147483648L) == 0 ? 2085978496000L : -2208988800000L) + Math.round((((double) ntpTime) * 1000.0d) / 4.294967296E9d));
    }

    @Override
    public final int hashCode() {
        // Folds both halves into the hash, so timestamps that are equal get equal hashes.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        return ((obj instanceof NtpTimestamp) && value == ((NtpTimestamp) obj).value) ? true : false;
    }

    @Override
    public final String toString() {
        // For example, a value of 0x0000000100000000 prints as "00000001.00000000".
        long seconds = (value >>> 32) & 4294967295L;
        long fraction = value & 4294967295L;
        StringBuilder stringBuilder = new StringBuilder();
        appendHex(stringBuilder, seconds);
        stringBuilder.append('.');
        appendHex(stringBuilder, fraction);
        return stringBuilder.toString();
    }

    /** Appends the value as hexadecimal, left-padded with zeros to eight digits. */
    private static void appendHex(StringBuilder stringBuilder, long number) {
        String toHexString = Long.toHexString(number);
        int padding = 8 - toHexString.length();
        // The value is masked to 32 bits, so it never has more than eight hex digits and nothing
        // needs truncating.
        while (true) {
            int remaining = padding - 1;
            if (padding <= 0) {
                break;
            }
            stringBuilder.append('0');
            padding = remaining;
        }
        stringBuilder.append(toHexString);
    }
}

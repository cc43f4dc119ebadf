/*
 * Wraps a long read as an unsigned 64-bit number, ordering and printing it as unsigned while
 * equality and hashing use the raw bits.
 */
package app;

public final class UnsignedLongValue implements Comparable {
    static {
        new Marker((byte) 0);
    }

    @Override
    public final int compareTo(Object obj) {
        long flipped;
        long otherValue;
        otherValue = ((UnsignedLongValue) obj).value;
        // Flipping the sign bit makes a signed comparison order the values as unsigned.
        flipped = value ^ Long.MIN_VALUE;
        // Example: 0 becomes Long.MIN_VALUE and -1 (2^64 - 1) becomes Long.MAX_VALUE, so 0 sorts
        // below it.
        return RuntimeChecks.compare(flipped, otherValue ^ Long.MIN_VALUE);
    }

    final long value;

    UnsignedLongValue(long value) {
        this.value = value;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    @Override
    public final String toString() {
        long value;
        long quotient;
        long remainder;
        value = this.value;
        // Non-negative values print directly; only those with the top bit set need the unsigned
        // split below.
        if (value >= 0) {
            String text = Long.toString(value, NumberFormats.radix(10));
            RuntimeChecks.checkValue(text, "");
            return text;
        }
        // Unsigned division by 10: halve the value, divide, double the quotient, then correct it.
        quotient = ((value >>> 1) / 10) << 1;
        // Example for -1: value >>> 1 is 9223372036854775807, divided by 10 and doubled gives
        // 1844674407370955160; the remainder is 15, corrected to 5 with quotient
        // 1844674407370955161, printing 18446744073709551615.
        remainder = value - quotient * 10;
        // Halving drops one bit, so the remainder lies in 0 to 19 and at most one correction is
        // needed.
        if (remainder >= 10L) {
            remainder = remainder - 10;
            quotient = quotient + 1;
        }
        StringBuilder sb;
        String head;
        String tail;
        sb = new StringBuilder();
        head = Long.toString(quotient, NumberFormats.radix(10));
        RuntimeChecks.checkValue(head, "");
        sb = sb.append(head);
        tail = Long.toString(remainder, NumberFormats.radix(10));
        RuntimeChecks.checkValue(tail, "");
        return sb.append(tail).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        long value;
        long otherValue;
        value = this.value;
        if (!(obj instanceof UnsignedLongValue)) return false;
        otherValue = ((UnsignedLongValue) obj).value;
        return value == otherValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

}

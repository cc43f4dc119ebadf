package o;

import com.google.common.math.IntMath;

final class BitCodec {
    static void encode(BitReader bits) {
        int type = bits.readBits(2);
        if (type == 0) {
            bits.skipBits(6);
            return;
        }
        int count = readEscapedValue(bits, 5, 8, 16) + 1;
        if (type == 1) {
            bits.skipBits(count * 7);
            return;
        }
        if (type == 2) {
            skipEntries(bits, count);
        }
    }

    private static void skipEntries(BitReader bits, int count) {
        boolean compact = bits.readBit();
        int scale = compact ? 1 : 5;
        int shortBits = compact ? 7 : 5;
        int angleBits = compact ? 8 : 6;
        for (int i = 0; i < count; i++) {
            int angle;
            if (bits.readBit()) {
                bits.skipBits(7);
                angle = 0;
            } else {
                if (bits.readBits(2) == 3 && bits.readBits(shortBits) * scale != 0) {
                    bits.skipBit();
                }
                angle = bits.readBits(angleBits) * scale;
                if (angle != 0 && angle != 180) {
                    bits.skipBit();
                }
                bits.skipBit();
            }
            // A set flag means the following entry is covered by this one.
            if (angle != 0 && angle != 180 && bits.readBit()) {
                i++;
            }
        }
    }

    static void skipOptionalFields(BitReader bits) {
        bits.skipBits(3);
        bits.skipBits(8);
        boolean hasFirst = bits.readBit();
        boolean hasSecond = bits.readBit();
        if (hasFirst) {
            bits.skipBits(5);
        }
        if (hasSecond) {
            bits.skipBits(6);
        }
    }

    // Reads a value whose field continues into the next, wider field while all its bits are set.
    // Returns -1 when not enough bits are left.
    static int readEscapedValue(BitReader bits, int firstBits, int secondBits, int thirdBits) {
        if (Math.max(Math.max(firstBits, secondBits), thirdBits) > 31) {
            throw new IllegalArgumentException();
        }
        int firstEscape = (1 << firstBits) - 1;
        int secondEscape = (1 << secondBits) - 1;
        IntMath.checkedAdd(IntMath.checkedAdd(firstEscape, secondEscape), 1 << thirdBits);
        if ((bits.byteLimit - bits.byteOffset << 3) - bits.bitOffset < firstBits) {
            return -1;
        }
        int value = bits.readBits(firstBits);
        if (value == firstEscape) {
            if ((bits.byteLimit - bits.byteOffset << 3) - bits.bitOffset < secondBits) {
                return -1;
            }
            int second = bits.readBits(secondBits);
            value += second;
            if (second == secondEscape) {
                if ((bits.byteLimit - bits.byteOffset << 3) - bits.bitOffset < thirdBits) {
                    return -1;
                }
                value += bits.readBits(thirdBits);
            }
        }
        return value;
    }

    public static final class EntryState {
        public int index;
        public int length;

        public long value;
    }

    public static final class Header {
        public final int count;
        public final int offset;
        public final int length;
        public final byte[] data;

        Header(int count, int offset, int length, byte[] data, byte unused) {
            this(count, offset, length, data);
        }

        private Header(int count, int offset, int length, byte[] data) {
            this.count = count;
            this.offset = offset;
            this.length = length;
            this.data = data;
        }
    }
}

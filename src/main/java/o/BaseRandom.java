/*
 * Abstract random source whose one required primitive is nextBits; the nextInt overloads build
 * uniform integers on top of it. DEFAULT forwards every call to a platform generator fetched once
 * from Platforms.IMPLEMENTATIONS when the class initializes. Serializing DEFAULT writes
 * SerializedForm.INSTANCE, and reading that back resolves to the same DEFAULT object.
 */
package o;

import java.io.Serializable;

public abstract class BaseRandom {
    public static final DefaultImpl DEFAULT = new DefaultImpl((byte) 0);
    private static final BaseRandom platformRandom = Platforms.IMPLEMENTATIONS.defaultRandom();

    public abstract int nextBits(int i);

    public static final BaseRandom getPlatformRandom() {
        return platformRandom;
    }

    public int nextInt() {
        return nextBits(32);
    }

    public int nextInt(int until) {
        return nextInt(0, until);
    }

    public int nextInt(int from, int until) {
        if (until > from) {
            int size = until - from;
            // Range sizes above Integer.MAX_VALUE wrap negative; a size of exactly 2^31, as with
            // from=-2^31 and until=0, wraps to MIN_VALUE and is kept here as a power of two.
            if (size > 0 || size == Integer.MIN_VALUE) {
                if ((size & (-size)) == size) {
                    // Power of two: size 8 has 28 leading zeros, so 3 bits give 0 to 7 with no
                    // retries; MIN_VALUE has no leading zeros and takes 31 bits.
                    return from + nextBits(31 - Integer.numberOfLeadingZeros(size));
                }
                // Rejection sampling keeps the result free of modulo bias.
                while (true) {
                    int bits = nextInt() >>> 1;
                    int result = bits % size;
                    // bits - result is the start of the size-wide block that holds bits; if that
                    // block runs past Integer.MAX_VALUE, the sum wraps negative and the draw is
                    // retried.
                    if ((size - 1) + (bits - result) >= 0) {
                        return from + result;
                    }
                }
            } else {
                // The range covers more than half of all ints, so each full 32-bit draw lands
                // inside it with probability above one half.
                while (true) {
                    int nextInt = nextInt();
                    if (from <= nextInt && nextInt < until) {
                        return nextInt;
                    }
                }
            }
        } else {
            Integer valueOf = Integer.valueOf(from);
            Integer valueOf2 = Integer.valueOf(until);
            NullChecks.checkNotNullParameter(valueOf, "");
            NullChecks.checkNotNullParameter(valueOf2, "");
            throw new IllegalArgumentException(("Random range is empty: [" + valueOf + ", " + valueOf2 + ").").toString());
        }
    }

    public static final class DefaultImpl extends BaseRandom implements Serializable {
        private DefaultImpl() {
        }

        @Override // o.BaseRandom
        public final int nextBits(int i) {
            return BaseRandom.getPlatformRandom().nextBits(i);
        }

        @Override // o.BaseRandom
        public final int nextInt() {
            return BaseRandom.getPlatformRandom().nextInt();
        }

        @Override // o.BaseRandom
        public final int nextInt(int i) {
            return BaseRandom.getPlatformRandom().nextInt(i);
        }

        @Override // o.BaseRandom
        public final int nextInt(int i, int i2) {
            return BaseRandom.getPlatformRandom().nextInt(i, i2);
        }

        private final Object writeReplace() {
            return SerializedForm.INSTANCE;
        }

        public DefaultImpl(byte b) {
            this();
        }

        static final class SerializedForm implements Serializable {
            private static final long serialVersionUID = 0;
            public static final SerializedForm INSTANCE = new SerializedForm();

            private SerializedForm() {
            }

            private final Object readResolve() {
                return BaseRandom.DEFAULT;
            }
        }
    }
}

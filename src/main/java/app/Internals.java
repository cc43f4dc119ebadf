/*
 * Static helpers for byte arrays, hashing, null checks and builder-based merging, plus a string
 * decoder that runs once at class load. The static initializer must fill the key table with
 * initKeys before decodeString reads it; the decoded name then becomes CHARSET, which
 * bytesToString uses. hashBytes, hashBytesOfLength and checkNotNull all go through dispatch, which
 * picks hashBytesImpl or checkNotNullImpl from the sum of its first two ints. Many methods also
 * read and rewrite the shared counters flowState and flowStep modulo 128, and in some methods,
 * such as hashLong, their parity selects the branch.
 */
package app;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class Internals {
    /**
     * decodeState and decodeStep are read and written only by decodeString and stay in 0..127
     * because every write is a non-negative value modulo 128.
     */
    private static int decodeState;
    private static int decodeStep = 1;
    /**
     * flowState and flowStep are shared by the public helpers; each write is a positive sum modulo
     * 128, so both stay in 0..127.
     */
    private static int flowState = 1;
    /**
     * Key table with 18 entries, filled by initKeys; decodeString needs indices 0 through 17 of
     * the converted table.
     */
    private static int[] K;
    /**
     * Charset built from the name decoded at class load; bytesToString decodes every array with
     * it.
     */
    static final Charset CHARSET;
    public static final byte[] EMPTY_BYTE_ARRAY;
    private static int flowStep;

    static {
        // Must run before decodeString, which reads K and would fail on a null table.
        initKeys();
        int[] encryptedName = {1731017545, 1858186485, -1217288415, 1511887104};
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction with a zero complex value returns 0.0, so the sign term is 0 and
        // nameLength is 5.
        int nameLength = 5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        // The four ints form two 64-bit blocks, which yield eight chars; only the first nameLength
        // of them become the string in result[0].
        decodeString(encryptedName, nameLength, result);
        CHARSET = Charset.forName(((String) result[0]).intern());
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        ByteInputFactory.create(EMPTY_BYTE_ARRAY, 0, 0, false);
        int next = flowState + 55;
        flowStep = next % 128;
        int parity = next % 2;
    }

    /**
     * Picks the implementation from an opaque arithmetic test on the three ints.
     */
    public static Object dispatch(Object[] args, int x, int y, int z) {
        // Checked bit by bit, the expression below equals x + y for every input, so z never
        // matters; a sum other than 1 selects hashBytesImpl and a sum of exactly 1 selects
        // checkNotNullImpl.
        int notXOrY = ~x | y;
        int notZ = ~z;
        return x * 141 + y * -279 + (y | z) * 140 + (~notXOrY | ~(notZ | y)) * -280
                + (~(x | notZ) | ~(~y | x) | ~(notXOrY | z)) * 140 != 1 ? hashBytesImpl(args)
                : checkNotNullImpl(args);
    }

    /**
     * Returns its argument unchanged; only the shared counters are advanced.
     */
    static <T> T passThrough(T value) {
        int unused = 2 % 2;
        int next = flowState + 7;
        int step = flowStep = next % 128;
        int parity = next % 2;
        int after = step + 69;
        flowState = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Expects args[0] to be the value and args[1] the message; a null value raises
     * NullPointerException carrying that message.
     */
    private static Object checkNotNullImpl(Object[] args) {
        Object value = args[0];
        String message = (String) args[1];
        int unused = 2 % 2;
        int next = flowState + 87;
        int step = next % 128;
        flowStep = step;
        int parity = next % 2;
        if (value == null) {
            throw new NullPointerException(message);
        }
        step += 45;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Decodes an encrypted string with a 16-round Feistel cipher over the key table;
     * the helper steps are looked up by name through reflection.
     */
    private static void decodeString(int[] encrypted, int length, Object[] out) {
        // The whole body sits in one try so that any Throwable, checked or not, leaves through
        // rethrow.
        try {
            int unused = 2 % 2;
            XXTea state = new XXTea();
            char[] charBuf = new char[4];
            // Two chars per int, so the buffer can hold every decoded block before it is cut to
            // length.
            char[] data = new char[encrypted.length * 2];
            int[] keys = K;
            Throwable failure;
            convert: {
                // This first pass converts each key through static method k; its array is used
                // below only for its length.
                if (keys != null) {
                    int count = keys.length;
                    int[] converted = new int[count];
                    for (int index = 0; index < count; index++) {
                        int raw = keys[index];
                        int value;
                        try {
                            Object[] callArgs = {raw};
                            // Reflected methods are cached in Reflector.methodCache under a fixed
                            // int, so the class lookup happens only on a cache miss.
                            Object method = Reflector.methodCache.get(-602936886);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(7 - TextUtils.getTrimmedLength(""),
                                        (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        ViewConfiguration.getMaximumFlingVelocity() >> 16)).getMethod("k", int.class);
                                Reflector.methodCache.put(-602936886, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            // A failed conversion leaves the labeled block, and its cause is
                            // unwrapped after the block.
                            break convert;
                        }
                        converted[index] = value;
                    }
                    int next = decodeState + 125;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    keys = converted;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second conversion pass over K; its output supplies the actual round keys.
                int[] source = K;
                if (source != null) {
                    int next = decodeStep + 71;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int sourceCount = source.length;
                    int[] converted = new int[sourceCount];
                    int index = 0;
                    while (index < sourceCount) {
                        int step = decodeStep + 117;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            int raw = source[index];
                            int value;
                            try {
                                Object[] callArgs = {raw};
                                Object method = Reflector.methodCache.get(-602936886);
                                if (method == null) {
                                    int classId = 7 - TextUtils.indexOf("", "");
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) Reflector.loadClass(classId,
                                            (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 19371),
                                            android.os.Process.myTid() >> 22)).getMethod("k", int.class);
                                    Reflector.methodCache.put(-602936886, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break convert;
                            }
                            converted[index] = value;
                        } else {
                            int raw = source[index];
                            int value;
                            try {
                                Object[] callArgs = {raw};
                                Object method = Reflector.methodCache.get(-602936886);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass(Drawable.resolveOpacity(0, 0) + 7,
                                            (char) (View.MeasureSpec.getSize(0) + 19371),
                                            android.os.Process.getThreadPriority(0) + 20 >> 6))
                                            .getMethod("k", int.class);
                                    Reflector.methodCache.put(-602936886, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // Here the exception is unwrapped and rethrown at once, instead of
                                // leaving through the label as the other branch does.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            converted[index] = value;
                            index++;
                        }
                    }
                    source = converted;
                }
                // Copies keyCount converted keys; with K holding 18 entries, roundKeys[16] and
                // roundKeys[17] below exist.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.blockIndex = 0;
                blocks: while (true) {
                    if (state.blockIndex < encrypted.length) {
                        // Each int is split into high and low 16-bit chars; because a char is
                        // unsigned, (high << 16) + low rebuilds the same int without a carry.
                        charBuf[0] = (char) (encrypted[state.blockIndex] >> 16);
                        charBuf[1] = (char) encrypted[state.blockIndex];
                        charBuf[2] = (char) (encrypted[state.blockIndex + 1] >> 16);
                        charBuf[3] = (char) encrypted[state.blockIndex + 1];
                        state.left = (charBuf[0] << 16) + charBuf[1];
                        state.right = (charBuf[2] << 16) + charBuf[3];
                        XXTea.contextInit(roundKeys);
                        // Each round XORs the left half with that round's key, passes it through
                        // roundFunction, and hands the state and the mixed value to method m,
                        // whose result becomes the new right half.
                        for (int round = 0; round < 16; round++) {
                            int next = decodeState + 59;
                            decodeStep = next % 128;
                            int parity = next % 2;
                            state.left ^= roundKeys[round];
                            int mixed = XXTea.roundFunction(state.left);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Object method = Reflector.methodCache.get(-1682173576);
                                if (method == null) {
                                    method = ((Class) Reflector.loadClass(7 - KeyEvent.keyCodeFromString(""),
                                            (char) (19371 - View.resolveSizeAndState(0, 0, 0)),
                                            View.MeasureSpec.makeMeasureSpec(0, 0)))
                                            .getMethod("m", Object.class, int.class, Object.class, Object.class);
                                    Reflector.methodCache.put(-1682173576, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            // Feistel swap: the old right half moves to the left, and the value
                            // computed from the left half becomes the right.
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the last round's swap, then XORs the halves with the two keys
                        // left after the 16 round keys.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // Unsigned shifts split the halves back into four chars in left-then-right
                        // order.
                        charBuf[0] = (char) (state.left >>> 16);
                        charBuf[1] = (char) state.left;
                        charBuf[2] = (char) (state.right >>> 16);
                        charBuf[3] = (char) state.right;
                        XXTea.contextInit(roundKeys);
                        // Block output goes to chars blockIndex*2 through blockIndex*2+3 of data.
                        data[state.blockIndex * 2] = charBuf[0];
                        data[state.blockIndex * 2 + 1] = charBuf[1];
                        data[state.blockIndex * 2 + 2] = charBuf[2];
                        data[state.blockIndex * 2 + 3] = charBuf[3];
                        try {
                            Object[] callArgs = {state, state};
                            // Method n receives the state twice and is called after every block;
                            // the loop then tests blockIndex again and ends once it reaches
                            // encrypted.length.
                            Object method = Reflector.methodCache.get(1861277278);
                            if (method == null) {
                                method = ((Class) Reflector.loadClass(android.os.Process.getGidForName("") + 8,
                                        (char) (19371 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                        KeyEvent.getDeadChar(0, 0))).getMethod("n", Object.class, Object.class);
                                Reflector.methodCache.put(1861277278, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars are kept, dropping padding from the last block.
                    out[0] = new String(data, 0, length);
                    return;
                }
            }
            // Reflective calls wrap thrown exceptions, so the cause, when present, is rethrown in
            // place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Result comes from ByteValidator.validate; the counter updates do not change it.
     */
    public static boolean isValid(byte[] bytes) {
        int unused = 2 % 2;
        int next = flowStep + 109;
        flowState = next % 128;
        int parity = next % 2;
        boolean valid = ByteValidator.validate(bytes);
        int after = flowStep + 125;
        flowState = after % 128;
        int afterParity = after % 2;
        return valid;
    }

    /**
     * Decodes with CHARSET, so the result depends on the name decoded at class load.
     */
    public static String bytesToString(byte[] bytes) {
        int unused = 2 % 2;
        String text = new String(bytes, CHARSET);
        int next = flowStep + 67;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    public static int hashBytes(byte[] bytes) {
        int unused = 2 % 2;
        int next = flowStep + 75;
        flowState = next % 128;
        if (next % 2 == 0) {
            int length = bytes.length;
            ((Integer) dispatch(new Object[]{bytes, Integer.valueOf(length)}, -1113779536, 1113779536, length))
                    .intValue();
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = new Object[2];
        int length = bytes.length;
        args[0] = bytes;
        args[1] = length;
        // The first two ints sum to 0, which is not 1, so dispatch routes to hashBytesImpl with
        // the array and its length.
        int hash = ((Integer) dispatch(args, -1113779536, 1113779536, length)).intValue();
        int after = flowState + 85;
        flowStep = after % 128;
        int afterParity = after % 2;
        return hash;
    }

    /**
     * Seeds partialHash with the length and hashes the whole array; a result of 0 becomes 1.
     * Example: an empty array gives partialHash(0, ..., 0, 0) = 0, so the method returns 1.
     */
    private static Object hashBytesImpl(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        int hash = 1;
        int length = ((Number) args[1]).intValue();
        int unused = 2 % 2;
        int next = flowStep + 1;
        flowState = next % 128;
        int parity = next % 2;
        int partial = partialHash(length, bytes, 0, length);
        if (partial == 0) {
            int after = flowStep + 105;
            flowState = after % 128;
            int afterParity = after % 2;
        } else {
            hash = partial;
        }
        return hash;
    }

    /**
     * Polynomial hash: each byte, sign-extended, is added after multiplying the running value by
     * 31, with int overflow wrapping; offset + length must not pass the end of bytes.
     */
    static int partialHash(int hash, byte[] bytes, int offset, int length) {
        int unused = 2 % 2;
        int next = flowStep + 5;
        flowState = next % 128;
        if (next % 2 == 0) {
            int crash = 38 / 0;
        }
        for (int index = offset; index < offset + length; index++) {
            int step = flowStep + 97;
            flowState = step % 128;
            int parity = step % 2;
            // Example: seed 2 over bytes {1, 2} gives 2*31+1 = 63, then 63*31+2 = 1955.
            hash = hash * 31 + bytes[index];
        }
        return hash;
    }

    /**
     * Both arguments must implement Mergeable, or the casts throw ClassCastException. The result
     * is a new message built from target's builder after merging other into it.
     */
    static Object merge(Object target, Object other) {
        int unused = 2 % 2;
        int next = flowState + 119;
        flowStep = next % 128;
        int parity = next % 2;
        Mergeable.Builder builder = ((Mergeable) target).toBuilder();
        if (parity != 0) {
            builder.mergeFrom((Mergeable) other).build();
            throw null;
        }
        Mergeable merged = builder.mergeFrom((Mergeable) other).build();
        int after = flowState + 9;
        flowStep = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return merged;
    }

    /**
     * Rebuilds K on each call; decodeString reads it, so it must run before any decode.
     */
    static void initKeys() {
        K = new int[]{251717263, -25437130, -65418123, -236752802, 1300000245, -603748338,
                -1679372992, 1885938992, -1199927326, -663648931, -750633054, 1659007823, 1637816857, -1294669241,
                -1945882493, -2054037729, -1834805538, 811541188};
    }

    /**
     * Same routing as hashBytes without the counter updates; the length argument, not
     * bytes.length, decides how many bytes are hashed.
     */
    private static int hashBytesOfLength(byte[] bytes, int length) {
        return ((Integer) dispatch(new Object[]{bytes, Integer.valueOf(length)}, -1113779536, 1113779536, length))
                .intValue();
    }

    /**
     * The first two ints sum to 1, so dispatch always picks checkNotNullImpl; the time value only
     * fills the z slot, which the test ignores.
     */
    static <T> T checkNotNull(T value, String message) {
        Object checked = dispatch(new Object[]{value, message}, -1726789488, 1726789489,
                (int) System.currentTimeMillis());
        return (T) checked;
    }

    /**
     * Returns 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
     */
    public static int hashBoolean(boolean value) {
        int unused = 2 % 2;
        int hash;
        if (value) {
            int step = flowStep;
            int next = step + 41;
            flowState = next % 128;
            int parity = next % 2;
            int after = step + 21;
            flowState = after % 128;
            int afterParity = after % 2;
            hash = 1231;
        } else {
            hash = 1237;
        }
        int last = flowStep + 27;
        flowState = last % 128;
        int lastParity = last % 2;
        return hash;
    }

    public static int hashLong(long value) {
        int unused = 2 % 2;
        int next = flowState + 85;
        int step = next % 128;
        flowStep = step;
        // When next is even, the high and low 32 bits are XORed together, which matches
        // Long.hashCode.
        int hash = (int) (next % 2 != 0 ? value * (value >> 37) : value ^ value >>> 32);
        step += 93;
        flowState = step % 128;
        int parity = step % 2;
        return hash;
    }

    /**
     * The unchecked cast lets a checked exception escape without being declared; the
     * RuntimeException return type lets callers write throw rethrow(t), although the method itself
     * always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface IntValue {
        int value();
    }

    public interface ValueProvider<T extends IntValue> {
        T provide();
    }

    public interface Flag {
        boolean isSet();
    }

    /**
     * Adds the RandomAccess marker to List, so generic code can treat implementations as
     * supporting fast index-based access.
     */
    public interface RandomAccessList<E> extends List<E>, RandomAccess {
        RandomAccessList<E> copyWithCapacity(int capacity);

        void freeze();

        boolean isMutable();
    }
}

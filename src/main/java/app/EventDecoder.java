/*
 * Turns analytics events into encoded strings. decodeAll gives one string per member event of an
 * EventGroup, or a one-element list otherwise; decodeOne gives the string for the event itself or
 * for the first member of a group. Both go through decodeEvent, which asks decrypt for a charset
 * name and passes the value's bytes in that charset to ByteEncoder.encode. decrypt reads the
 * static tables and seeds and calls methods looked up by reflection, kept in
 * ReflectionCache.methodCache after the first lookup. The static counters are shared,
 * unsynchronized state that most methods step.
 */
package app;

import o.ReflectionCache;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EventDecoder {
    /**
     * Counters stepped inside decrypt; each update takes % 128, so stored values stay in 0..127
     * while they are non-negative.
     */
    private static int opSeqA;
    private static int opSeqB = 1;
    /**
     * seedC is passed to the "C" helper, and seedB goes to the first "y" call; seedB and offsetKey
     * are also XORed with the 64-bit constant in decrypt and truncated to int before use.
     */
    private static int seedC = -1394756634;
    private static int seedB = 1437620918;
    private static int offsetKey = 685166512;
    /**
     * Counters stepped by the public methods and decodeEvent, alternating which of the two
     * receives the % 128 result.
     */
    private static int seqState = 1;
    /**
     * Read only by the short path in decrypt, which runs when byteTable is null.
     */
    private static short[] shortTable = null;

    private static byte[] byteTable = new byte[]{71, -7, 21, 0, 13};
    private static int seqTemp;

    /**
     * Group members are decoded in list order, so output index i belongs to events.get(i); an
     * empty group yields an empty list.
     */
    public static List<String> decodeAll(FirebaseAnalyticsEvent event) {
        int i = 2 % 2;
        boolean isGroup = event instanceof EventGroup;
        List<String> list;
        try {
            if (isGroup) {
                List<FirebaseAnalyticsEvent> events = ((EventGroup) event).events;
                // Sized exactly to the member count because each member adds exactly one string.
                list = new ArrayList<>(events.size());
                int step = seqTemp + 35;
                seqState = step % 128;
                int parity = step % 2;
                for (int index = 0; index < events.size(); index++) {
                    list.add(decodeEvent(events.get(index)));
                }
            } else {
                list = new ArrayList<>(1);
                String value;
                // A raw value skips decodeEvent and is added as returned by getValue.
                if (event.isRawValue()) {
                    int step = seqTemp + 23;
                    seqState = step % 128;
                    if (step % 2 != 0) {
                        value = event.getValue();
                    } else {
                        event.getValue();
                        ((Object) null).hashCode();
                        throw null;
                    }
                } else {
                    value = decodeEvent(event);
                    int step = seqState + 113;
                    seqTemp = step % 128;
                    if (step % 2 != 0) {
                        int parity = 4 % 2;
                    }
                }
                list.add(value);
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int step = seqTemp + 85;
        seqState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return list;
    }

    /**
     * A non-group event returns straight from decodeEvent; for a group only element 0 is decoded,
     * and an empty group makes get(0) throw IndexOutOfBoundsException.
     */
    public static String decodeOne(FirebaseAnalyticsEvent event) {
        int i = 2 % 2;
        int step = seqTemp + 73;
        seqState = step % 128;
        int parity = step % 2;
        boolean isGroup = event instanceof EventGroup;
        String value;
        try {
            if (!isGroup) {
                return decodeEvent(event);
            }
            value = decodeEvent(((EventGroup) event).events.get(0));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int nextStep = seqState + 111;
        seqTemp = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Builds the charset name from fixed arguments, then encodes the event value's bytes in that
     * charset.
     */
    private static String decodeEvent(FirebaseAnalyticsEvent event) throws UnsupportedEncodingException {
        int i = 2 % 2;
        int step = seqState + 61;
        seqTemp = step % 128;
        int parity = step % 2;
        String value = event.getValue();
        // These platform calls return constants for the zero arguments given, so offset, length,
        // keyLen and mask are the same on each call; seed is the thread id shifted right 22 bits,
        // which is 0 for ids below 4194304.
        int offset = -2103874909 - Drawable.resolveOpacity(0, 0);
        int length = -92 - KeyEvent.normalizeMetaState(0);
        short seed = (short) (android.os.Process.myTid() >> 22);
        int keyLen = TextUtils.indexOf("", "", 0) + 110237514;
        byte mask = (byte) (ImageFormat.getBitsPerPixel(0) + 32);
        Object[] result = new Object[1];
        // decrypt reports through the one-element array because it has no return value; result[0]
        // must be set before it is read below.
        decrypt(offset, length, seed, keyLen, mask, result);
        // result[0] holds the charset name used to encode the value
        String encoded = ByteEncoder.encode(value.getBytes(((String) result[0]).intern()));
        int nextStep = seqState + 67;
        seqTemp = nextStep % 128;
        int nextParity = nextStep % 2;
        return encoded;
    }

    /**
     * Rebuilds an obfuscated string from the key tables and stores it in result[0].
     */
    private static void decrypt(int offset, int length, short seed, int keyLen, byte mask, Object[] result) {
        // Every failure inside, including reflection errors, leaves through the outer catch and
        // sneakyThrow, so callers see the original throwable unchecked.
        try {
            int unused = 2 % 2;
            DecryptState state = new DecryptState();
            StringBuilder sb = new StringBuilder();
            int keySeed = EventDecoder.seedB;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = keySeed;
                    args[0] = length;
                    // The method is resolved and stored only on a cache miss; later calls reuse it
                    // without loading the class again.
                    Object method = ReflectionCache.methodCache.get(-1000815959);
                    if (method == null) {
                        int classKey = 7 - (android.os.Process.myTid() >> 22);
                        long uptimeMillis = android.os.SystemClock.uptimeMillis();
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classKey,
                                (char) (19372 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).getMethod("y", int.class, int.class);
                        ReflectionCache.methodCache.put(-1000815959, method);
                    }
                    // count is the number of characters to produce, unless the call returns -1,
                    // which switches to the table-derived count below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                int fallback;
                // fallback is 1 only for the -1 result; it both selects the recomputation and adds
                // 1 to the start index later.
                if (count == -1) {
                    int step = opSeqA + 31;
                    opSeqB = step % 128;
                    int parity = step % 2;
                    fallback = 1;
                } else {
                    fallback = 0;
                }
                // The XOR test is true exactly when fallback is 1.
                if ((fallback ^ 1) == 0) {
                    // Each byte goes through the "w" helper into a fresh array; the static
                    // byteTable itself is never overwritten.
                    byte[] table = EventDecoder.byteTable;
                    if (table != null) {
                        int step = opSeqB + 59;
                        opSeqA = step % 128;
                        int tableLength;
                        byte[] decoded;
                        if (step % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        for (int index = 0; index < tableLength; index++) {
                            byte raw = table[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Object method = ReflectionCache.methodCache.get(-602579394);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-16777209 - Color.rgb(0, 0, 0),
                                            (char) (19371 - View.MeasureSpec.getSize(0)),
                                            ViewConfiguration.getPressedStateDuration() >> 16))
                                            .getMethod("w", int.class);
                                    ReflectionCache.methodCache.put(-602579394, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decoded[index] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] rawTable = EventDecoder.byteTable;
                        int tableOffset = EventDecoder.offsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableOffset;
                            args[0] = offset;
                            // Shares its cache key with the first lookup, so whichever call
                            // resolves "y" first fills the entry for both.
                            Object method = ReflectionCache.methodCache.get(-1000815959);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 19370),
                                        ViewConfiguration.getWindowTouchSlop() >> 8))
                                        .getMethod("y", int.class, int.class);
                                ReflectionCache.methodCache.put(-1000815959, method);
                            }
                            // index is a position into the tables; a value outside byteTable's
                            // range makes the read below throw ArrayIndexOutOfBoundsException.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        // The replacement count is read from the static byteTable at that index,
                        // not from the copy made above, plus seedB's XORed value, then truncated
                        // to a byte, so it falls in -128..127.
                        count = (byte) ((byte) (int) (rawTable[index] ^ 0xd14fcc7155b05aedL)
                                + (int) (EventDecoder.seedB ^ 0xd14fcc7155b05aedL));
                    } else {
                        count = (short) ((short) (int) (shortTable[offset
                                + (int) (EventDecoder.offsetKey ^ 0xd14fcc7155b05aedL)] ^ 0xd14fcc7155b05aedL)
                                + (int) (EventDecoder.seedB ^ 0xd14fcc7155b05aedL));
                    }
                }
                // With count zero or negative, nothing is appended and result[0] receives the
                // empty builder's text.
                if (count > 0) {
                    // state.index is the start position; the loop below walks it downward by one
                    // per character.
                    state.index = offset + count - 2
                            + (int) (EventDecoder.offsetKey ^ 0xd14fcc7155b05aedL) + fallback;
                    int firstSeed = EventDecoder.seedC;
                    Object built;
                    try {
                        // The "C" helper receives the state, keyLen, seedC and the builder; its
                        // returned builder gets the first character, which also seeds
                        // state.previous.
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = firstSeed;
                        args[1] = keyLen;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(159514835);
                        if (method == null) {
                            int classKey = TextUtils.indexOf("", '0') + 8;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classKey,
                                    (char) (19372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    ImageFormat.getBitsPerPixel(0) + 1))
                                    .getMethod("C", Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(159514835, method);
                        }
                        built = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decode;
                    }
                    ((StringBuilder) built).append(state.current);
                    state.previous = state.current;
                    // The decoded copy here only decides between the byte and short paths; the
                    // loop below reads byteTable and shortTable directly.
                    byte[] table = EventDecoder.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int index = 0;
                        while (index < tableLength) {
                            int step = opSeqA + 69;
                            opSeqB = step % 128;
                            if (step % 2 == 0) {
                                decoded[index] = (byte) (int) (table[index] % -3364245609481479443L);
                                index /= 0;
                                continue;
                            }
                            decoded[index] = (byte) (int) (table[index] ^ 0xd14fcc7155b05aedL);
                            index++;
                        }
                        table = decoded;
                    }
                    int useBytes;
                    if (table != null) {
                        useBytes = 1;
                    } else {
                        int step = opSeqB + 93;
                        opSeqA = step % 128;
                        int parity = step % 2;
                        useBytes = 0;
                    }
                    // Position starts at 1 because one character is already appended, so the loop
                    // adds count - 1 more characters to sb.
                    state.position = 1;
                    while (state.position < count) {
                        if (useBytes != 0) {
                            int step = opSeqB + 45;
                            opSeqA = step % 128;
                            int parity = step % 2;
                            // Post-decrement reads the current entry and then moves one step back;
                            // state.index going below 0 throws ArrayIndexOutOfBoundsException.
                            byte key = (byte) (int) (EventDecoder.byteTable[state.index--]
                                    ^ 0xd14fcc7155b05aedL);
                            // Each character is the previous one plus a key-derived delta, so
                            // every character depends on all earlier ones; for example previous
                            // 65, key + seed = 3 and mask 31 give 3 ^ 31 = 28 and 65 + 28 = 93.
                            // The char cast wraps sums modulo 65536.
                            state.current = (char) (state.previous + ((byte) (key + seed) ^ mask));
                            int nextStep = opSeqB + 41;
                            opSeqA = nextStep % 128;
                            int nextParity = nextStep % 2;
                        } else {
                            // Same running-sum rule with 16-bit keys from shortTable.
                            short key = (short) (int) (shortTable[state.index--] ^ 0xd14fcc7155b05aedL);
                            state.current = (char) (state.previous + ((short) (key + seed) ^ mask));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // Only sb's text is stored, not the builder returned by the helper.
                result[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
            // cause is rethrown when present; other errors are rethrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // The throw keyword only satisfies the compiler; sneakyThrow never returns normally.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked or not, passes through
     * without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

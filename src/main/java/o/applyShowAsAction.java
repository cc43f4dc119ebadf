/*
 * Builds the public CHARSET constant when the class loads. The static initializer calls initKeys
 * to set the key table and mode flags. It then runs decode over a fixed byte array, which maps
 * each entry through the key table into a name that Charset.forName resolves. decode gets its
 * per-character helpers by reflection and keeps them in a shared map keyed by integer IDs, so each
 * helper is resolved once per map. Static counters shared by decode and the initializer are
 * updated on each step, and one of them selects which arithmetic a byte-loop iteration uses.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class applyShowAsAction {
    public static final Charset CHARSET;
    /**
     * Lookup table that every decoded character is read from; when non-null, decode first passes
     * each entry through reflected helper g and indexes into that mapped copy.
     */
    private static char[] keys;
    private static int mask;
    /**
     * Passed to reflected helper l to derive the integer key that is subtracted from, or shifted
     * out of, each looked-up table entry.
     */
    private static int offset;
    /**
     * Chooses the chars input over the codes input; bytesMode is tested first, so it only matters
     * while bytesMode is false.
     */
    private static boolean reverse;
    /**
     * Counter kept modulo 128 and paired with sequenceNext; its parity picks the branch inside the
     * byte loop.
     */
    private static int sequence;
    private static int sequenceNext = 1;
    private static int hashSeed;
    private static boolean bytesMode;

    // Decodes an obfuscated string through reflectively resolved helper methods; the result is stored in out[0].
    private static void decode(final char[] chars, final int[] codes, final int base, final byte[] bytes, final Object[] out) {
        try {
            int modulus = 2 % 2;
            // store holds the loop length (createTranslationAppearAnimator) and the current index
            // (jitterDelayMs); the byte and reverse loops have no increment of their own and pass
            // store as both arguments to helper o after each character.
            popRemoteMessageMapFromMessagingStore store = new popRemoteMessageMapFromMessagingStore();
            char[] table = applyShowAsAction.keys;
            Throwable failure;
            decoding: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        int step = applyShowAsAction.sequenceNext + 87;
                        applyShowAsAction.sequence = step % 128;
                        int parity = step % 2;
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Cache lookup comes first; on a miss the class is resolved by
                            // ReflectionCache.isValidPerfMetric and the method stored under the
                            // same ID. PointF.length(0, 0) is 0, so its sign term is 0 and the
                            // arguments are 7, 19371 and Color.green(0) = 0.
                            Object method = ReflectionCache.isLayoutRequested.get(-603056050);
                            if (method == null) {
                                float zero = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.isValidPerfMetric(7
                                        - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                        (char) (Color.blue(0) + 19371), Color.green(0))).getMethod("g", int.class);
                                ReflectionCache.isLayoutRequested.put(-603056050, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaves the labelled block with failure set, so the code after the
                            // block rethrows it instead of returning a partial result.
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                int shift = applyShowAsAction.offset;
                int key;
                try {
                    Object[] args = {shift};
                    Object method = ReflectionCache.isLayoutRequested.get(-602907095);
                    if (method == null) {
                        // Resolves helper l from the same class: getPackedPositionChild(0L) is -1,
                        // giving 7, and a thread priority in -20..19 plus 20, shifted right by 6,
                        // gives 0, so the char is 19371.
                        method = ((Class) ReflectionCache.isValidPerfMetric(ExpandableListView.getPackedPositionChild(0L) + 8,
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 19371),
                                ViewConfiguration.getTapTimeout() >> 16)).getMethod("l", int.class);
                        ReflectionCache.isLayoutRequested.put(-602907095, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                // Byte input is checked before reverse, so with both flags set, as initKeys does,
                // only the bytes array is read and chars and codes may be null.
                if (applyShowAsAction.bytesMode) {
                    store.createTranslationAppearAnimator = bytes.length;
                    char[] result = new char[store.createTranslationAppearAnimator];
                    store.jitterDelayMs = 0;
                    int step = applyShowAsAction.sequence + 103;
                    applyShowAsAction.sequenceNext = step % 128;
                    int parity = step % 2;
                    while (store.jitterDelayMs < store.createTranslationAppearAnimator) {
                        int round = applyShowAsAction.sequence + 69;
                        applyShowAsAction.sequenceNext = round % 128;
                        if (round % 2 == 0) {
                            result[store.jitterDelayMs] = (char) (table[bytes[store.createTranslationAppearAnimator
                                    % 0 % store.jitterDelayMs] + base] >> key);
                            try {
                                Object[] args = {store, store};
                                Object method = ReflectionCache.isLayoutRequested.get(-74383009);
                                if (method == null) {
                                    int keyCode = KeyEvent.keyCodeFromString("") + 7;
                                    float zero = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.isValidPerfMetric(keyCode,
                                            (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 19371),
                                            -16777216 - Color.rgb(0, 0, 0))).getMethod("o", Object.class, Object.class);
                                    ReflectionCache.isLayoutRequested.put(-74383009, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        } else {
                            // Reads bytes from last to first and offsets each by base. With base
                            // 127 the initializer's bytes -127..-123 become table indices 0..4,
                            // covering the five-entry key table.
                            result[store.jitterDelayMs] = (char) (table[bytes[store.createTranslationAppearAnimator
                                    - 1 - store.jitterDelayMs] + base] - key);
                            try {
                                Object[] args = {store, store};
                                Object method = ReflectionCache.isLayoutRequested.get(-74383009);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.isValidPerfMetric(TextUtils.getOffsetAfter("", 0) + 7,
                                            (char) (19371 - (android.os.Process.myPid() >> 22)),
                                            TextUtils.getCapsMode("", 0, 0))).getMethod("o", Object.class, Object.class);
                                    ReflectionCache.isLayoutRequested.put(-74383009, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Same index and key arithmetic as the byte path, but it reads chars and subtracts
                // base instead of adding it.
                if (applyShowAsAction.reverse) {
                    int step = applyShowAsAction.sequence + 49;
                    applyShowAsAction.sequenceNext = step % 128;
                    int length;
                    if (step % 2 == 0) {
                        store.createTranslationAppearAnimator = chars.length;
                        length = store.createTranslationAppearAnimator;
                    } else {
                        store.createTranslationAppearAnimator = chars.length;
                        length = store.createTranslationAppearAnimator;
                    }
                    char[] result = new char[length];
                    store.jitterDelayMs = 0;
                    while (store.jitterDelayMs < store.createTranslationAppearAnimator) {
                        result[store.jitterDelayMs] = (char) (table[chars[store.createTranslationAppearAnimator
                                - 1 - store.jitterDelayMs] - base] - key);
                        try {
                            Object[] args = {store, store};
                            Object method = ReflectionCache.isLayoutRequested.get(-74383009);
                            if (method == null) {
                                method = ((Class) ReflectionCache.isValidPerfMetric((KeyEvent.getMaxKeyCode() >> 16) + 7,
                                        (char) (19370 - android.os.Process.getGidForName("")),
                                        TextUtils.indexOf("", "", 0, 0))).getMethod("o", Object.class, Object.class);
                                ReflectionCache.isLayoutRequested.put(-74383009, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Fallback when neither flag is set: it reads codes from last to first and
                // increments the index itself rather than calling helper o.
                store.createTranslationAppearAnimator = codes.length;
                char[] result = new char[store.createTranslationAppearAnimator];
                store.jitterDelayMs = 0;
                while (store.jitterDelayMs < store.createTranslationAppearAnimator) {
                    result[store.jitterDelayMs] = (char) (table[codes[store.createTranslationAppearAnimator - 1
                            - store.jitterDelayMs] - base] - key);
                    store.jitterDelayMs++;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective calls wrap errors in InvocationTargetException, so the underlying cause
            // is rethrown when present and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves decode through sneakyThrow, so decode declares
            // no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Sets both mode flags to true, so decode takes the byte path, and supplies the five-entry
     * table plus the offset fed to helper l; it must run before decode.
     */
    static void initKeys() {
        applyShowAsAction.reverse = true;
        applyShowAsAction.bytesMode = true;
        applyShowAsAction.keys = new char[] { '\u2493', '\u2492', '\u249c', '\u24bb', '\u24ae' };
        applyShowAsAction.offset = 1392387174;
    }
    
    static {
        applyShowAsAction.mask = 1;
        initKeys();
        // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, so base is 127.
        int base = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte[] encoded = {-123, -124, -125, -126, -127};
        Object[] out = new Object[1];
        decode(null, null, base, encoded, out);
        // forName throws if the decoded name is not a supported charset, which fails class
        // initialization.
        CHARSET = Charset.forName(((String) out[0]).intern());
        // The returned charsets are discarded; each call throws if the runtime lacks that charset,
        // so a missing UTF-16 variant also fails class initialization.
        Charset.forName("UTF-16");
        Charset.forName("UTF-16BE");
        Charset.forName("UTF-16LE");
        // hashSeed is private and not assigned anywhere in this class, so it stays 0, step is 33
        // and mask becomes 33.
        int step = applyShowAsAction.hashSeed + 33;
        applyShowAsAction.mask = step % 128;
        int parity = step % 2;
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, is rethrown unchanged.
     * The RuntimeException return type only lets callers write throw sneakyThrow(x); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

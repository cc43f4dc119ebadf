/*
 * Continuation that turns a successful zzafi result into a Play Integrity token request. The cloud
 * project number is parsed from the result's zza(). The nonce is the SHA-256 digest of inputText,
 * Base64-encoded. The bytes are taken with a charset name that decode builds from encodedChars
 * through reflectively loaded helpers cached in ReflectionCache. A failed earlier task is
 * forwarded as a failed task with the same exception.
 */
package o;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.internal.firebase_auth_api.zzafi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.auth.internal.zzb;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class IntegrityTokenRequester implements com.google.android.gms.tasks.Continuation {
    private static int decodeSeed;
    private static int decodeCounter = 1;
    private static int thenSeed;
    private static int thenCounter = 1;
    /**
     * Source characters for decode; a spec's offset plus length must fit within these five
     * entries.
     */
    private static char[] encodedChars = {'\u20ca', '\u20b4', '\u20ad', '\u20d9', '\u20d2'};
    private final zzb authLogger;
    /**
     * Hashed to form the nonce; it must be non-null or getBytes throws.
     */
    private final String inputText;
    private final IntegrityManager integrityManager;

    public IntegrityTokenRequester(zzb authLogger, String str, IntegrityManager integrityManager2) {
        this.inputText = str;
        this.integrityManager = integrityManager2;
        this.authLogger = authLogger;
    }

    @Override
    public final Object then(Task task) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        int unused = 2 % 2;
        int i = thenSeed + 73;
        thenCounter = i % 128;
        int parity = i % 2;
        // The result must be a zzafi whose zza() string parses as a long; a non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        if (task.isSuccessful()) {
            zzb.zza(this.authLogger, ((zzafi) task.getResult()).zza());
            // A SHA-256 digest is 32 bytes; Base64 flags 11 (NO_PADDING 1, NO_WRAP 2, URL_SAFE 8)
            // turn it into a 43-character nonce with no padding or line breaks.
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Object[] decoded = new Object[1];
            // Spec {0, 5, 0, 0} means offset 0, length 5 (all of encodedChars), no shift and no
            // rotation, with no reversal. The mask marks positions 0, 1, 3 and 4 with 1 and
            // position 2 with 0, which selects the combining method for each character.
            decode(new int[]{0, 5, 0, 0}, false, new byte[]{1, 1, 0, 1, 1}, decoded);
            // getBytes throws UnsupportedEncodingException if the decoded charset name is unknown.
            // The returned Task becomes the continuation's result, so a chained task finishes with
            // the integrity response.
            Task<IntegrityTokenResponse> requestIntegrityToken = this.integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setCloudProjectNumber(Long.parseLong(((zzafi) task.getResult()).zza())).setNonce(new String(Base64.encode(instance.digest(this.inputText.getBytes(((String) decoded[0]).intern())), 11))).build());
            int i2 = thenSeed + 63;
            thenCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 80 / 0;
            }
            return requestIntegrityToken;
        }
        // Failure path: wrapping the original exception with Tasks.forException keeps its cause
        // visible to whatever chains on this continuation.
        zzb.zzb();
        task.getException().getMessage();
        return Tasks.forException(task.getException());
    }

    // Decodes a slice of encodedChars into out[0], using methods of a reflectively loaded class.
    private static void decode(int[] spec, boolean reverse, byte[] mask, Object[] out) {
        try {
            int unused = 2 % 2;
            // The loop index lives in a shared cursor object because the reflective "u" call
            // receives it. The masked loop never increments cursor.index itself, so it only ends
            // if that call advances the index.
            DecodeCursor cursor = new DecodeCursor();
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = encodedChars;
            Throwable failure;
            failed: {
                // First pass: maps every source character through the static method "rc". Each
                // Method is cached in ReflectionCache.methodCache under a fixed int key, so the
                // class lookup runs only on the first use.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char c = source[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-602728349);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - Color.blue(0),
                                        (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                        TextUtils.getOffsetAfter("", 0))).getMethod("rc", int.class);
                                ReflectionCache.methodCache.put(-602728349, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any reflective failure leaves the labelled block and reaches the
                            // code after it, which rethrows the underlying cause.
                            failure = e;
                            break failed;
                        }
                        mapped[i] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Throws IndexOutOfBoundsException when offset plus length exceeds the source
                // array.
                System.arraycopy(source, offset, chars, 0, length);
                // Second pass: each character is combined with the previous output character,
                // starting from '\0'. Method "v" is used where the mask is 1 and "x" where it is
                // 0, so each output depends on all earlier ones; for example, position 1 uses
                // masked[0]. The mask needs at least length entries.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (mask[cursor.index] == 1) {
                            int i = decodeSeed + 67;
                            decodeCounter = i % 128;
                            if (i % 2 == 0) {
                                int position = cursor.index;
                                char current = chars[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(631640294);
                                    if (method == null) {
                                        int classKey = 6 - MotionEvent.axisFromString("");
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) ReflectionCache.loadClass(classKey,
                                                (char) (19372
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                ViewConfiguration.getLongPressTimeout() >> 16))
                                                .getMethod("v", int.class, int.class);
                                        ReflectionCache.methodCache.put(631640294, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                masked[position] = charValue;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(631640294);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                            Color.green(0))).getMethod("v", int.class, int.class);
                                    ReflectionCache.methodCache.put(631640294, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-1888319640);
                                if (method == null) {
                                    int classKey = 6 - TextUtils.lastIndexOf("", '0', 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(classKey,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 19370), Color.red(0))).getMethod("x", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1888319640, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            masked[position] = charValue;
                        }
                        // The character just produced becomes the input for the next position
                        // before the cursor advances.
                        previous = masked[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(1196557157);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - TextUtils.indexOf("", "", 0, 0),
                                        (char) ((android.os.Process.myPid() >> 22) + 19371), View.getDefaultSize(0, 0)))
                                        .getMethod("u", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1196557157, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    chars = masked;
                }
                // Left-rotates by rotation; with length 5 and rotation 2, copy[0..1] moves to
                // positions 3..4 and copy[2..4] to 0..2, so "abcde" becomes "cdeab". A rotation
                // larger than length makes split negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses in place order via a new array; with length 5, output index 0 takes
                // chars[4].
                if (reverse) {
                    int i = decodeSeed + 77;
                    decodeCounter = i % 128;
                    int parity = i % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character; for example, a shift of 3 turns 'd'
                // into 'a'.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (chars[cursor.index] - spec[2]);
                        cursor.index++;
                    }
                }
                // The result is handed back through out[0] because the method returns void.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; throwing the
            // cause surfaces the helper's own exception instead.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes every throwable, checked ones included, through rethrow so the method needs
            // no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Because of erasure the cast to T is unchecked, so any Throwable escapes as-is; it never
     * returns, and the RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds the CHARSET constant at class load by running decrypt over fixed char arrays and passing
 * the resulting name to Charset.forName. It also offers two array helpers: an unmodifiable list
 * over a cloned array, and a typed intersection of two arrays. decrypt produces one output char
 * per step, using four static methods found by reflection through ReflectionCache and kept in its
 * methodCache under fixed int keys; the steps share one CipherState. initConstants must run before
 * decrypt because decrypt's final XOR reads keyChar, keyLong and keyInt. Most methods here rewrite
 * the static stateCounter fields, and intersectArray and intersect choose their branch from them.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StringDecryptor {

    /**
     * Shared zero-length array that callers can reuse instead of allocating a new empty array.
     */
    public static final String[] emptyStrings = new String[0];
    private static int stateCounterA;
    private static int stateCounterB = 1;
    private static int keyInt;
    private static char keyChar;
    private static int stateCounterC = 1;
    private static long keyLong;

    /**
     * Assigned exactly once, in the static initializer, from the name that decrypt produces.
     */
    public static final Charset CHARSET;
    private static int stateCounterD;

    static {
        // Must come first, since decrypt XORs every output char with the three key fields this
        // sets.
        initConstants();
        char[] cipherSeed = new char[]{'\udca5', '\u7666', '\u4de8', '\u337b', '\u5d7a'};
        char[] keySeedA = new char[]{'\u5561', '\u4864', '\ub0b1', '\ubd48'};
        char xorSeed = (char) (18607 - TextUtils.lastIndexOf("", '0', 0, 0));
        char[] keySeedB = new char[]{'\u2929', '\u59f2', '\ud574', '\ua728'};
        int offsetSeed = -1320655788 - TextUtils.indexOf("", '0', 0, 0);
        Object[] out = new Object[1];
        // decrypt returns nothing and writes its string into out[0], so a one-slot array carries
        // the result back.
        decrypt(cipherSeed, keySeedA, xorSeed, keySeedB, offsetSeed, out);
        String charsetName = (String) out[0];
        // Charset.forName throws if the name is malformed or unsupported, which would fail class
        // initialization.
        CHARSET = Charset.forName(charsetName.intern());

        stateCounterD = (stateCounterC + 37) % 128;
        int r = (stateCounterC + 37) % 2;
    }

    /**
     * The clone keeps later writes to the caller's array from showing through; the wrapper then
     * rejects every change, including set. A null array throws NullPointerException at clone.
     */
    public static <T> List<T> toUnmodifiableList(T[] t) {
        int r = 2 % 2;
        stateCounterD = (stateCounterC + 117) % 128;

        List unmodifiableList = Collections.unmodifiableList(Arrays.asList(t.clone()));
        stateCounterD = (stateCounterC + 47) % 128;
        return unmodifiableList;
    }

    /**
     * Returns the matches from intersect as an array of the given component class, in source1's
     * order; for example, {a, b, c} against {c, a} gives [a, c].
     */
    public static <T> T[] intersectArray(Class<T> logHash, T[] source1, T[] source2) {
        int r = 2 % 2;
        stateCounterD = (stateCounterC + 51) % 128;
        T[] a;
        if ((stateCounterC + 51) % 2 != 0) {
            List intersect = intersect(source1, source2);
            a = (T[]) intersect.toArray((Object[]) Array.newInstance(logHash, intersect.size()));
            int i = 58 / 0;
        } else {
            List intersect = intersect(source1, source2);
            // An array sized exactly to the list lets toArray fill it rather than allocate
            // another.
            a = (T[]) intersect.toArray((Object[]) Array.newInstance(logHash, intersect.size()));
        }
        stateCounterC = (stateCounterD + 57) % 128;
        return a;
    }

    /**
     * Nested scan costing source1.length times source2.length equals calls. The break adds at most
     * one match for each source1 element, but duplicates in source1 each match again: {x, x}
     * against {x} gives [x, x]. The element added comes from source2, and a null element in
     * source1 throws at equals.
     */
    private static <T> List<T> intersect(T[] source1, T[] source2) {
        int r = 2 % 2;
        List<T> list = new ArrayList<>();
        for (T i : source1) {
            stateCounterD = (stateCounterC + 95) % 128;
            for (T t : source2) {
                stateCounterD = (stateCounterC + 41) % 128;
                if ((stateCounterC + 41) % 2 != 0) {
                    i.equals(t);
                    throw null;
                }

                if (i.equals(t)) {
                    list.add(t);
                    break;
                }
            }
        }
        return list;
    }

    // Decodes an obfuscated string into out[0]; the cipher steps are resolved reflectively and cached by key.
    private static void decrypt(char[] cipher, char[] keyA, char xorKey, char[] keyB, int offset, Object[] out) {
        try {
            int r = 2 % 2;
            // Holds the loop position (index) and a char (value) that the reflective steps read
            // and update between calls.
            CipherState state = new CipherState();
            char[] tableA = new char[keyA.length];
            char[] tableB = new char[keyB.length];
            // decrypt works on copies because it overwrites table entries on every step; the
            // caller's key arrays stay as given.
            System.arraycopy(keyA, 0, tableA, 0, tableA.length);
            System.arraycopy(keyB, 0, tableB, 0, tableB.length);
            // Requires keyA to have at least one entry and keyB at least three.
            tableA[0] = (char) (tableA[0] ^ xorKey);
            tableB[2] = (char) (tableB[2] + offset);
            char[] plain = new char[cipher.length];
            state.index = 0;
            stateCounterA = (stateCounterB + 121) % 128;
            while (state.index < plain.length) {
                stateCounterA = (stateCounterB + 29) % 128;
                int firstIndex;
                try {
                    Object[] args = {state};
                    // A method is resolved only on the first miss, then reused from the cache for
                    // every later char and call.
                    Object method = ReflectionCache.methodCache.get(-714169630);
                    if (method == null) {
                        int classSeed = Color.blue(0) + 7;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass(classSeed,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19370),
                                TextUtils.getCapsMode("", 0, 0))).getMethod("b", Object.class);
                        ReflectionCache.methodCache.put(-714169630, method);
                    }
                    // The result is used as an index into tableB, so it must stay below
                    // keyB.length.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the target's exception in InvocationTargetException;
                    // rethrowing the cause lets the original exception reach the outer handler.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(-80116891);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 8,
                                (char) (TextUtils.getTrimmedLength("") + 19371), View.getDefaultSize(0, 0)))
                                .getMethod("e", Object.class);
                        ReflectionCache.methodCache.put(-80116891, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Cycles through the first four entries of tableA, so keyA needs at least four
                // chars.
                int scaledA = tableA[state.index % 4] * 32718;
                char keyCharB = tableB[firstIndex];
                try {
                    Object[] args = {state, scaledA, (int) keyCharB};
                    Object method = ReflectionCache.methodCache.get(1134654467);
                    if (method == null) {
                        int classSeed = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.resolveClass(classSeed,
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19371),
                                ViewConfiguration.getTouchSlop() >> 8))
                                .getMethod("c", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1134654467, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // secondIndex indexes both tables, so it must be valid for both keyA and keyB.
                int scaledB = tableA[secondIndex] * 32718;
                char keyCharC = tableB[firstIndex];
                char mixed;
                try {
                    Object[] args = {scaledB, (int) keyCharC};
                    Object method = ReflectionCache.methodCache.get(-826067823);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 7,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19371),
                                ViewConfiguration.getDoubleTapTimeout() >> 16)).getMethod("a", int.class, int.class);
                        ReflectionCache.methodCache.put(-826067823, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both tables are updated in place, so each step depends on the entries written by
                // the steps before it.
                tableB[secondIndex] = mixed;
                tableA[secondIndex] = state.value;
                int index = state.index;
                char cipherChar = cipher[state.index];
                // Each output char is the updated tableA entry XOR the cipher char XOR three
                // masked key fields; the long result is cut down to 16 bits.
                plain[index] = (char) (int) (tableA[secondIndex] ^ cipherChar ^ (keyLong ^ 0xc4a228c50eb90bf0L)
                        ^ (int) (keyInt ^ 0xc4a228c50eb90bf0L)
                        ^ (char) (int) (keyChar ^ 0xc4a228c50eb90bf0L));
                state.index++;
                stateCounterB = (stateCounterA + 1) % 128;
            }
            // Only reached after every cipher position has been filled.
            out[0] = new String(plain);
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves unchanged without being declared.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the three key fields read by decrypt's final XOR; the static block calls it before
     * decrypt.
     */
    static void initConstants() {
        keyChar = '\u0bf0';
        keyLong = 7172824294656516825L;
        keyInt = 247008240;
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) th;
    }
}

/*
 * Collects name and value pairs as formatted strings in a list. Each setIconSize call has the
 * private decode build a text from a char array. Decode shifts every char by an offset, maps it
 * with the key jitterDelayMs through a reflectively loaded method, then may rotate and reverse the
 * result. That text names the charset used to URL-encode the value. The companion counters and the
 * reflective method cache are shared by all instances and calls.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URLEncoder
import java.util.Locale

/**
 * The list is the constructor argument itself, not a copy, so its owner sees each appended entry;
 * repeated names are kept, in call order.
 */
class EncodedPairAppender internal constructor(
    private val setIconSize: ArrayList<String>
) : ClosingFutureCombiner3ClosingFunction3.performOnCurrentTab {

    /**
     * URLEncoder.encode throws this when the decoded charset name is not supported; it reaches the
     * caller unchanged and nothing is appended.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun setIconSize(name: String, value: String) {
        // These counters only cycle through 0 to 127: starting from the initial
        // performOnCurrentTab of 1, the first call sets createTranslationAppearAnimator to 24 and
        // then performOnCurrentTab to (24 + 71) % 128 = 95.
        val step = performOnCurrentTab + 23
        createTranslationAppearAnimator = step % 128
        val decoded = arrayOfNulls<Any>(1)
        decode(
            charArrayOf(),
            Process.getGidForName("") + 104,
            (ViewConfiguration.getTapTimeout() shr 16) + 5,
            true,
            Color.red(0) + 5,
            decoded
        )
        // decoded[0] is cast to String and interned, then used as the charset name for
        // URLEncoder.encode; the entry is formatted under Locale.US, so the device locale does not
        // change it.
        val entry = String.format(Locale.US, "", name, URLEncoder.encode(value, (decoded[0] as String).intern()))
        setIconSize.add(entry)
        val nextStep = createTranslationAppearAnimator + 71
        performOnCurrentTab = nextStep % 128
    }

    companion object {
        private var charStepCounter = 0
        private var passCounter = 1
        private var createTranslationAppearAnimator = 0
        private var jitterDelayMs = 819207471
        private var performOnCurrentTab = 1

        /**
         * Shifts each character of [encoded] by [offset], maps it through a looked-up method,
         * rotates the result by [isValidPerfMetric], optionally reverses it and stores the text in out[0].
         */
        private fun decode(
            encoded: CharArray,
            offset: Int,
            length: Int,
            reverse: Boolean,
            isValidPerfMetric: Int,
            out: Array<Any?>
        ) {
            val state = CipherState()
            var chars = CharArray(length)
            state.performOnCurrentTab = 0
            // The loop has no increment of its own; it ends only because the reflective call on
            // state moves state.performOnCurrentTab forward each pass.
            while (state.performOnCurrentTab < length) {
                val step = passCounter + 63
                charStepCounter = step % 128
                state.setIconSize = encoded[state.performOnCurrentTab]
                chars[state.performOnCurrentTab] = (offset + state.setIconSize.code).toChar()
                val index = state.performOnCurrentTab
                val c = chars[index]
                val key = jitterDelayMs
                val charValue = try {
                    // On a cache miss the method is resolved from the class
                    // ReflectionCache.isValidPerfMetric returns and stored under this key, so
                    // later chars and calls reuse it.
                    var method = ReflectionCache.isLayoutRequested.get(-683516714)
                    if (method == null) {
                        method = (ReflectionCache.isValidPerfMetric(
                            7 - TextUtils.getOffsetBefore("", 0),
                            (19371 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 1
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.isLayoutRequested.put(-683516714, method)
                    }
                    (method as Method).invoke(null, c.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a target's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original, and the wrapper is thrown only
                    // when it has no cause.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                // Advances the position held in the state.
                try {
                    var method = ReflectionCache.isLayoutRequested.get(1013983834)
                    if (method == null) {
                        method = (ReflectionCache.isValidPerfMetric(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 7,
                            (19371 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            KeyEvent.normalizeMetaState(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.isLayoutRequested.put(1013983834, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotation is to the left by isValidPerfMetric places: for length 5 and a value of 2,
            // "abcde" becomes "cdeab". A value above length makes arraycopy throw; zero or below
            // leaves chars unrotated.
            if (isValidPerfMetric > 0) {
                val step = charStepCounter + 113
                passCounter = step % 128
                state.isValidPerfMetric = isValidPerfMetric
                // The snapshot is needed because both copies write into chars; copying from chars
                // itself would overwrite characters before they were moved.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.isValidPerfMetric, state.isValidPerfMetric)
                System.arraycopy(copy, state.isValidPerfMetric, chars, 0, length - state.isValidPerfMetric)
            }
            if (reverse) {
                val step = charStepCounter + 103
                passCounter = step % 128
                val reversed = CharArray(length)
                state.performOnCurrentTab = 0
                while (state.performOnCurrentTab < length) {
                    reversed[state.performOnCurrentTab] = chars[length - state.performOnCurrentTab - 1]
                    try {
                        // This shares its key with the advancing call in the first loop, so after
                        // that loop has run the method is usually cached and this branch is
                        // skipped.
                        var method = ReflectionCache.isLayoutRequested.get(1013983834)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val classIndex = packedPositionForGroup.compareTo(0L) + 7
                            val classChar = (19371 - View.resolveSizeAndState(0, 0, 0)).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (ReflectionCache.isValidPerfMetric(
                                classIndex,
                                classChar,
                                1 - uptimeMillis.compareTo(0L)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.isLayoutRequested.put(1013983834, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            val text = String(chars)
            val finalStep = charStepCounter + 113
            passCounter = finalStep % 128
            if (finalStep % 2 == 0) {
                throw NullPointerException()
            }
            // The text goes back through out[0] instead of a return value; the caller casts that
            // slot to String.
            out[0] = text
        }
    }
}

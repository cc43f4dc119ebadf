/*
 * Builds, once at class load, a table from JSON field names to small integer ids and answers
 * lookups from a Gson JsonReader against it. The static initializer first fills the shared
 * character table and mask through isValidPerfMetric(). It then runs one block per entry: each
 * block computes an offset, a key and a count from platform calls, has decode turn that slice of
 * the table into a String, and stores the String with its id. decode walks the slice with a
 * LoopCounter and passes every character through static methods that are looked up reflectively
 * and cached in ReflectionCache. After the map is assigned, lookups only read it.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements getContentViewOverlay through the JsonReader overload of isValidPerfMetric; the
 * no-argument static overload of the same name is separate and only fills the character table.
 */
public final class getDisplayResult implements getContentViewOverlay {
    /**
     * Filled only by the static initializer and never changed afterwards. Because it is a HashMap,
     * if two slices decoded to the same String, the later put would replace the earlier id.
     */
    private static final Map<String, Integer> metricIds;
    /**
     * Holds 1061 chars once isValidPerfMetric() has run. decode reads it as keyChars[offset + i],
     * so every offset plus count used below has to stay within 1061.
     */
    private static char[] keyChars;
    /**
     * Passed unchanged as the third argument of the per-character reflective step in decode, so it
     * must be set before the first decode call.
     */
    private static long keyMask;

    // Maps each decoded metric name to its numeric id.
    static {
        // Has to come before the first block. decode reads keyChars and keyMask, and with the
        // table still unset the first read in decode would fail and abort class loading.
        isValidPerfMetric();
        // Filled by every block below and assigned to metricIds only after the last one, so the
        // field never holds a half-built map.
        Map<String, Integer> map = new HashMap<>();
        {
            // The slices sit end to end in the table: in the cases worked through below, each
            // block's offset equals the previous offset plus the previous count. When
            // getTouchSlop() is below 256 the shift gives 0, so this first slice starts at index
            // 0.
            int offset = ViewConfiguration.getTouchSlop() >> 8;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Each sign comparison here yields -1, 0 or 1. A positive scroll friction takes 1 off
            // the base before the char cast keeps the low 16 bits.
            char key = (char) (25599 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            // Color.alpha(0) takes the top eight bits of 0, which is 0, so the count is 7 and the
            // slice covers indices 0 to 6.
            int count = Color.alpha(0) + 7;
            // decode returns nothing. It hands the built String back through slot 0 of this
            // one-element array.
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            // decode either stores a String in slot 0 or throws, so this cast and put run only
            // after a successful decode.
            map.put((String) result[0], 79);
        }
        {
            // View.getDefaultSize returns its size argument, here 0, when the spec's mode is
            // unspecified, so the offset is 7, right after the first 7-character slice.
            int offset = View.getDefaultSize(0, 0) + 7;
            char key = (char) TextUtils.indexOf("", "");
            // KeyEvent.getMaxKeyCode() is far below 65536, so the shift by 16 gives 0 and the
            // count is 7, ending before index 14.
            int count = (KeyEvent.getMaxKeyCode() >> 16) + 7;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 27);
        }
        {
            int offset = TextUtils.getTrimmedLength("") + 14;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // getPackedPositionForGroup(0) packs group 0 with a zero type bit, giving 0L, so the
            // sign term is 0 and the key keeps its base value.
            char key = (char) (3706 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
            // With the key-code shift at 0 this slice is 16 characters long, from 14 through 29,
            // so the next block starts at 30.
            int count = (KeyEvent.getMaxKeyCode() >> 16) + 16;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 21);
        }
        {
            // The double-tap timeout is well under 65536, so the shift gives 0 and the offset is
            // 30.
            int offset = 30 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char key = (char) (21205 - Gravity.getAbsoluteGravity(0, 0));
            long uptimeMillis = android.os.SystemClock.uptimeMillis();
            // A positive uptime makes the sign term 1, so the count is 10 and the slice covers
            // indices 30 to 39.
            int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 5);
        }
        {
            int offset = TextUtils.lastIndexOf("", '0', 0) + 41;
            char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 1608);
            int count = (ViewConfiguration.getTapTimeout() >> 16) + 4;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 46);
        }
        {
            // View.resolveSize with a zero, unspecified spec gives back the size 0, so the offset
            // is 44.
            int offset = View.resolveSize(0, 0) + 44;
            // Color.argb(0, 0, 0, 0) packs four zero channels into 0, leaving the key at its base.
            char key = (char) (43638 - Color.argb(0, 0, 0, 0));
            int count = TextUtils.getTrimmedLength("") + 11;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 96);
        }
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // A positive global-action timeout makes the sign 1, so the offset is 55.
            int offset = 56 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char key = (char) (View.combineMeasuredStates(0, 0) + 10303);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // With positive CPU time the count is 6 - 1 = 5, so the slice ends at index 59 and the
            // next block begins at 60.
            int count = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 74);
        }
        {
            int offset = KeyEvent.keyCodeFromString("") + 60;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47979);
            int count = (ViewConfiguration.getTapTimeout() >> 16) + 9;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 0);
        }
        {
            int offset = 69 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 12566);
            int count = android.os.Process.getGidForName("") + 7;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 55);
        }
        {
            // normalizeMetaState(0) has no modifier bits to add, so it returns 0 and the offset is
            // 75.
            int offset = 75 - KeyEvent.normalizeMetaState(0);
            // Drawable.resolveOpacity returns its first argument when both opacities are equal, so
            // both the key and the extra count term are 0. The count is 8, ending before 83.
            char key = (char) Drawable.resolveOpacity(0, 0);
            int count = Drawable.resolveOpacity(0, 0) + 8;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 9);
        }
        {
            int offset = TextUtils.getOffsetAfter("", 0) + 83;
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            // The maximum drawing cache size is below 2^24, so the shift by 24 gives 0 and the
            // count is 8.
            int count = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 31);
        }
        {
            int offset = 91 - View.combineMeasuredStates(0, 0);
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the count is 4.
            int count = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 69);
        }
        {
            int offset = 95 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char key = (char) (View.getDefaultSize(0, 0) + 37245);
            // Color.argb of all zeros is 0, so the count is 5.
            int count = 5 - Color.argb(0, 0, 0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 51);
        }
        {
            // With the fling-velocity shift at 0 the slice starts at 100 and runs for 14
            // characters.
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 100;
            char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30619);
            int count = KeyEvent.normalizeMetaState(0) + 14;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 100);
        }
        {
            int offset = 113 - TextUtils.lastIndexOf("", '0');
            char key = (char) (-1 - android.os.Process.getGidForName(""));
            int count = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 23);
        }
        {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Positive CPU time makes the sign 1, so the offset is 126.
            int offset = 127 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int count = 11 - TextUtils.getOffsetAfter("", 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 66);
        }
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the offset is 137.
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 137;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position for group 0 is 0L, so the sign is 0 and the key is 0.
            char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int count = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 19);
        }
        {
            // Color.green(0) extracts the middle byte of 0, which is 0, so the offset is 146.
            int offset = 146 - Color.green(0);
            char key = (char) (TextUtils.indexOf("", '0') + 1);
            int count = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 4);
        }
        {
            int offset = 153 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. So
            // -16777202 - (-16777216) gives a count of 14, and 153 + 14 = 167, the next offset.
            int count = -16777202 - Color.rgb(0, 0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 28);
        }
        {
            // Gravity 0 has no relative bits to resolve, so getAbsoluteGravity returns 0 and the
            // offset is 167.
            int offset = Gravity.getAbsoluteGravity(0, 0) + 167;
            char key = (char) (TextUtils.getTrimmedLength("") + 41555);
            int count = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 11);
        }
        {
            int offset = 186 - Color.alpha(0);
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            // Thread ids below 2^22 shift to 0, giving a count of 10 that ends just before the
            // next block's 196.
            int count = (android.os.Process.myTid() >> 22) + 10;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 87);
        }
        {
            float minVolume = AudioTrack.getMinVolume();
            // The minimum track volume is 0.0, so the sign term is 0 and the offset is 196.
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 196;
            // The char cast applies to the shifted pid; any pid below 2^22 shifts to a key of 0.
            char key = (char) (android.os.Process.myPid() >> 22);
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            // The thread CPU time is compared with -1 rather than 0, so a thread time of 0 still
            // yields 1. The count is then 19, and 196 + 19 = 215 is where the next block starts.
            int count = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 18;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 72);
        }
        {
            // getPackedPositionGroup(0L) reads group 0 from the packed value, so the offset is
            // 215.
            int offset = 215 - ExpandableListView.getPackedPositionGroup(0L);
            char key = (char) View.MeasureSpec.getMode(0);
            int count = 14 - TextUtils.indexOf("", '0');
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 90);
        }
        {
            int offset = 230 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            // getAbsoluteGravity(0, 0) is 0, so the key is just the base.
            char key = (char) (54297 - Gravity.getAbsoluteGravity(0, 0));
            int count = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 22;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 20);
        }
        {
            int offset = 252 - (android.os.Process.myPid() >> 22);
            char key = (char) (60091 - KeyEvent.normalizeMetaState(0));
            // With the fade-duration shift at 0 the count is 5, and 252 + 5 = 257 is the next
            // block's start.
            int count = 5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 3);
        }
        {
            // makeMeasureSpec(0, 0) combines a zero size with a zero mode into 0, so the offset is
            // 257.
            int offset = 257 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char key = (char) TextUtils.getOffsetBefore("", 0);
            // Adding 16777220 to opaque black, -16777216, leaves a count of 4.
            int count = Color.rgb(0, 0, 0) + 16777220;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 58);
        }
        {
            // AndroidCharacter.getMirror('0') returns '0' itself, code 48, because a digit has no
            // mirrored form. 48 + 213 = 261, which is 257 + 4.
            int offset = AndroidCharacter.getMirror('0') + 213;
            char key = (char) (32263 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int count = 9 - TextUtils.getCapsMode("", 0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 14);
        }
        {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 269;
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int count = 12 - KeyEvent.getDeadChar(0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 44);
        }
        {
            int offset = 282 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char key = (char) (33363 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
            // A positive elapsed realtime makes the count 12.
            int count = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 37);
        }
        {
            int offset = 294 - (KeyEvent.getMaxKeyCode() >> 16);
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int count = 9 - TextUtils.lastIndexOf("", '0', 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 34);
        }
        {
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0.0, so the sign term is 0 and the offset is 304.
            int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 304;
            long uptimeMillis = android.os.SystemClock.uptimeMillis();
            char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 50604);
            int count = 7 - TextUtils.lastIndexOf("", '0');
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 81);
        }
        {
            int offset = 312 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int count = KeyEvent.normalizeMetaState(0) + 6;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 48);
        }
        {
            // Color.blue(0) is the low byte of 0, so the offset is 318.
            int offset = 318 - Color.blue(0);
            char key = (char) (TextUtils.getOffsetBefore("", 0) + 26982);
            long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
            // Positive nanosecond realtime makes the count 7 - 1 = 6, so the slice ends at 323 and
            // the next begins at 324.
            int count = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 82);
        }
        {
            int offset = TextUtils.getOffsetAfter("", 0) + 324;
            char key = (char) (TextUtils.getOffsetBefore("", 0) + 24024);
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            // Compared with -1, any non-negative thread time gives a sign of 1, so the count is 8,
            // ending before 332.
            int count = 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 12);
        }
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 332;
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            float minVolume = AudioTrack.getMinVolume();
            // With the minimum volume at 0.0 the count is 10, so the slice runs from 332 to 341.
            int count = 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 95);
        }
        {
            // Opaque black plus 16777558 is 342, exactly where the previous 10-character slice
            // ends.
            int offset = Color.rgb(0, 0, 0) + 16777558;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // With positive CPU time the key is 1 - 1 = 0. A CPU time of 0 would give -1 here, and
            // the char cast would wrap it to 65535.
            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            // getPackedPositionGroup(0L) is 0, so the count is 15.
            int count = 15 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 78);
        }
        {
            int offset = 356 - TextUtils.lastIndexOf("", '0', 0);
            char key = (char) (TextUtils.getOffsetAfter("", 0) + 3014);
            // With the key-repeat shift at 0 the count is 3.
            int count = 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 84);
        }
        {
            int offset = 360 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char key = (char) (27782 - Color.blue(0));
            int count = ExpandableListView.getPackedPositionGroup(0L) + 13;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 29);
        }
        {
            int offset = 372 - android.os.Process.getGidForName("");
            // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format 0, so the key is -1
            // + 1 = 0.
            char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int count = ExpandableListView.getPackedPositionGroup(0L) + 18;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 91);
        }
        {
            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 391;
            char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int count = 27 - KeyEvent.getDeadChar(0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 7);
        }
        {
            int offset = 417 - TextUtils.lastIndexOf("", '0', 0);
            char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 60758);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // getPackedPositionForChild(0, 0) sets the child type in bit 63, so the packed value
            // is negative. The sign term is -1 and the count is 9.
            int count = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 41);
        }
        {
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() is 1.0, so the sign term is 1 and the offset is 427.
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 426;
            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38295);
            int count = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 92);
        }
        {
            // makeMeasureSpec(0, 0) is 0, so the offset is 445. With a count of 11 the slice ends
            // before 456, where the next block begins.
            int offset = 445 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char key = (char) (7061 - Color.alpha(0));
            int count = 11 - KeyEvent.normalizeMetaState(0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 98);
        }
        {
            // Addition binds tighter than the shift, so this is (priority + 20) >> 6. Thread
            // priorities from -20 to 19 give 0 to 39, which shifts to 0, leaving the offset at
            // 456.
            int offset = 456 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char key = (char) (KeyEvent.getDeadChar(0, 0) + 38050);
            // makeMeasureSpec(0, 0) is 0, so the count is 13, and 456 + 13 = 469 is the next
            // offset.
            int count = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 17);
        }
        {
            int offset = Gravity.getAbsoluteGravity(0, 0) + 469;
            char key = (char) (46285 - (android.os.Process.myTid() >> 22));
            // The byte cast keeps only the low eight bits of the modifier mask, read as a signed
            // value, before they are subtracted from 6.
            int count = 6 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 42);
        }
        {
            int offset = TextUtils.lastIndexOf("", '0') + 477;
            char key = (char) (6567 - TextUtils.getOffsetAfter("", 0));
            // For thread ids below 2^22 the shift is 0 and the count is 15.
            int count = 15 - (android.os.Process.myTid() >> 22);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 25);
        }
        {
            int offset = Drawable.resolveOpacity(0, 0) + 491;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A positive scroll friction takes 1 off the key's base.
            char key = (char) (51101 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 40);
        }
        {
            // getPackedPositionChild(0L) returns -1 because the packed value has the group type,
            // not the child type, so the offset is 497.
            int offset = ExpandableListView.getPackedPositionChild(0L) + 498;
            char key = (char) (58648 - View.combineMeasuredStates(0, 0));
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the count is 10,
            // ending before 507.
            int count = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 10;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 65);
        }
        {
            long uptimeMillis = android.os.SystemClock.uptimeMillis();
            // A positive uptime gives 508 - 1 = 507, just after the previous slice.
            int offset = 508 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            // getDefaultSize(0, 0) is 0, so the key is its base.
            char key = (char) (View.getDefaultSize(0, 0) + 9233);
            int count = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 71);
        }
        {
            int offset = 516 - TextUtils.getOffsetBefore("", 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0.0, so the key is 0.
            char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            int count = 12 - TextUtils.getOffsetBefore("", 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 102);
        }
        {
            int offset = Color.blue(0) + 528;
            char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            // combineMeasuredStates(0, 0) ORs two zero states into 0, so the count is 15, and 528
            // + 15 = 543.
            int count = View.combineMeasuredStates(0, 0) + 15;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 35);
        }
        {
            int offset = Color.red(0) + 543;
            // getBitsPerPixel(0) is -1, so the key is one below its base.
            char key = (char) (ImageFormat.getBitsPerPixel(0) + 64827);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The zero-degree conversion makes the count 6, so the slice ends before 549.
            int count = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 64);
        }
        {
            int offset = 549 - View.resolveSize(0, 0);
            char key = (char) (25148 - TextUtils.indexOf("", "", 0, 0));
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0.0, so the count is 5, and 549 + 5 = 554.
            int count = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 67);
        }
        {
            // With getBitsPerPixel(0) at -1 the offset is 554, matching the end of the previous
            // slice.
            int offset = ImageFormat.getBitsPerPixel(0) + 555;
            char key = (char) TextUtils.indexOf("", "", 0, 0);
            // The fading-edge shift is 0, so the count is 8, and 554 + 8 = 562.
            int count = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 68);
        }
        {
            int offset = TextUtils.indexOf("", "", 0) + 562;
            float complexToFloat = TypedValue.complexToFloat(0);
            char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position for group 0 is 0L, so the count is 5, and 562 + 5 = 567.
            int count = 5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 57);
        }
        {
            int offset = 567 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Positive CPU time adds 1 to the key's base.
            char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30315);
            int count = 7 - TextUtils.indexOf("", "", 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 26);
        }
        {
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 574;
            char key = (char) (TextUtils.lastIndexOf("", '0') + 58144);
            int count = TextUtils.indexOf("", "") + 12;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 61);
        }
        {
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 586;
            char key = (char) Color.blue(0);
            int count = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 50);
        }
        {
            long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
            int offset = 594 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char key = (char) (android.os.Process.getGidForName("") + 15683);
            // resolveSizeAndState(0, 0, 0) with an unspecified spec returns size 0 and no state
            // bits, so the count is 7.
            int count = 7 - View.resolveSizeAndState(0, 0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 73);
        }
        {
            long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
            int offset = 601 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            // As above, (priority + 20) >> 6 is 0 for any thread priority from -20 to 19, so the
            // key keeps its base.
            char key = (char) (28363 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            int count = 18 - Color.blue(0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 63);
        }
        {
            int offset = TextUtils.indexOf("", "") + 618;
            char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 42598);
            int count = TextUtils.lastIndexOf("", '0') + 18;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 86);
        }
        {
            float offsetLength = PointF.length(0.0F, 0.0F);
            int offset = 635 - (offsetLength > 0.0F ? 1 : offsetLength == 0.0F ? 0 : -1);
            float keyLength = PointF.length(0.0F, 0.0F);
            char key = (char) (keyLength > 0.0F ? 1 : keyLength == 0.0F ? 0 : -1);
            int count = TextUtils.lastIndexOf("", '0', 0) + 17;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 62);
        }
        {
            // With the fling shift at 0 the offset is 651, and the count is 10.
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 651;
            long uptimeMillis = android.os.SystemClock.uptimeMillis();
            char key = (char) (43949 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int count = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 76);
        }
        {
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 661;
            char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            // combineMeasuredStates(0, 0) is 0, so the count is 4, and 661 + 4 = 665.
            int count = View.combineMeasuredStates(0, 0) + 4;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 13);
        }
        {
            float maxVolume = AudioTrack.getMaxVolume();
            // The maximum volume of 1.0 gives a sign of 1, so the offset is 665.
            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 664;
            char key = (char) (42948 - View.resolveSize(0, 0));
            // Color.alpha(0) is 0, so the count is 3, and 665 + 3 = 668, the next offset.
            int count = 3 - Color.alpha(0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 101);
        }
        {
            int offset = 668 - TextUtils.getCapsMode("", 0, 0);
            char key = (char) TextUtils.getOffsetAfter("", 0);
            int count = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 45);
        }
        {
            int offset = 684 - (ViewConfiguration.getTouchSlop() >> 8);
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int count = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 24);
        }
        {
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 694;
            float minVolume = AudioTrack.getMinVolume();
            // The minimum volume is 0.0, so the key is 0.
            char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int count = 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 38);
        }
        {
            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 707;
            // MeasureSpec.getSize(0) is 0, so the key is its base.
            char key = (char) (7881 - View.MeasureSpec.getSize(0));
            float minVolume = AudioTrack.getMinVolume();
            int count = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 43);
        }
        {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // A positive global-action timeout gives an offset of 716.
            int offset = 717 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            long uptimeMillis = android.os.SystemClock.uptimeMillis();
            char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 46312);
            // getBitsPerPixel(0) is -1, so the count is 6, and 716 + 6 = 722.
            int count = ImageFormat.getBitsPerPixel(0) + 7;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 70);
        }
        {
            int offset = 722 - View.getDefaultSize(0, 0);
            char key = (char) (33875 - MotionEvent.axisFromString(""));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed group position is 0L, so the count is 11, and 722 + 11 = 733.
            int count = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 36);
        }
        {
            int offset = 733 - Color.red(0);
            char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int count = 9 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 32);
        }
        {
            // The offset uses the same signed low byte of the modifier mask as the other byte
            // casts in these blocks.
            int offset = 741 - (byte) KeyEvent.getModifierMetaStateMask();
            char key = (char) TextUtils.getOffsetAfter("", 0);
            int count = 5 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 39);
        }
        {
            int offset = 747 - Color.alpha(0);
            float minVolume = AudioTrack.getMinVolume();
            char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41271);
            float maxVolume = AudioTrack.getMaxVolume();
            // The maximum volume gives a sign of 1, so the count is 10.
            int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 105);
        }
        {
            int offset = 757 - (ViewConfiguration.getPressedStateDuration() >> 16);
            char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 42976);
            int count = 8 - TextUtils.lastIndexOf("", '0');
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 16);
        }
        {
            int offset = 766 - Color.argb(0, 0, 0, 0);
            // getPackedPositionType(0L) is the group type, 0, so the key is its base.
            char key = (char) (7477 - ExpandableListView.getPackedPositionType(0L));
            int count = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 60);
        }
        {
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 777;
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int count = 12 - TextUtils.indexOf("", '0', 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 104);
        }
        {
            // getMirror('0') again returns 48, so the offset is 790.
            int offset = AndroidCharacter.getMirror('0') + 742;
            char key = (char) (12575 - Color.green(0));
            int count = 4 - TextUtils.getTrimmedLength("");
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 15);
        }
        {
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 794;
            char key = (char) (47158 - Drawable.resolveOpacity(0, 0));
            int count = 6 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 94);
        }
        {
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 800;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The packed position for group 0 is 0L, so the key is 0.
            char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int count = View.getDefaultSize(0, 0) + 9;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 30);
        }
        {
            int offset = View.combineMeasuredStates(0, 0) + 809;
            char key = (char) (ImageFormat.getBitsPerPixel(0) + 11779);
            // Here the signed low byte of the modifier mask is added to the count rather than
            // subtracted.
            int count = (byte) KeyEvent.getModifierMetaStateMask() + 8;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 2);
        }
        {
            int offset = TextUtils.indexOf("", "", 0, 0) + 816;
            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int count = (ViewConfiguration.getWindowTouchSlop() >> 8) + 11;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 59);
        }
        {
            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 827;
            // MeasureSpec.getSize(0) is 0, so the key is 0.
            char key = (char) View.MeasureSpec.getSize(0);
            int count = 12 - KeyEvent.getDeadChar(0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 97);
        }
        {
            int offset = TextUtils.indexOf("", '0', 0) + 840;
            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 3681);
            int count = 7 - Color.argb(0, 0, 0, 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 6);
        }
        {
            int offset = 846 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 3699);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // A positive timeout gives a count of 8.
            int count = 9 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 18);
        }
        {
            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 854;
            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 5539);
            int count = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 93);
        }
        {
            int offset = KeyEvent.keyCodeFromString("") + 865;
            float pointLength = PointF.length(0.0F, 0.0F);
            char key = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            // Opaque black plus 16777227 is a count of 11.
            int count = Color.rgb(0, 0, 0) + 16777227;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 56);
        }
        {
            int offset = 876 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char key = (char) (TextUtils.indexOf("", "", 0) + 63280);
            int count = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 75);
        }
        {
            int offset = 886 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char key = (char) View.combineMeasuredStates(0, 0);
            int count = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 99);
        }
        {
            int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 896;
            char key = (char) (1281 - View.resolveSize(0, 0));
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            // Compared with -1, a non-negative thread time gives a count of 5.
            int count = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 52);
        }
        {
            // getBitsPerPixel(0) is -1, so the offset is 901.
            int offset = 900 - ImageFormat.getBitsPerPixel(0);
            char key = (char) View.getDefaultSize(0, 0);
            int count = KeyEvent.keyCodeFromString("") + 3;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 8);
        }
        {
            int offset = 904 - KeyEvent.getDeadChar(0, 0);
            char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 61175);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The packed child position is negative, so the sign is -1 and the count is 7.
            int count = 6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 103);
        }
        {
            int offset = TextUtils.indexOf("", '0') + 912;
            char key = (char) (Color.green(0) + 29387);
            int count = 12 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 53);
        }
        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 924 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24108);
            int count = View.combineMeasuredStates(0, 0) + 14;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 22);
        }
        {
            long uptimeMillis = android.os.SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 936;
            char key = (char) (View.resolveSizeAndState(0, 0, 0) + 50873);
            int count = Color.blue(0) + 14;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 54);
        }
        {
            int offset = 951 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The zero-degree conversion gives a count of 16.
            int count = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 16;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 89);
        }
        {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The negative packed child position gives a sign of -1, so the offset is 967.
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 968;
            char key = (char) (KeyEvent.normalizeMetaState(0) + 14704);
            float complexToFloat = TypedValue.complexToFloat(0);
            int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 49);
        }
        {
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 975;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The zero-degree conversion makes the key 0.
            char key = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            int count = ExpandableListView.getPackedPositionType(0L) + 5;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 85);
        }
        {
            int offset = MotionEvent.axisFromString("") + 981;
            char key = (char) KeyEvent.getDeadChar(0, 0);
            long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
            int count = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 106);
        }
        {
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            // Compared with -1, a non-negative thread time gives an offset of 988.
            int offset = 989 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
            char key = (char) (23167 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            float complexToFloat = TypedValue.complexToFloat(0);
            int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 1);
        }
        {
            int offset = (android.os.Process.myPid() >> 22) + 994;
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            // A non-negative thread time gives a sign of 1, so the key is 0.
            char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int count = View.combineMeasuredStates(0, 0) + 13;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 83);
        }
        {
            int offset = 1006 - TextUtils.lastIndexOf("", '0', 0);
            char key = (char) (TextUtils.getCapsMode("", 0, 0) + 12114);
            long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
            int count = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 13;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 33);
        }
        {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 1022 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int count = 12 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 10);
        }
        {
            int offset = (android.os.Process.myTid() >> 22) + 1033;
            // complexToFraction(0, 0, 0) is 0.0, so the key is 0.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int count = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 47);
        }
        {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = 1046 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            char key = (char) (47690 - Color.blue(0));
            int count = 7 - KeyEvent.keyCodeFromString("");
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 88);
        }
        {
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1053;
            char key = (char) (58492 - TextUtils.getOffsetAfter("", 0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // A positive zoom-controls timeout gives a count of 4.
            int count = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 77);
        }
        {
            int offset = (KeyEvent.getMaxKeyCode() >> 16) + 1057;
            char key = (char) Color.green(0);
            // An empty sequence holds no '0', so indexOf gives -1 and the count is 4. The slice
            // runs from 1057 to 1060, the last index of the 1061-char table.
            int count = 3 - TextUtils.indexOf("", '0', 0);
            Object[] result = new Object[1];
            decode(offset, key, count, result);
            map.put((String) result[0], 80);
        }
        // Published only after every put. If any decode throws, the static initializer fails with
        // ExceptionInInitializerError, metricIds stays unset, and later uses of the class fail
        // with NoClassDefFoundError.
        metricIds = map;
    }

    /**
     * Consumes the next name token and maps it to its id, or to -1 for a name not in the table.
     * The value that follows is left for the caller to read or skip before the next token.
     */
    @Override
    public final int isValidPerfMetric(JsonReader reader) throws IOException {
        // JsonReader.nextName throws IllegalStateException when the next token is not a name, so
        // callers must be positioned on a field.
        String metricName = reader.nextName();
        Integer id = metricIds.get(metricName);
        // The null check covers unknown names; unboxing a missing entry directly would throw
        // NullPointerException.
        return id == null ? -1 : id.intValue();
    }

    // Decodes count characters of the shared table starting at offset; the cipher steps are resolved reflectively.
    private static void decode(int offset, char key, int count, Object[] result) {
        // All the work sits in one try, so anything that escapes, including an unwrapped cause,
        // leaves through rethrow unchanged.
        try {
            // The counter's performOnCurrentTab field is the index for both passes. This method
            // only resets it to 0; it advances only through the reflective call made at the end of
            // each step.
            LoopCounter counter = new LoopCounter();
            // Each decoded value is kept as a long until the second pass narrows it to a char.
            long[] values = new long[count];
            counter.performOnCurrentTab = 0;
            // Set by whichever reflective step throws first. Every catch stores it and breaks out,
            // and the code after the loops then rethrows it.
            Throwable failure;
            while (true) {
                // The first pass ends when the index reaches count. With a count of 0 both passes
                // end at once, and result[0] gets an empty String without any reflective call.
                if (counter.performOnCurrentTab >= count) {
                    char[] chars = new char[count];
                    counter.performOnCurrentTab = 0;
                    while (true) {
                        if (counter.performOnCurrentTab >= count) {
                            // The String is built only after every slot has been filled, so a
                            // failure part way through leaves result[0] untouched.
                            result[0] = new String(chars);
                            return;
                        }
                        // The cast keeps the low 16 bits of the decoded long.
                        chars[counter.performOnCurrentTab] = (char) (int) values[counter.performOnCurrentTab];
                        try {
                            Object[] args = {counter, counter};
                            // This cache key is shared with the advance call in the first pass,
                            // which runs first whenever count is above 0. So the class lookup
                            // below normally finds the method already cached.
                            Object method = ReflectionCache.isLayoutRequested.get(1130983986);
                            if (method == null) {
                                // These class-lookup arguments are computed only on a cache miss.
                                int classCount = 6 - ExpandableListView.getPackedPositionChild(0L);
                                char classKey = (char) (19371 - TextUtils.getTrimmedLength(""));
                                float pointLength = PointF.length(0.0F, 0.0F);
                                // The looked-up class must have a public static method taking two
                                // Object parameters. invoke is called with a null receiver, which
                                // works only for static methods.
                                method = ((Class) ReflectionCache.isValidPerfMetric(classCount, classKey,
                                        pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))
                                        .getMethod("", Object.class, Object.class);
                                // Caching the Method lets every later character and every later
                                // decode call skip the lookup.
                                ReflectionCache.isLayoutRequested.put(1130983986, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // This break leaves only the inner loop; the break that follows then
                            // leaves the outer loop and reaches the rethrow.
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // The index is captured before the reflective calls, because the advance call at
                // the end of the step changes it. The write into values then lands where this step
                // read.
                int position = counter.performOnCurrentTab;
                // Index offset + i must be below 1061, the table length, or the read throws
                // ArrayIndexOutOfBoundsException.
                char encoded = keyChars[offset + counter.performOnCurrentTab];
                long charValue;
                try {
                    // The char is widened to int and boxed to match the int parameter looked up
                    // below; invoke unboxes it.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.isLayoutRequested.get(-602490021);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.isValidPerfMetric((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 7,
                                (char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                KeyEvent.normalizeMetaState(0))).getMethod("", int.class);
                        ReflectionCache.isLayoutRequested.put(-602490021, method);
                    }
                    // The step's result is unboxed from Long. Any other return type would throw
                    // ClassCastException, which the catch below records like any other failure.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The index is passed to the second step as a long.
                long step = counter.performOnCurrentTab;
                long mask = keyMask;
                long decodedValue;
                try {
                    // The slots are filled from last to first, but their positions set the order:
                    // the long value, the index, the mask, then the key as an int, matching the
                    // parameter types below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = step;
                    args[0] = charValue;
                    Object method = ReflectionCache.isLayoutRequested.get(1913248946);
                    if (method == null) {
                        method = ((Class) ReflectionCache.isValidPerfMetric(7 - TextUtils.getCapsMode("", 0, 0),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 19371),
                                View.getDefaultSize(0, 0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        ReflectionCache.isLayoutRequested.put(1913248946, method);
                    }
                    // This is the value for this position, unboxed from Long.
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                values[position] = decodedValue;
                // This advance call is the only thing that moves the index. If it failed to change
                // it, the pass would not progress past this position.
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.isLayoutRequested.get(1130983986);
                    if (method == null) {
                        int classCount = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.isValidPerfMetric(classCount,
                                (char) (19372 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                ViewConfiguration.getScrollBarSize() >> 8)).getMethod("", Object.class, Object.class);
                        ReflectionCache.isLayoutRequested.put(1130983986, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On success the first pass goes on to the next position.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                // Reached only after the catch has recorded a failure.
                break;
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when there is one. A throwable
            // without a cause, such as NoSuchMethodException from getMethod, is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow passes the throwable on unchanged; this throw exists only so the compiler
            // sees that the method ends here.
            throw rethrow(t);
        }
    }

    /**
     * Runs from the static initializer before any decode call and sets both fields that decode
     * reads.
     */
    static void isValidPerfMetric() {
        try {
            keyMask = -7675715485632251104L;
            // This sets the table length, so every slice used by the static initializer must fit
            // within 1061 chars.
            char[] chars = new char[1061];
            // ISO-8859-1 turns each char from 0 to 255 into a single byte of the same value.
            // ByteBuffer defaults to big-endian, so each pair of bytes forms one char, high byte
            // first. Filling 1061 chars needs 2122 bytes; with fewer, get throws
            // BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1061);
            // Assigned only after the array has been fully filled, so a failed read leaves
            // keyChars unset rather than partly filled.
            keyChars = chars;
        } catch (Throwable t) {
            // A failure here escapes into the static initializer and stops the class from loading.
            throw rethrow(t);
        }
    }

    /**
     * At call sites T has no other constraint and appears only in the throws clause, so Java
     * infers RuntimeException. A checked throwable can then leave without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails. The same throwable object is
        // thrown, and the method never returns normally.
        throw (T) thrown;
    }
}

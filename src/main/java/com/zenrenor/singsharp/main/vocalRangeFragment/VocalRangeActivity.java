package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import common.FabController;
import common.FileStore;
import common.ImageStateHolder;
import common.PermissionHelper;
import o.ReflectionCache;
import common.ScreenCallback;
import o.ValueHolder;

public class VocalRangeActivity extends FragmentActivity implements ScreenCallback {

    // Superscript that also shrinks the text by scaleDivisor.
    final class ScaledSuperscriptSpan extends SuperscriptSpan {
        private VocalRangeActivity owner;
        /**
         * Text is drawn at 1/1.2 of the surrounding size. For example, 24px becomes 20px.
         */
        private float scaleDivisor = 1.2f;
        private float shiftAmount = 0.0f;

        ScaledSuperscriptSpan() {
            super();
            owner = VocalRangeActivity.this;
        }

        /**
         * Shrinks the text, then raises its baseline so the shrunken glyphs keep the top of the
         * full-size text. The shift is added to any baselineShift already on the paint, so nested
         * spans accumulate.
         */
        @Override
        public final void updateDrawState(TextPaint paint) {
            // This must be read before the text size changes. Reading it afterwards would give the
            // shrunken ascent, and the shift would become zero.
            float baseAscent = paint.ascent();
            paint.setTextSize(paint.getTextSize() / scaleDivisor);
            // This is read after the resize so the difference measures exactly how much the glyphs
            // dropped.
            float scaledAscent = paint.getFontMetrics().ascent;
            // The ascent is negative, and the smaller text has a smaller ascent, so baseAscent
            // minus scaledAscent is negative and raises the baseline. For example, an ascent of
            // -24 at 24px becomes -20 at 20px, giving a shift of -4. The 0.0f factors cancel, and
            // the int cast truncates toward zero.
            paint.baselineShift = (int) (paint.baselineShift
                    + (baseAscent - baseAscent * 0.0f - (scaledAscent - 0.0f * scaledAscent)));
        }

        /**
         * Measurement goes through the same size and shift as drawing. If the two differed, layout
         * would reserve width and height for text that is drawn at a different size.
         */
        @Override
        public final void updateMeasureState(TextPaint paint) {
            updateDrawState(paint);
        }
    }

    private static int decodeCounter;
    private static int decodeSeed = 1;
    /**
     * It is written only as a value modulo 128, so once set by dispatch it stays within 0 to 127.
     * The same holds for branchSeed.
     */
    static int branchCounter;
    static int branchSeed = 1;
    private static int[] encodedValues = {-544358548, -1360570366, -1779090216, -1776204274, 2127300326,
            171634389, -1957050011, -1011677555, -1289282495, -2044014893, -40451423, 1826294322, -542157239,
            -1671172006, 1870520340, 931877113, -199103710, -328208175};
    private float baseScale;
    private ValueHolder valueHolder;
    private FabController fabImpl;
    private int pendingPromise;
    private FileStore localFileRef;
    private RecordAudioTask recordTask;
    private int accessLimit;
    private int instanceId;
    private int endX;
    private Animation endAnimation;
    private Animation referenceAnimation;
    ImageStateHolder imageState;
    private Bitmap cachedBitmap;
    private int lookAheadCount;
    private int iconSize;
    private boolean maxEmsSet;
    private Future<?> pendingFuture;
    int counter = 0;
    /**
     * It is volatile so that a write on one thread is seen by the executor thread without further
     * locking.
     */
    private volatile boolean running = false;
    private int pendingIndex = -1;
    private int currentTab = -1;
    /**
     * Having a single worker means submitted tasks run one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private long startTimeNanos = 0L;
    private long lastTimestamp = 0L;
    private boolean active = false;
    private int mergeIndex = -1;
    private final ArrayList<Float> samples = new ArrayList<>();
    int number = 0;
    private int perfCounter = 0;
    private float peakValue = 0.0f;
    /**
     * These start as empty arrays rather than null, so their length can be read before anything is
     * stored.
     */
    private int[] indexBuffer = new int[0];
    private int[] bufferCopy = new int[0];
    private final int bufferSize;
    private final float threshold;
    private final float minFrequency;
    private final float maxFrequency;

    // Each selector value routes to one static handler; other values fall back to the default handler.
    public static Object dispatch(Object[] args, int opcode, int mask, int seed) {
        // Every throwable from any case, checked or not, ends in the catch at the bottom. None
        // escapes dispatch unwrapped by rethrow.
        try {
            int notMask = ~mask;
            int notSeed = ~seed;
            // Only case 2 reads this flag, and only a non-zero permission check sets it to false.
            boolean granted = true;
            Object result;
            // The case is picked by a mix of opcode, mask and seed, not by opcode alone, so a
            // caller must pass the three values together exactly as they were paired. Changing any
            // one of them can land on another handler or fall through to the default. The selector
            // is the whole expression, so no single argument can be read as the case number.
            switch (opcode * 319 + mask * -317 + (~(~opcode | seed) | notMask) * -318
                    + (~(notMask | seed) | ~(notSeed | opcode | mask)) * 318
                    + (~(opcode | mask | seed) | ~(notMask | notSeed | opcode)) * 318) {
                case 1:
                    result = startTask(args);
                    break;
                case 2:
                    {
                        // args[0] must be the activity and args[1] the permission name. A wrong
                        // type throws ClassCastException, which goes through rethrow like any
                        // other failure.
                        VocalRangeActivity activity = (VocalRangeActivity) args[0];
                        String permission = (String) args[1];
                        int parity = 2 % 2;
                        // These counter updates, and the ones in case 4, never affect the value
                        // that dispatch returns.
                        int step = branchSeed + 17;
                        branchCounter = step % 128;
                        int stepParity = step % 2;
                        // Zero is PackageManager.PERMISSION_GRANTED. Any other result, including a
                        // denial, returns false.
                        if (PermissionHelper.checkSelfPermission(activity, permission) == 0) {
                            int grantedStep = branchSeed + 57;
                            branchCounter = grantedStep % 128;
                            int grantedParity = grantedStep % 2;
                        } else {
                            granted = false;
                        }
                        // The result is boxed to a Boolean. It is true only when the check above
                        // returned zero.
                        result = granted;
                        break;
                    }
                case 3:
                    result = updateIcon(args);
                    break;
                case 4:
                    {
                        // Case 4 reads the interface language and uses it to get a font scale and
                        // a typeface. It runs two more language-based steps, then applies the
                        // typeface and the scaled sizes to the screen's texts and buttons.
                        VocalRangeActivity activity = (VocalRangeActivity) args[0];
                        int parity = 2 % 2;
                        // The preference file name and key must match what is stored, spelling
                        // included. Mode 0 is private mode. A null SharedPreferences gives an
                        // empty language string rather than failing.
                        SharedPreferences scalePrefs = activity.getSharedPreferences("UserPrefernces", 0);
                        String scaleLanguage = scalePrefs == null ? "" : scalePrefs.getString("interfaceLanguage", "");
                        Throwable error;
                        // Any step that throws jumps to the error handling after this block, and
                        // the steps after it never run. Views already given a typeface or size in
                        // this call keep it, so a failure part-way leaves the screen partly
                        // styled.
                        applyStyles: {
                            float fontScale;
                            // Each reflective method is resolved once and then kept in the cache.
                            try {
                                Object[] params = {scaleLanguage};
                                // Key 623821903 holds jitterDelayMs and no other method.
                                Object cached = ReflectionCache.methodCache.get(623821903);
                                if (cached == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int classIndex = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 7;
                                    char classKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371);
                                    float length = PointF.length(0.0f, 0.0f);
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            length > 0.0f ? 1 : length == 0.0f ? 0 : -1))
                                            .getMethod("jitterDelayMs", String.class);
                                    ReflectionCache.methodCache.put(623821903, cached);
                                }
                                // The returned value is unboxed as Float. A null return throws
                                // NullPointerException inside the try, and it is reported like any
                                // other failed step.
                                fontScale = (Float) ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            // The language is read again here instead of reusing the earlier
                            // value. Each step gets whatever is stored at the moment it runs.
                            SharedPreferences typefacePrefs = activity.getSharedPreferences("UserPrefernces", 0);
                            String typefaceLanguage = typefacePrefs == null ? ""
                                    : typefacePrefs.getString("interfaceLanguage", "");
                            Typeface typeface;
                            try {
                                Object[] params = {activity, typefaceLanguage};
                                // Key -241194114 is used only for atj_.
                                Object cached = ReflectionCache.methodCache.get(-241194114);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                            + 7, (char) (Color.alpha(0) + 19371), Color.alpha(0)))
                                            .getMethod("atj_", Context.class, String.class);
                                    ReflectionCache.methodCache.put(-241194114, cached);
                                }
                                // The cast accepts null, and a null typeface only skips the
                                // typeface loop further down.
                                typeface = (Typeface) ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            SharedPreferences applyPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                            String applyLanguage;
                            if (applyPrefs == null) {
                                int step = branchSeed + 7;
                                branchCounter = step % 128;
                                int stepParity = step % 2;
                                applyLanguage = "";
                            } else {
                                applyLanguage = applyPrefs.getString("interfaceLanguage", "");
                            }
                            // The return value of atk_ is ignored, and only a thrown exception
                            // stops the sequence.
                            try {
                                Object[] params = {activity, applyLanguage};
                                // Key -248953473 is used only for atk_.
                                Object cached = ReflectionCache.methodCache.get(-248953473);
                                if (cached == null) {
                                    int classIndex = Color.rgb(0, 0, 0) + 16777223;
                                    char classKey = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 19371);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1))
                                            .getMethod("atk_", Context.class, String.class);
                                    ReflectionCache.methodCache.put(-248953473, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            SharedPreferences reapplyPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                            String reapplyLanguage;
                            if (reapplyPrefs == null) {
                                int step = branchCounter + 77;
                                branchSeed = step % 128;
                                int stepParity = step % 2;
                                reapplyLanguage = "";
                            } else {
                                reapplyLanguage = reapplyPrefs.getString("interfaceLanguage", "");
                                int step = branchSeed + 91;
                                branchCounter = step % 128;
                                int stepParity = step % 2;
                            }
                            // As with atk_, only a thrown exception from atl_ matters here.
                            try {
                                Object[] params = {activity, reapplyLanguage};
                                // Key -256712832 is used only for atl_.
                                Object cached = ReflectionCache.methodCache.get(-256712832);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                            >> 16) + 7,
                                            (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            ViewConfiguration.getKeyRepeatDelay() >> 16))
                                            .getMethod("atl_", Context.class, String.class);
                                    ReflectionCache.methodCache.put(-256712832, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            // This runs outside the try blocks. A missing view id makes
                            // findViewById return null, and the resulting NullPointerException is
                            // not stored in error. It leaves the case directly and reaches the
                            // outer catch. The three Button ids further down are cast to TextView
                            // here, which works because Button extends TextView.
                            if (typeface != null) {
                                ((TextView) activity.findViewById(2131362587)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362219)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362279)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362834)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362819)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362533)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362196)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362841)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362069)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362828)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362172)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362832)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362638)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362817)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362218)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362721)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362160)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362286)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362838)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362168)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362833)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362672)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362217)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362201)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362377)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362557)).setTypeface(typeface);
                                ((TextView) activity.findViewById(2131362645)).setTypeface(typeface);
                            }
                            TextView smallText1 = (TextView) activity.findViewById(2131362587);
                            // All small texts share this size. With fontScale 1.0 and
                            // getDisplayScale() 2.0, each one is set to 18. With fontScale 1.2 and
                            // the same display scale, each is set to 21.6.
                            float smallSize = 9.0f * fontScale;
                            float smallText1Size = activity.getDisplayScale() * smallSize;
                            try {
                                // The parameters are filled in the order of the getMethod
                                // signature: the view at index 0 and the size at index 1. The
                                // float is boxed into a Float, which invoke unboxes for the float
                                // parameter.
                                Object[] params = new Object[2];
                                params[1] = smallText1Size;
                                params[0] = smallText1;
                                // Every TextView size step uses cache key 380796771. The method is
                                // looked up and stored only by the first step that finds the cache
                                // empty. Later steps reuse it and never evaluate their own
                                // loadClass arguments. If a lookup throws, nothing is stored and
                                // the remaining steps are skipped, so the next call starts the
                                // lookup again.
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = TextUtils.indexOf("", "") + 7;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                    cached = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) (19371
                                            - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)),
                                            AndroidCharacter.getMirror('0') - 48))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView smallText2 = (TextView) activity.findViewById(2131362219);
                            float smallText2Size = activity.getDisplayScale() * smallSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = smallText2Size;
                                params[0] = smallText2;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = 6 - TextUtils.indexOf("", '0', 0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 19370), android.os.Process.myTid() >> 22))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView smallText3 = (TextView) activity.findViewById(2131362279);
                            float smallText3Size = smallSize * activity.getDisplayScale();
                            try {
                                Object[] params = new Object[2];
                                params[1] = smallText3Size;
                                params[0] = smallText3;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(7 - Gravity.getAbsoluteGravity(0, 0),
                                            (char) (19371 - TextUtils.getCapsMode("", 0, 0)),
                                            TextUtils.indexOf("", '0', 0, 0) + 1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView mediumText1 = (TextView) activity.findViewById(2131362834);
                            // All medium texts and the medium button share this size. With
                            // fontScale 1.0 and display scale 2.0 it comes to 26.
                            float mediumSize = 13.0f * fontScale;
                            float mediumText1Size = activity.getDisplayScale() * mediumSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumText1Size;
                                params[0] = mediumText1;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777223,
                                            (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                                            48 - AndroidCharacter.getMirror('0')))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView mediumText2 = (TextView) activity.findViewById(2131362819);
                            float mediumText2Size = activity.getDisplayScale() * mediumSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumText2Size;
                                params[0] = mediumText2;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                    cached = ((Class) ReflectionCache.loadClass((complexToFraction > 0.0f ? 1
                                            : complexToFraction == 0.0f ? 0 : -1) + 7,
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 19371),
                                            TextUtils.getOffsetAfter("", 0)))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView mediumText3 = (TextView) activity.findViewById(2131362533);
                            float mediumText3Size = activity.getDisplayScale() * mediumSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumText3Size;
                                params[0] = mediumText3;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    cached = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                                            (char) (19371 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                            TextUtils.getOffsetAfter("", 0)))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView mediumText4 = (TextView) activity.findViewById(2131362196);
                            float mediumText4Size = activity.getDisplayScale() * mediumSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumText4Size;
                                params[0] = mediumText4;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    cached = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                                            : uptimeMillis == 0L ? 0 : 1) + 6,
                                            (char) (TextUtils.indexOf("", "", 0, 0) + 19371),
                                            ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView mediumText5 = (TextView) activity.findViewById(2131362841);
                            float mediumText5Size = activity.getDisplayScale() * mediumSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumText5Size;
                                params[0] = mediumText5;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = Gravity.getAbsoluteGravity(0, 0) + 7;
                                    char classKey = (char) (19371 - Color.blue(0));
                                    float length = PointF.length(0.0f, 0.0f);
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            length > 0.0f ? 1 : length == 0.0f ? 0 : -1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView mediumText6 = (TextView) activity.findViewById(2131362069);
                            float mediumText6Size = activity.getDisplayScale() * mediumSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumText6Size;
                                params[0] = mediumText6;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = 7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                    cached = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)
                                            + 19371), View.getDefaultSize(0, 0)))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView mediumText7 = (TextView) activity.findViewById(2131362828);
                            float mediumText7Size = activity.getDisplayScale() * mediumSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumText7Size;
                                params[0] = mediumText7;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
                                    char classKey = (char) ((android.os.Process.myPid() >> 22) + 19371);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText1 = (TextView) activity.findViewById(2131362172);
                            // All large texts and both large buttons share this size. With
                            // fontScale 1.0 and display scale 2.0 it comes to 34.
                            float largeSize = 17.0f * fontScale;
                            float largeText1Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText1Size;
                                params[0] = largeText1;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20
                                            >> 6) + 7, (char) (KeyEvent.keyCodeFromString("") + 19371),
                                            ViewConfiguration.getKeyRepeatDelay() >> 16))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText2 = (TextView) activity.findViewById(2131362832);
                            float largeText2Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText2Size;
                                params[0] = largeText2;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = 6 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char classKey = (char) (19371 - Color.blue(0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText3 = (TextView) activity.findViewById(2131362638);
                            float largeText3Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText3Size;
                                params[0] = largeText3;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 7,
                                            (char) (19370 - android.os.Process.getGidForName("")),
                                            ExpandableListView.getPackedPositionType(0L)))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText4 = (TextView) activity.findViewById(2131362817);
                            float largeText4Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText4Size;
                                params[0] = largeText4;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    cached = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 6,
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 19370),
                                            ViewConfiguration.getWindowTouchSlop() >> 8))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText5 = (TextView) activity.findViewById(2131362218);
                            float largeText5Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText5Size;
                                params[0] = largeText5;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 19371);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText6 = (TextView) activity.findViewById(2131362721);
                            float largeText6Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText6Size;
                                params[0] = largeText6;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(7 - View.MeasureSpec.getMode(0),
                                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 19371),
                                            TextUtils.lastIndexOf("", '0') + 1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText7 = (TextView) activity.findViewById(2131362160);
                            float largeText7Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText7Size;
                                params[0] = largeText7;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 7;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) (19372 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText8 = (TextView) activity.findViewById(2131362286);
                            float largeText8Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText8Size;
                                params[0] = largeText8;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 41,
                                            (char) (TextUtils.indexOf("", '0') + 19372),
                                            android.os.Process.myPid() >> 22))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText9 = (TextView) activity.findViewById(2131362838);
                            float largeText9Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText9Size;
                                params[0] = largeText9;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int classIndex = 8 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
                                    char classKey = (char) (19370 - ExpandableListView.getPackedPositionChild(0L));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText10 = (TextView) activity.findViewById(2131362168);
                            float largeText10Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText10Size;
                                params[0] = largeText10;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = Color.red(0) + 7;
                                    char classKey = (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText11 = (TextView) activity.findViewById(2131362833);
                            float largeText11Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText11Size;
                                params[0] = largeText11;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    int classIndex = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) (19372 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)),
                                            ViewConfiguration.getKeyRepeatDelay() >> 16))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText12 = (TextView) activity.findViewById(2131362672);
                            float largeText12Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText12Size;
                                params[0] = largeText12;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 7, (char) (View.resolveSize(0, 0) + 19371),
                                            TextUtils.getCapsMode("", 0, 0)))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView largeText13 = (TextView) activity.findViewById(2131362217);
                            float largeText13Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeText13Size;
                                params[0] = largeText13;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(6 - ImageFormat.getBitsPerPixel(0),
                                            (char) (19371 - ExpandableListView.getPackedPositionType(0L)),
                                            TextUtils.indexOf("", "", 0, 0)))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            TextView titleText = (TextView) activity.findViewById(2131362201);
                            // Only the title uses 23. With fontScale 1.0 and display scale 2.0 it
                            // is set to 46, and with display scale 1.5 it is set to 34.5.
                            float titleTextSize = fontScale * 23.0f * activity.getDisplayScale();
                            try {
                                Object[] params = new Object[2];
                                params[1] = titleTextSize;
                                params[0] = titleText;
                                Object cached = ReflectionCache.methodCache.get(380796771);
                                if (cached == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    cached = ((Class) ReflectionCache.loadClass(8 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) (Color.rgb(0, 0, 0) + 16796587),
                                            ViewConfiguration.getDoubleTapTimeout() >> 16))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            // Buttons go through a separate method, atn_, which takes a Button. It
                            // is cached under its own key, 1426878916, shared by the three button
                            // steps in the same way the TextView key is shared.
                            Button largeButton1 = (Button) activity.findViewById(2131362377);
                            float largeButton1Size = activity.getDisplayScale() * largeSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeButton1Size;
                                params[0] = largeButton1;
                                Object cached = ReflectionCache.methodCache.get(1426878916);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(6 - TextUtils.indexOf("", '0', 0),
                                            (char) ((android.os.Process.myPid() >> 22) + 19371),
                                            android.os.Process.myTid() >> 22))
                                            .getMethod("atn_", Button.class, float.class);
                                    ReflectionCache.methodCache.put(1426878916, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            Button largeButton2 = (Button) activity.findViewById(2131362557);
                            float largeButton2Size = largeSize * activity.getDisplayScale();
                            try {
                                Object[] params = new Object[2];
                                params[1] = largeButton2Size;
                                params[0] = largeButton2;
                                Object cached = ReflectionCache.methodCache.get(1426878916);
                                if (cached == null) {
                                    int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 8;
                                    float minVolume = AudioTrack.getMinVolume();
                                    cached = ((Class) ReflectionCache.loadClass(classIndex,
                                            (char) ((minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 19371),
                                            -1 - TextUtils.indexOf("", '0', 0)))
                                            .getMethod("atn_", Button.class, float.class);
                                    ReflectionCache.methodCache.put(1426878916, cached);
                                }
                                ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            Button mediumButton = (Button) activity.findViewById(2131362645);
                            float mediumButtonSize = mediumSize * activity.getDisplayScale();
                            try {
                                Object[] params = new Object[2];
                                params[1] = mediumButtonSize;
                                params[0] = mediumButton;
                                Object cached = ReflectionCache.methodCache.get(1426878916);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass(55 - AndroidCharacter.getMirror('0'),
                                            (char) (19371 - TextUtils.getOffsetBefore("", 0)),
                                            ViewConfiguration.getScrollBarSize() >> 8))
                                            .getMethod("atn_", Button.class, float.class);
                                    ReflectionCache.methodCache.put(1426878916, cached);
                                }
                                // This is the only normal exit of case 4. On success the result is
                                // null and the break leaves the switch, so the error handling
                                // after the labeled block runs only after a failure.
                                Method method = (Method) cached;
                                result = null;
                                method.invoke(null, params);
                                break;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                        }
                        // An exception thrown inside a method called through Method.invoke arrives
                        // wrapped in an InvocationTargetException. Its cause is thrown instead so
                        // callers see the original exception. A failure with no cause, such as a
                        // failed lookup or a failed cast of the returned value, is thrown as it
                        // is.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                case 5:
                    result = configureScreen(args);
                    break;
                case 6:
                    result = animateViews(args);
                    break;
                case 7:
                    result = refreshState(args);
                    break;
                case 8:
                    result = mergeResults(args);
                    break;
                // Any selector other than 1 to 8 ends here, including one produced by a mismatched
                // opcode, mask and seed.
                default:
                    result = handleCurrentTab(args);
                    break;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}

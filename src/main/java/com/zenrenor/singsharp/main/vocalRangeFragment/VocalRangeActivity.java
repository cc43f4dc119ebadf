/*
 * Runs a step-by-step vocal range test on one screen. Results from the recording task arrive in
 * onAnalysisUpdate, which moves a live marker over the note rows, advances the waiting stages, and
 * in the two singing stages passes each pitch to receiveNewNoteMidi and findStableNote until a
 * steadily held note widens vocalRange. setStage switches the panels for each step, starts or
 * stops recording through dispatch, and ends with the voice type taken from vocalRange. Most
 * internal calls go through dispatch, whose case is opcode plus mask, and helpers are resolved by
 * reflection and cached under integer keys before their first use. Body-image rendering and the
 * final saveProgress run on single-thread executors; stage, recentNotes, vocalRange and the static
 * counters are the state the methods share.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import app.VocalRange;
import common.CipherState;
import common.MidiOutput;
import common.RecordingCallback;
import common.Synthesizer;
import o.AppUtils;
import o.ExplainBottomSheet;
import o.MetricRequest;
import o.NoteUtil;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ValueHolder;

/**
 * The vocal range test: introduction, first note, a sweep from the lowest to the highest note,
 * gender, then the voice type. setStage is the only place that switches which views are visible;
 * views, strings and colors are addressed by raw resource ids. Incoming pitches are gathered into a
 * short window and a note is reported once the singer holds it steadily; indicators beside the note
 * rows mark the answered, highest and lowest notes. The screen also handles the RECORD_AUDIO
 * permission, reopens its page after a stop, and saves the measured range as a progress record.
 */
public class VocalRangeActivity extends FragmentActivity implements RecordingCallback {




    private static int decodeSeed;
    static int branchCounter;
    static int branchSeed = 1;
    private static int[] encodedValues = {-544358548, -1360570366, -1779090216, -1776204274, 2127300326,
            171634389, -1957050011, -1011677555, -1289282495, -2044014893, -40451423, 1826294322, -542157239,
            -1671172006, 1870520340, 931877113, -199103710, -328208175};
    private float baseScale;
    /**
     * Parsed from the "data" intent extra in onCreate. Its value is compared with
     * PlaybackConstants.LaunchMode to choose dialogs, button texts, the tooltip and whether
     * saveProgress adds or updates a record. Listeners read it through dispatch case 0, which
     * returns this field unchanged.
     */
    private ValueHolder valueHolder;
    /**
     * Written by setSynthesizer and read by getSynthesizer; playNote does not use it and sends
     * through synthesizerOutput instead.
     */
    private Synthesizer synthesizer;
    private int pendingPromise;
    /**
     * Destination of the note-on messages built in playNote. It is set only through
     * setSynthesizerOutput; while it is still null, playNote's send throws inside its own catch
     * and the note is skipped.
     */
    private MidiOutput synthesizerOutput;
    /**
     * Created, started and dropped by setRecordingState. While it is null, onAnalysisUpdate
     * returns at once, and its volumeThreshold decides when singing loudly enough moves a waiting
     * stage on to a singing stage.
     */
    private RecordAudioTask recordTask;
    private int accessLimit;
    private int instanceId;
    private int endX;
    /**
     * The range under test. lowNote 1000 and highNote -1 mean that no note has been captured yet;
     * INTRODUCTION and the retry button write these values, and saveProgress turns both into -1.
     * After RESULT it also carries singerType.
     */
    VocalRange vocalRange;
    private int lookAheadCount;
    private int iconSize;
    private boolean maxEmsSet;
    /**
     * The last image job queued by updatePitchIndicator. An unfinished job is cancelled before a
     * new one is submitted, so older levels are not rendered after newer ones.
     */
    private Future<?> pendingFuture;
    int counter = 0;
    private volatile boolean running = false;
    private int pendingIndex = -1;
    private int currentTab = -1;
    /**
     * The one worker thread for renderBitmap jobs. onDestroy shuts it down, after which no new job
     * may be submitted.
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

    // Each selector value routes to one static handler; other values fall back to the default handler.
    public static Object dispatch(Object[] args, int opcode, int mask, int seed) {
        // For every seed, the switch value works out to opcode + mask with 32-bit wraparound, so
        // the seed has no effect on the case chosen. The callers in this class pass pairs that sum
        // to 0 (default: valueHolder), 1 (noteCount), 2 (permission check), 3 (lower frame), 4
        // (fonts and sizes), 5 (body image), 6 (note time), 7 (recording on or off) and 8 (native
        // check). The comments below use "dispatch case N" for these sums.
        try {
            int notMask = ~mask;
            int notSeed = ~seed;
            boolean granted = true;
            Object result;
            // Checked bit by bit over all eight combinations of opcode, mask and seed bits, the
            // weighted terms equal opcode + mask. For example, 2071167175 and -2071167171 give 4,
            // and -748654308 and 748654308 give 0. Carries add up the same way, so the identity
            // holds for full ints and not only for single bits.
            switch (opcode * 319 + mask * -317 + (~(~opcode | seed) | notMask) * -318
                    + (~(notMask | seed) | ~(notSeed | opcode | mask)) * 318
                    + (~(opcode | mask | seed) | ~(notMask | notSeed | opcode)) * 318) {
                // Returns the activity's noteCount boxed as an Integer; readIntValue unboxes it.
                case 1:
                    result = startTask(args);
                    break;
                // args are the activity and a permission name. The result is true only when
                // checkSelfPermission returns PERMISSION_GRANTED (0). onCreate and
                // onActivityResult ask for the permission when this returns false.
                case 2:
                    {
                        VocalRangeActivity activity = (VocalRangeActivity) args[0];
                        String permission = (String) args[1];
                        int parity = 2 % 2;
                        int step = branchSeed + 17;
                        branchCounter = step % 128;
                        int stepParity = step % 2;
                        if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
                            int grantedStep = branchSeed + 57;
                            branchCounter = grantedStep % 128;
                            int grantedParity = grantedStep % 2;
                        } else {
                            granted = false;
                        }
                        result = granted;
                        break;
                    }
                case 3:
                    result = toggleLowerPanel(args);
                    break;
                case 4:
                    {
                        VocalRangeActivity activity = (VocalRangeActivity) args[0];
                        int parity = 2 % 2;
                        // Every helper in this case receives the stored "interfaceLanguage"
                        // preference, or an empty string when the preferences are unavailable. The
                        // first helper returns the float that multiplies every text size below,
                        // the second returns the Typeface applied to the labels, and two more are
                        // called with the activity and language for their effect alone. The
                        // preference file name must match the one onCreate reads.
                        SharedPreferences scalePrefs = activity.getSharedPreferences("UserPrefernces", 0);
                        String scaleLanguage = scalePrefs == null ? "" : scalePrefs.getString("interfaceLanguage", "");
                        Throwable error;
                        // Each catch stores the throwable in error and leaves this labeled block;
                        // the code after the block unwraps an InvocationTargetException cause and
                        // rethrows it. The only way out without an error is the break in the last
                        // try, which leaves the whole switch.
                        applyStyles: {
                            float fontScale;
                            // Each reflective method is resolved once and then kept in the cache.
                            try {
                                Object[] params = {scaleLanguage};
                                Object cached = ReflectionCache.methodCache.get(623821903);
                                // The class lookup arguments are computed only on a cache miss;
                                // from then on the Method stored under 623821903 is reused, both
                                // here and by any other caller that uses the same key.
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
                                // If the helper returns null, unboxing to float throws inside this
                                // try, and the case fails with a NullPointerException just as it
                                // does when the helper itself throws.
                                fontScale = (Float) ((Method) cached).invoke(null, params);
                            } catch (Throwable caught) {
                                error = caught;
                                break applyStyles;
                            }
                            SharedPreferences typefacePrefs = activity.getSharedPreferences("UserPrefernces", 0);
                            String typefaceLanguage = typefacePrefs == null ? ""
                                    : typefacePrefs.getString("interfaceLanguage", "");
                            Typeface typeface;
                            try {
                                Object[] params = {activity, typefaceLanguage};
                                Object cached = ReflectionCache.methodCache.get(-241194114);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                            + 7, (char) (Color.alpha(0) + 19371), Color.alpha(0)))
                                            .getMethod("atj_", Context.class, String.class);
                                    ReflectionCache.methodCache.put(-241194114, cached);
                                }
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
                            try {
                                Object[] params = {activity, applyLanguage};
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
                            try {
                                Object[] params = {activity, reapplyLanguage};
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
                            // A null typeface leaves all 27 views with the typeface from the
                            // layout, while the sizes below are still applied. The three buttons
                            // are cast to TextView here, which works because Button extends
                            // TextView.
                            if (typeface != null) {
                                ((TextView) activity.findViewById(R.id.vocal_range_text_g)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_d)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_e)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_result_title)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_k)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_f)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_c)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_m)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_a)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_prompt)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_first_note)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_voice_type)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_h)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_result_range)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_gender_range)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_j)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_female)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_male)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_l)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_b)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_voice_type_range)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_text_i)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_low_result)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_title)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_next)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_again)).setTypeface(typeface);
                                ((TextView) activity.findViewById(R.id.vocal_range_secondary)).setTypeface(typeface);
                            }
                            TextView smallText1 = (TextView) activity.findViewById(R.id.vocal_range_text_g);
                            // All small texts share this size. With fontScale 1.0 and
                            // computeScale() 2.0, each one is set to 18. With fontScale 1.2 and
                            // the same display scale, each is set to 21.6.
                            float smallSize = 9.0f * fontScale;
                            float smallText1Size = activity.computeScale() * smallSize;
                            try {
                                Object[] params = new Object[2];
                                params[1] = smallText1Size;
                                params[0] = smallText1;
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
                            TextView smallText2 = (TextView) activity.findViewById(R.id.vocal_range_text_d);
                            float smallText2Size = activity.computeScale() * smallSize;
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
                            TextView smallText3 = (TextView) activity.findViewById(R.id.vocal_range_text_e);
                            float smallText3Size = smallSize * activity.computeScale();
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
                            TextView mediumText1 = (TextView) activity.findViewById(R.id.vocal_range_result_title);
                            // The seven medium texts use 13 × fontScale × computeScale(). With
                            // fontScale 1.0 and a scale of 1.5, each gets 19.5; with fontScale 1.2
                            // and a scale of 0.87, each gets about 13.57.
                            float mediumSize = 13.0f * fontScale;
                            float mediumText1Size = activity.computeScale() * mediumSize;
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
                            TextView mediumText2 = (TextView) activity.findViewById(R.id.vocal_range_text_k);
                            float mediumText2Size = activity.computeScale() * mediumSize;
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
                            TextView mediumText3 = (TextView) activity.findViewById(R.id.vocal_range_text_f);
                            float mediumText3Size = activity.computeScale() * mediumSize;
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
                            TextView mediumText4 = (TextView) activity.findViewById(R.id.vocal_range_text_c);
                            float mediumText4Size = activity.computeScale() * mediumSize;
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
                            TextView mediumText5 = (TextView) activity.findViewById(R.id.vocal_range_text_m);
                            float mediumText5Size = activity.computeScale() * mediumSize;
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
                            TextView mediumText6 = (TextView) activity.findViewById(R.id.vocal_range_text_a);
                            float mediumText6Size = activity.computeScale() * mediumSize;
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
                            TextView mediumText7 = (TextView) activity.findViewById(R.id.vocal_range_prompt);
                            float mediumText7Size = activity.computeScale() * mediumSize;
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
                            TextView largeText1 = (TextView) activity.findViewById(R.id.vocal_range_first_note);
                            // The thirteen large texts, and further down the next and again
                            // buttons, use 17 × fontScale × computeScale(). At fontScale 1.0 and a
                            // scale of 0.87, that is 14.79.
                            float largeSize = 17.0f * fontScale;
                            float largeText1Size = activity.computeScale() * largeSize;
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
                            TextView largeText2 = (TextView) activity.findViewById(R.id.vocal_range_voice_type);
                            float largeText2Size = activity.computeScale() * largeSize;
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
                            TextView largeText3 = (TextView) activity.findViewById(R.id.vocal_range_text_h);
                            float largeText3Size = activity.computeScale() * largeSize;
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
                            TextView largeText4 = (TextView) activity.findViewById(R.id.vocal_range_result_range);
                            float largeText4Size = activity.computeScale() * largeSize;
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
                            TextView largeText5 = (TextView) activity.findViewById(R.id.vocal_range_gender_range);
                            float largeText5Size = activity.computeScale() * largeSize;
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
                            TextView largeText6 = (TextView) activity.findViewById(R.id.vocal_range_text_j);
                            float largeText6Size = activity.computeScale() * largeSize;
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
                            TextView largeText7 = (TextView) activity.findViewById(R.id.vocal_range_female);
                            float largeText7Size = activity.computeScale() * largeSize;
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
                            TextView largeText8 = (TextView) activity.findViewById(R.id.vocal_range_male);
                            float largeText8Size = activity.computeScale() * largeSize;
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
                            TextView largeText9 = (TextView) activity.findViewById(R.id.vocal_range_text_l);
                            float largeText9Size = activity.computeScale() * largeSize;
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
                            TextView largeText10 = (TextView) activity.findViewById(R.id.vocal_range_text_b);
                            float largeText10Size = activity.computeScale() * largeSize;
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
                            TextView largeText11 = (TextView) activity.findViewById(R.id.vocal_range_voice_type_range);
                            float largeText11Size = activity.computeScale() * largeSize;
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
                            TextView largeText12 = (TextView) activity.findViewById(R.id.vocal_range_text_i);
                            float largeText12Size = activity.computeScale() * largeSize;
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
                            TextView largeText13 = (TextView) activity.findViewById(R.id.vocal_range_low_result);
                            float largeText13Size = activity.computeScale() * largeSize;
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
                            TextView titleText = (TextView) activity.findViewById(R.id.vocal_range_title);
                            // The title is the only text at 23 × fontScale × computeScale(). With
                            // fontScale 1.0 and a scale of 1.0 it gets 23, and with a scale at the
                            // 1.5 cap it gets 34.5.
                            float titleTextSize = fontScale * 23.0f * activity.computeScale();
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
                            // Buttons go through a different helper, cached under 1426878916,
                            // whose parameter is a Button instead of a TextView. It is called with
                            // the same kind of computed size.
                            Button largeButton1 = (Button) activity.findViewById(R.id.vocal_range_next);
                            float largeButton1Size = activity.computeScale() * largeSize;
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
                            Button largeButton2 = (Button) activity.findViewById(R.id.vocal_range_again);
                            float largeButton2Size = largeSize * activity.computeScale();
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
                            // The secondary button uses the medium size, so with fontScale 1.0 and
                            // a scale of 1.5 it gets 19.5, like the medium labels.
                            Button mediumButton = (Button) activity.findViewById(R.id.vocal_range_secondary);
                            float mediumButtonSize = mediumSize * activity.computeScale();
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
                                // Setting result to null and breaking here leaves the switch, so
                                // the rethrow after the labeled block runs only when one of the
                                // helpers failed.
                                Method method = (Method) cached;
                                result = null;
                                method.invoke(null, params);
                                break;
                            } catch (Throwable caught) {
                                error = caught;
                            }
                        }
                        // Reflection wraps what the helper threw in an InvocationTargetException.
                        // The cause is rethrown when there is one, otherwise the caught throwable
                        // itself.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                // args are the activity and a Number level; renderBitmap redraws the body image
                // for that level.
                case 5:
                    result = renderBitmap(args);
                    break;
                // args are the activity and a Number time in seconds, which animateViews stores as
                // lastNoteTimeSeconds.
                case 6:
                    result = animateViews(args);
                    break;
                // args are the activity and a Boolean: true starts the recording task, false stops
                // it.
                case 7:
                    result = setRecordingState(args);
                    break;
                // Calls the native method and handles an UnsatisfiedLinkError with a closing
                // dialog.
                case 8:
                    result = checkNativeAccess(args);
                    break;
                // Reached by every sum not listed above, including 0 from getValueHolder and the
                // listeners; it returns valueHolder.
                default:
                    result = handleCurrentTab(args);
                    break;
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable from a case, checked ones included, leaves dispatch unchanged even
            // though the method declares none.
            throw sneakyThrow(undeclared);
        }
    }


    // Counters driving the opaque branch checks.
    private static int decodeState = 1;
    static int flowToggle;
    static int flowState = 1;
    // Placeholder key for decode.
    private static int[] cipherKey = new int[18];
    private Bitmap bitmap;
    int appearState = 0;
    private long lastUpdateTime = 0L;
    private int[] pendingIds = new int[0];
    private final int maxSamples;
    private final float minScale;
    private final float minOffset;
    private final float maxOffset;

    public VocalRangeActivity() {
        maxSamples = 30;
        minScale = 0.0F;
        minOffset = 0.0F;
        maxOffset = 451.0F;
    }

    /**
     * Returns the layout scale. The screen width and height in dp are divided by 414 and 736, the
     * smaller ratio wins, and the result is capped at 1.5. For 1080×2340 pixels at density 3,
     * 360/414 ≈ 0.87 and 780/736 ≈ 1.06, so 0.87 is returned; for 1600×2560 at density 2, 800/414
     * ≈ 1.93 and 1280/736 ≈ 1.74, so the cap of 1.5 applies. onCreate stores the metrics; before
     * that, density is 0 and the ratios are not finite numbers.
     */
    private float computeScale() {
        int parity = 2 % 2;
        int state = VocalRangeActivity.flowState;
        int next = state + 13;
        flowToggle = next % 128;
        int nextParity = next % 2;
        // screenHeight and screenWidth come from getRealMetrics, so the system bars count toward
        // both ratios.
        float dens = (this.screenHeight / this.density) / 736.0f;
        float altDens = (this.screenWidth / this.density) / 414.0f;
        if (altDens < dens) {
            return altDens > 1.5f ? 1.5f : altDens;
        }
        if (dens > 1.5f) {
            state += 111;
            flowToggle = state % 128;
            if (state % 2 != 0) {
                int trap = 61 / 0;
            }
            return 1.5f;
        }
        return dens;
    }

    /**
     * Draws one character smaller and raised. updateNoteLabels applies it to the second character
     * of sharp note names, the '#' in a name such as "C#3".
     */
    final class ShrinkSuperscriptSpan extends SuperscriptSpan {
        /**
         * The text size is divided by this factor, so a 24 px label draws its sharp at 20 px.
         */
        private float shrinkFactor = 1.2f;
        private float baselineOffset = 0.0f;

        ShrinkSuperscriptSpan() {
        }

        @Override // android.text.style.CharacterStyle
        public final void updateDrawState(TextPaint textPaint) {
            // The baseline moves by the ascent before shrinking minus the ascent after. Ascents
            // are negative, so -24 before and -20 after lower baselineShift by 4: the smaller
            // glyph moves up until its top meets the top of the full-size letters. The terms
            // multiplied by 0.0f add nothing.
            float pre = textPaint.ascent();
            textPaint.setTextSize(textPaint.getTextSize() / this.shrinkFactor);
            float after = textPaint.getFontMetrics().ascent;
            textPaint.baselineShift = (int) (textPaint.baselineShift + (pre - pre * 0.0f - (after - 0.0f * after)));
        }

        @Override // android.text.style.SuperscriptSpan, android.text.style.CharacterStyle
        public final void updateMeasureState(TextPaint textPaint) {
            // Measuring with the same size and shift keeps the width reserved for the span equal
            // to what is drawn.
            updateDrawState(textPaint);
        }
    }

    // Decrypts a block-ciphered int array into a string, stored in out[0].
    private static void decode(int[] encoded, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            // Each pair of encoded ints is one block: the high and low 16 bits of each int become
            // four chars, which are joined again into the 32-bit left and right halves. chars
            // holds two chars per int, and out[0] keeps only the first length of them; the 16-int
            // array in setRecordingState yields 32 chars, of which 30 are kept.
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] key = VocalRangeActivity.cipherKey;
            Throwable failure;
            decrypt: {
                // Both passes over cipherKey map every word through the cached one-int helper
                // before use. A failure in that helper stops decoding and is rethrown after the
                // labeled block.
                if (key != null) {
                    int keyLength = key.length;
                    int[] unpacked = new int[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        int word = key[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methodCache.get(-602936886);
                            if (method == null) {
                                int nameLength = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(nameLength,
                                        (char) (19371 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        View.resolveSize(0, 0))).getMethod("k", int.class);
                                ReflectionCache.methodCache.put(-602936886, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decrypt;
                        }
                        unpacked[k] = value;
                    }
                    key = unpacked;
                }
                // roundKeys takes its length from the first pass and its contents from the second,
                // copied in just before the blocks are processed.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = VocalRangeActivity.cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] unpacked = new int[sourceLength];
                    int k = 0;
                    while (k < sourceLength) {
                        int step = decodeSeed + 29;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int word = source[k];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionCache.methodCache.get(-602936886);
                                if (method == null) {
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(7
                                            - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                            (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            TextUtils.indexOf("", '0', 0) + 1)).getMethod("k", int.class);
                                    ReflectionCache.methodCache.put(-602936886, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decrypt;
                            }
                            unpacked[k] = value;
                            k <<= 1;
                            continue;
                        }
                        int word = source[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methodCache.get(-602936886);
                            if (method == null) {
                                int nameLength = 6 - android.os.Process.getGidForName("");
                                char seed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19371);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(nameLength, seed,
                                        packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                                        .getMethod("k", int.class);
                                ReflectionCache.methodCache.put(-602936886, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decrypt;
                        }
                        unpacked[k] = value;
                        k++;
                    }
                    int step = decodeSeed + 45;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    source = unpacked;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                // Blocks are read from position 0 onward; every block consumes two ints.
                state.position = 0;
                while (true) {
                    if (state.position < encoded.length) {
                        int step = decodeSeed + 15;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        // encoded.length must be even, because every step reads the ints at
                        // position and position + 1.
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // reverseKey is called once before and once after each block. The 16
                        // rounds use roundKeys[0] to [15] and the final step uses [16] and [17],
                        // so the key array needs at least 18 entries.
                        CipherState.reverseKey(roundKeys);
                        int round = 0;
                        // Each round XORs a round key into the left half and hands the mixed value
                        // to the cached four-argument helper. The helper's result becomes the new
                        // right half, and the old right half moves to the left.
                        while (round < 16) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-1682173576);
                                if (method == null) {
                                    int nameLength = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    float complexFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(nameLength,
                                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                            + 19371), complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1))
                                            .getMethod("m", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1682173576, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // A failing round helper is rethrown right here with its cause
                                // instead of going through the failure label.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                            int roundStep = decodeSeed + 59;
                            decodeState = roundStep % 128;
                            int roundParity = roundStep % 2;
                        }
                        // The swap undoes the exchange made by the last round before the two final
                        // keys are XORed in.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKey(roundKeys);
                        // The four chars go to indexes position*2 through position*2 + 3; with
                        // position 2, that is chars 4 to 7.
                        chars[state.position * 2] = block[0];
                        chars[state.position * 2 + 1] = block[1];
                        chars[state.position * 2 + 2] = block[2];
                        chars[state.position * 2 + 3] = block[3];
                        try {
                            // After each block, the two-argument helper is invoked with the state.
                            // Nothing else in this loop changes state.position, so that call is
                            // what moves the loop forward and ends it.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(1861277278);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 7,
                                        (char) (19371 - View.MeasureSpec.getSize(0)), Color.alpha(0)))
                                        .getMethod("n", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1861277278, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // length must not exceed chars.length, which is twice encoded.length.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs the inherited onBackPressed for the given activity, bypassing the override below that
     * asks for confirmation in FIRST launch mode.
     */
    static void callSuperOnBackPressed(VocalRangeActivity activity) {
        int parity = 2 % 2;
        int next = flowState + 11;
        flowToggle = next % 128;
        int nextParity = next % 2;
        activity.superOnBackPressed();
        int after = flowToggle + 5;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Handles only request code 12992, the code requestPermission uses. When the result array is
     * empty or the first result is not PERMISSION_GRANTED, a dialog offers the app's system
     * settings page, which returns through onActivityResult with code 1. Cancelling skips ahead to
     * gender selection in FIRST launch mode and leaves the screen otherwise.
     */
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity, android.view.Window.Callback
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            int parity = 2 % 2;
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            String message = "requestCode:" + requestCode;
            try {
                // The two-string helper cached under 1099811729 receives a tag and a message and
                // is called this way throughout the class. A failure in it is rethrown and aborts
                // the method that called it.
                Object[] args = {"VocalRange onRPResult", message};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 19371),
                            ViewConfiguration.getKeyRepeatDelay() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (requestCode != 12992) {
                int next = flowToggle + 89;
                flowState = next % 128;
                if (next % 2 == 0) {
                    int trap = 76 / 0;
                }
                return;
            }
            // An empty grantResults array, which the system delivers when the request is
            // interrupted, is treated the same as a denial.
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                AppUtils.showDialogRes(this, -1, R.string.PERMISSION_DENIED_TITLE, false, R.string.Item_27_AppSettings, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The "package" URI points the settings screen at this app's own details
                        // page.
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 1);
                    }
                }, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // valueHolder is read twice through dispatch case 0. In FIRST launch mode
                        // the test continues at gender selection without recording; any other mode
                        // leaves through backClick(null).
                        if (((ValueHolder) VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this}, -748654308,
                                748654308, (int) System.currentTimeMillis())) != null
                                && ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this},
                                -748654308, 748654308, (int) System.currentTimeMillis())).value
                                == PlaybackConstants.LaunchMode.FIRST.value) {
                            setStage(PlaybackConstants.Step.GENDER_SELECT.value);
                            return;
                        }
                        backClick(null);
                    }
                });
            }
            int next = flowState + 97;
            flowToggle = next % 128;
            int nextParity = next % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Request code 1 is the settings page opened from the denial dialog. On return, RECORD_AUDIO
     * is checked again through dispatch case 2, and if it is still not granted it is requested
     * again, which can bring the denial dialog back.
     */
    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int parity = 2 % 2;
            int next = flowState + 75;
            flowToggle = next % 128;
            int nextParity = next % 2;
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1) {
                int inner = flowState + 17;
                flowToggle = inner % 128;
                int innerParity = inner % 2;
                Object[] args = new Object[]{this, "android.permission.RECORD_AUDIO"};
                // ActivityThread.currentApplication is looked up by reflection only to read a
                // resource string. Its length goes into the seed, which has no effect on the case
                // chosen.
                String strCode = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(R.string.PERMISSION_DENIED);
                if (!(Boolean) dispatch(args, -360884782, 360884784, strCode.substring(0, 2).length() - 1242153327)) {
                    requestPermission("android.permission.RECORD_AUDIO");
                    int after = flowState + 3;
                    flowToggle = after % 128;
                    int afterParity = after % 2;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Requests a single permission under code 12992, the value onRequestPermissionsResult checks
     * before doing anything.
     */
    private void requestPermission(String permissionName) {
        int parity = 2 % 2;
        int next = flowToggle + 11;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            state += 123;
            flowToggle = state % 128;
            int stateParity = state % 2;
            ActivityCompat.requestPermissions(this, new String[]{permissionName}, 12992);
            int after = flowState + 77;
            flowToggle = after % 128;
            int afterParity = after % 2;
        }
    }



	/**
	 * Filled in onCreate from getRealMetrics. computeScale divides by density, and the layout
	 * helper receives computeScale() × density, e.g. 0.87 × 3 = 2.61.
	 */
	private float density;
	private int screenWidth;
	private int screenHeight;
	private int realHeight;
	/**
	 * The two 500 ms fades are shared by every show and hide of the singing lamp; clearAnimation
	 * runs before each start, so a new fade replaces one that is still playing.
	 */
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	/**
	 * Decoded unscaled in onCreate, passed with pixelsA and pixelsB to the image helper for every
	 * level, and recycled in onDestroy.
	 */
	private Bitmap bodyBitmap;
	private int countdown;
	private Future<?> pendingTask;
	/**
	 * The step the test is on (PlaybackConstants.Step); setStage writes it only after that step's
	 * views were switched without throwing.
	 */
	int stage = 0;
	private int pendingState = -1;
	private long startTime = 0L;
	private int tickCount = 0;
	/**
	 * Each buffer holds width × height ints of bodyBitmap, e.g. 600 × 1200 gives 720,000 entries.
	 * Both are allocated once in onCreate and reused by every image job.
	 */
	private int[] pixelsA = new int[0];
	private int[] pixelsB = new int[0];


	/**
	 * The order of steps matters. The locale is applied before setContentView so the layout
	 * inflates in the chosen language, the metrics are stored before computeScale is first used,
	 * labels are written before layoutNoteBars searches for them by name, and
	 * setStage(INTRODUCTION) runs last, once every view and helper is in place.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			int zero = 2 % 2;
			int counter = flowState + 7;
			flowToggle = counter % 128;
			int parity = counter % 2;
			// Window features must be requested before any content is set, which is why this
			// precedes super.onCreate and setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);

			Resources resources = this.getResources();
			DisplayMetrics displayMetrics = resources.getDisplayMetrics();
			Configuration configuration = resources.getConfiguration();

			// "UserPrefernces" is spelled the same as in dispatch case 4; both places read the
			// same file only while the names match.
			SharedPreferences sharedPreferences = getSharedPreferences("UserPrefernces", MODE_PRIVATE);
			Throwable failure;
			body: {
				String activeInterfaceLanguage;
				if (sharedPreferences == null) {
					int nullCounter = flowState + 13;
					flowToggle = nullCounter % 128;
					if (nullCounter % 2 != 0) {
						throw null;
					}
					activeInterfaceLanguage = "";
				} else {
					activeInterfaceLanguage = sharedPreferences.getString("interfaceLanguage", "");
				}
				// Helpers are looked up by reflection and cached by key.
				Locale locale;
				// The cached one-string helper turns the stored language into the Locale set
				// below. updateConfiguration then changes this activity's resources before
				// anything is inflated.
				try {
					Object[] args = {activeInterfaceLanguage};
					Object method = ReflectionCache.methods.get(-1923128338);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 7,
								(char) (19371 - TextUtils.getOffsetAfter("", 0)), View.resolveSizeAndState(0, 0, 0)))
								.getMethod("performOnCurrentTab", String.class);
						ReflectionCache.methods.put(-1923128338, method);
					}
					locale = (Locale) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				configuration.setLocale(locale);
				resources.updateConfiguration(configuration, displayMetrics);

				// The hardware volume keys adjust STREAM_MUSIC while this screen is in front.
				setVolumeControlStream(AudioManager.STREAM_MUSIC);

				fadeInAnimation = new AlphaAnimation(0f, 1f);
				fadeInAnimation.setInterpolator(new DecelerateInterpolator());
				fadeInAnimation.setDuration(500);

				fadeOutAnimation = new AlphaAnimation(1f, 0f);
				fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
				fadeOutAnimation.setDuration(500);

				// Every system UI visibility change, with the navigation bar hidden or shown, logs
				// and re-applies the current stage. An Exception thrown from setStage is logged as
				// "navigation exception" and swallowed instead of ending the activity.
				getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public final void onSystemUiVisibilityChange(int visibility) {
						try {
							// Only the HIDE_NAVIGATION bit is tested; the other flags in
							// visibility change the log message, not the action.
							int navigationHidden = visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
							Integer logKey = 1099811729;
							try {
								if (navigationHidden == 0) {
									try {
										Object[] args = {"VocalRangeActivity", "navigation visible"};
										Object method = ReflectionCache.methods.get(logKey);
										if (method == null) {
											int classIndex = TextUtils.getOffsetAfter("", 0) + 7;
											char classKey = (char) (Drawable.resolveOpacity(0, 0) + 19371);
											float scrollFriction = ViewConfiguration.getScrollFriction();
											method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
													1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
													.getMethod("jitterDelayMs", String.class, String.class);
											ReflectionCache.methods.put(logKey, method);
										}
										((Method) method).invoke(null, args);
									} catch (Throwable e) {
										Throwable cause = e.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e;
									}
									setStage(stage);
									return;
								}
								try {
									Object[] args = {"VocalRangeActivity", "navigation not visible"};
									Object method = ReflectionCache.methods.get(logKey);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass(-16777209 - Color.rgb(0, 0, 0),
												(char) (TextUtils.indexOf("", "", 0) + 19371),
												ViewConfiguration.getFadingEdgeLength() >> 16))
												.getMethod("jitterDelayMs", String.class, String.class);
										ReflectionCache.methods.put(logKey, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
								setStage(stage);
								return;
							} catch (Exception e) {
								try {
									Object[] args = {"VocalRangeActivity", "navigation exception"};
									Object method = ReflectionCache.methods.get(logKey);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
												+ 8, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 19371),
												-1 - MotionEvent.axisFromString("")))
												.getMethod("jitterDelayMs", String.class, String.class);
										ReflectionCache.methods.put(logKey, method);
									}
									((Method) method).invoke(null, args);
									return;
								} catch (Throwable e1) {
									Throwable cause = e1.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e1;
								}
							}
						} catch (Throwable undeclared) {
							throw sneakyThrow(undeclared);
						}
					}

					@SuppressWarnings("unchecked")
					private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
						throw (T) thrown;
					}
				});

				// stage is set to 0 after this call, whatever the call left in it. The
				// countdown starts at 60.
				setStage(PlaybackConstants.Step.UNKNOWN.value);
				stage = 0;
				countdown = 60;

				Intent intent = getIntent();
				// A missing extra is logged as "inputdata:null".
				String params = "inputdata:" + intent.getStringExtra("data");
				try {
					Object[] args = {"VocalRangeActivity", params};
					Object method = ReflectionCache.methods.get(1099811729);
					if (method == null) {
						int classIndex = TextUtils.indexOf("", '0') + 8;
						char classKey = (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
								.getMethod("jitterDelayMs", String.class, String.class);
						ReflectionCache.methods.put(1099811729, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				// The range object must exist before any setStage branch runs, because
				// INTRODUCTION writes its lowNote and highNote.
				vocalRange = new VocalRange((byte) 0);
				// -360884782 plus 360884784 is 2, the permission check; false leads to a request
				// under code 12992.
				if (!(Boolean) dispatch(new Object[]{this, Manifest.permission.RECORD_AUDIO}, -360884782, 360884784,
						((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(2131821053)
						.substring(0, 2).length() - 1242153327)) {
					requestPermission(Manifest.permission.RECORD_AUDIO);
				}

				VocalRangeActivity$14 recordingTask = new VocalRangeActivity$14(this);
				//start the thread
				new Thread(recordingTask).start();

				// valueHolder comes from the same "data" extra that is logged above. Its launchType,
				// explain and user fields drive the explain sheet and the log line below.
				valueHolder = new Gson().fromJson(getIntent().getStringExtra("data"), ValueHolder.class);

				String dataTmp = "data:" + getIntent().getStringExtra("data");
				try {
					Object[] args = {"VocalRangeActivity", dataTmp};
					Object method = ReflectionCache.methods.get(1099811729);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
								(char) ((ViewConfiguration.getTouchSlop() >> 8) + 19371),
								TextUtils.indexOf("", "", 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
						ReflectionCache.methods.put(1099811729, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				// The second log line adds the parsed launch mode to the raw extra.
				dataTmp = "data:" + getIntent().getStringExtra("data") + ":" + valueHolder.value;
				try {
					Object[] args = {"VocalRangeActivity", dataTmp};
					Object method = ReflectionCache.methods.get(1099811729);
					if (method == null) {
						long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
						long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
						method = ((Class) ReflectionCache.loadClass(7
								- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
								(char) (19371
								- (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)),
								KeyEvent.getDeadChar(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
						ReflectionCache.methods.put(1099811729, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}

				setContentView(R.layout.activity_voicerange);
				TypedValue.applyDimension(1, 8.0F, getResources().getDisplayMetrics());
				int realScreenWidth = AppUtils.getScreenSize(this).x;
				int realScreenHeight = AppUtils.getScreenSize(this).y;
				// Real metrics include the system bars, so computeScale sees the full panel size,
				// not just the app window.
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

				Point size = new Point();
				getWindowManager().getDefaultDisplay().getRealSize(size);
				int yMax = size.y;
				realHeight = yMax;
				screenWidth = metrics.widthPixels;
				screenHeight = metrics.heightPixels;
				density = metrics.density;

				// inScaled false keeps the drawable's own pixel size instead of scaling it for the
				// screen density, so the width × height buffers below match the decoded bitmap.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inScaled = false;
				bodyBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.humanbody_shutterstock_1444529822_showlhs_android_10, options);
				pixelsA = new int[bodyBitmap.getWidth() * bodyBitmap.getHeight()];
				pixelsB = new int[bodyBitmap.getWidth() * bodyBitmap.getHeight()];
				// layoutNoteBars finds rows by their label text, so the labels must be written
				// first.
				updateNoteLabels();
				layoutNoteBars();

				// The info button is shown and wired only when the valueHolder carry an explanation.
				if (valueHolder.explain != null) {
					findViewById(R.id.learnMoreImage).setVisibility(View.VISIBLE);
					findViewById(R.id.learnMoreImage).setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View view) {
							// Each click reads valueHolder through dispatch case 0. FIRST launch
							// marks the sheet with isStartUp true; other launches also pass the
							// stored range as JSON with isStartUp false.
							ExplainBottomSheet explainSheet = new ExplainBottomSheet();
							Bundle explain = new Bundle();
							explain.putString("explain", new Gson().toJson(((ValueHolder) VocalRangeActivity.dispatch(
									new Object[]{VocalRangeActivity.this}, -748654308, 748654308,
									(int) System.currentTimeMillis())).explain));
							if (((ValueHolder) VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this},
									-748654308, 748654308, (int) System.currentTimeMillis())).value
									== PlaybackConstants.LaunchMode.FIRST.value) {
								explain.putBoolean("isStartUp", true);
							} else {
								explain.putString("user", new Gson().toJson(((ValueHolder) VocalRangeActivity.dispatch(
										new Object[]{VocalRangeActivity.this}, -748654308, 748654308,
										(int) System.currentTimeMillis())).vocalRange));
								explain.putBoolean("isStartUp", false);
							}
							explainSheet.setArguments(explain);
							explainSheet.show(getSupportFragmentManager(), "TAG");
						}
					});

					// On a FIRST launch the sheet also opens by itself, carrying the stored range
					// and isStartUp false.
					if (valueHolder.value == PlaybackConstants.LaunchMode.FIRST.value) {
						ExplainBottomSheet explainSheet = new ExplainBottomSheet();
						Bundle explain = new Bundle();
						explain.putString("explain", new Gson().toJson(valueHolder.explain));
						explain.putString("user", new Gson().toJson(valueHolder.vocalRange));
						explain.putBoolean("isStartUp", false);
						explainSheet.setArguments(explain);
						explainSheet.show(getSupportFragmentManager(), "TAG");
						int sheetCounter = flowToggle + 33;
						flowState = sheetCounter % 128;
						int sheetParity = sheetCounter % 2;
					}
				}
				findViewById(R.id.vocal_range_next).setOnClickListener(new VocalRangeActivity$15(this));

				findViewById(R.id.vocal_range_again).setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						// 984251647 plus -984251641 is 6, which stores the current time in seconds
						// as lastNoteTimeSeconds. On the retry path below, resetCapture sets it
						// back to 0.
						VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this,
								Long.valueOf(System.currentTimeMillis() / 1000L)}, 984251647, -984251641,
								(int) System.currentTimeMillis());
						// Retry works only on the low-result and gender pages. A first note above
						// 0 becomes both ends of the range again; otherwise 1000 and -1 mark an
						// empty range, which saveProgress writes as -1.
						if (stage == PlaybackConstants.Step.SINGING_LOW_RESULT.value || stage == PlaybackConstants.Step.GENDER_SELECT.value) {
							if (VocalRangeActivity.capturedLowValue(VocalRangeActivity.this) > 0) {
								vocalRange.lowNote = VocalRangeActivity.capturedLowValue(VocalRangeActivity.this);
								vocalRange.highNote = VocalRangeActivity.capturedLowValue(VocalRangeActivity.this);
							} else {
								vocalRange.lowNote = 1000;
								vocalRange.highNote = -1;
							}
							resetCapture();
							// On the gender page the choice is undone as well: both labels return
							// to color 2131100596, all six voice icons return to alpha 10 and are
							// hidden, and genderCode goes back to UNKNOW.
							if (stage == PlaybackConstants.Step.GENDER_SELECT.value) {
								((TextView) findViewById(R.id.vocal_range_male)).setTextColor(ContextCompat.getColorStateList(VocalRangeActivity.this, 2131100596));
								((TextView) findViewById(R.id.vocal_range_female)).setTextColor(ContextCompat.getColorStateList(VocalRangeActivity.this, 2131100596));
								vocalRange.genderCode = PlaybackConstants.Gender.UNKNOW.genderId;
								((ImageView) findViewById(R.id.vocal_range_female_high)).setImageAlpha(10);
								((ImageView) findViewById(R.id.vocal_range_female_middle)).setImageAlpha(10);
								((ImageView) findViewById(R.id.vocal_range_female_low)).setImageAlpha(10);
								((ImageView) findViewById(R.id.vocal_range_male_high)).setImageAlpha(10);
								((ImageView) findViewById(R.id.vocal_range_male_middle)).setImageAlpha(10);
								((ImageView) findViewById(R.id.vocal_range_male_low)).setImageAlpha(10);
								findViewById(R.id.vocal_range_male_high).setVisibility(View.INVISIBLE);
								findViewById(R.id.vocal_range_male_middle).setVisibility(View.INVISIBLE);
								findViewById(R.id.vocal_range_male_low).setVisibility(View.INVISIBLE);
								findViewById(R.id.vocal_range_female_high).setVisibility(View.INVISIBLE);
								findViewById(R.id.vocal_range_female_middle).setVisibility(View.INVISIBLE);
								findViewById(R.id.vocal_range_female_low).setVisibility(View.INVISIBLE);
								findViewById(R.id.vocal_range_step_low).setAlpha(1.0f);
								VocalRangeActivity.onGenderCleared(VocalRangeActivity.this);
							}
							// Either way the sweep restarts at the low-note wait, which turns
							// recording back on.
							setStage(PlaybackConstants.Step.WAITING_FOR_LOW.value);
						}
					}
				});

				Bitmap textureBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.text_texture);
				// REPEAT on both axes tiles the texture as often as the text needs. The paint's
				// shader colors the button's text.
				BitmapShader shader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				findViewById(R.id.vocal_range_secondary).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				((Button) findViewById(R.id.vocal_range_secondary)).getPaint().setShader(shader);

				// Skips ahead one section. The first-note stages jump to the low-note wait, and
				// the first-note result and both low-note stages jump to gender selection; other
				// stages ignore the click.
				findViewById(R.id.vocal_range_secondary).setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						if (stage == PlaybackConstants.Step.INTRODUCTION.value ||
								stage == PlaybackConstants.Step.WAITING_FOR_FIRST_NOTE.value ||
								stage == PlaybackConstants.Step.SINGING_FIRST_NOTE.value) {
							setStage(PlaybackConstants.Step.WAITING_FOR_LOW.value);
						} else if (stage == PlaybackConstants.Step.SINGING_FIRST_NOTE_RESULT.value ||
								stage == PlaybackConstants.Step.WAITING_FOR_LOW.value ||
								stage == PlaybackConstants.Step.SINGING_LOW_END.value) {
							setStage(PlaybackConstants.Step.GENDER_SELECT.value);
						}
					}
				});
				findViewById(R.id.vocal_range_back).setOnClickListener(new VocalRangeActivity$20(this));

				// The male label gets color 2131100597 and the female label 2131100596, the
				// reverse of the female listener. Male icons go to alpha 100 and are shown, female
				// icons to alpha 10 and are hidden, and next appears. An exception from a lookup
				// is swallowed, leaving the steps after it undone.
				findViewById(R.id.vocal_range_male).setOnClickListener(new View.OnClickListener() {

					@Override
					public final void onClick(View arg0) {
						try {
							// Male
							((TextView) findViewById(R.id.vocal_range_male)).setTextColor(ContextCompat.getColorStateList(VocalRangeActivity.this, 2131100597));
							((TextView) findViewById(R.id.vocal_range_female)).setTextColor(ContextCompat.getColorStateList(VocalRangeActivity.this, 2131100596));
							((ImageView) findViewById(R.id.vocal_range_male_high)).setImageAlpha(100);
							((ImageView) findViewById(R.id.vocal_range_male_middle)).setImageAlpha(100);
							((ImageView) findViewById(R.id.vocal_range_male_low)).setImageAlpha(100);
							((ImageView) findViewById(R.id.vocal_range_female_high)).setImageAlpha(10);
							((ImageView) findViewById(R.id.vocal_range_female_middle)).setImageAlpha(10);
							((ImageView) findViewById(R.id.vocal_range_female_low)).setImageAlpha(10);
							findViewById(R.id.vocal_range_male_high).setVisibility(View.VISIBLE);
							findViewById(R.id.vocal_range_male_middle).setVisibility(View.VISIBLE);
							findViewById(R.id.vocal_range_male_low).setVisibility(View.VISIBLE);
							findViewById(R.id.vocal_range_female_high).setVisibility(View.INVISIBLE);
							findViewById(R.id.vocal_range_female_middle).setVisibility(View.INVISIBLE);
							findViewById(R.id.vocal_range_female_low).setVisibility(View.INVISIBLE);
							findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
							vocalRange.genderCode = PlaybackConstants.Gender.MALE.genderId;
						} catch (Exception exception) {
						}
					}

				});
				// Mirror of the male listener: female icons go to alpha 100 and are shown, male
				// icons to alpha 10 and are hidden, and genderCode becomes FEMALE.
				findViewById(R.id.vocal_range_female).setOnClickListener(new View.OnClickListener() {

					@Override
					public final void onClick(View arg0) {
						try {
							// Female
							((TextView) findViewById(R.id.vocal_range_female)).setTextColor(ContextCompat.getColorStateList(VocalRangeActivity.this, 2131100597));
							((TextView) findViewById(R.id.vocal_range_male)).setTextColor(ContextCompat.getColorStateList(VocalRangeActivity.this, 2131100596));
							((ImageView) findViewById(R.id.vocal_range_male_high)).setImageAlpha(10);
							((ImageView) findViewById(R.id.vocal_range_male_middle)).setImageAlpha(10);
							((ImageView) findViewById(R.id.vocal_range_male_low)).setImageAlpha(10);
							((ImageView) findViewById(R.id.vocal_range_female_high)).setImageAlpha(100);
							((ImageView) findViewById(R.id.vocal_range_female_middle)).setImageAlpha(100);
							((ImageView) findViewById(R.id.vocal_range_female_low)).setImageAlpha(100);
							findViewById(R.id.vocal_range_male_high).setVisibility(View.INVISIBLE);
							findViewById(R.id.vocal_range_male_middle).setVisibility(View.INVISIBLE);
							findViewById(R.id.vocal_range_male_low).setVisibility(View.INVISIBLE);
							findViewById(R.id.vocal_range_female_high).setVisibility(View.VISIBLE);
							findViewById(R.id.vocal_range_female_middle).setVisibility(View.VISIBLE);
							findViewById(R.id.vocal_range_female_low).setVisibility(View.VISIBLE);
							findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
							vocalRange.genderCode = PlaybackConstants.Gender.FEMALE.genderId;
						} catch (Exception e) {
						}
					}

				});

				// A size change in either dimension hides the lower frame. A width change from 300
				// to 320 px triggers it, while a move with the same size does not. When both
				// dimensions change, the second call returns early because the frame is already
				// INVISIBLE.
				findViewById(R.id.vocal_range_popup).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
						if (view.getWidth() != (oldRight - oldLeft)) {
							VocalRangeActivity.dispatchToggleOff(VocalRangeActivity.this);
						}
						if (view.getHeight() != (oldBottom - oldTop)) {
							VocalRangeActivity.dispatchToggleOff(VocalRangeActivity.this);
						}
					}
				});

				// 2071167175 plus -2071167171 is 4: fonts and text sizes for every label. This
				// needs the density stored above, because every size is multiplied by
				// computeScale().
				dispatch(new Object[]{this}, 2071167175, -2071167171,
						((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
						.invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 13384702);

				// Size the views through the cached layout helper.
				View infoView = findViewById(R.id.learnMoreImage);
				View infoTarget = findViewById(R.id.learnMoreImage);
				float infoFactor = computeScale();
				float infoDensity = density;
				ViewGroup.LayoutParams infoParams;
				try {
					// The helper gets the view, an int, a float, and computeScale() × density, and
					// its returned LayoutParams replace the view's own. With a scale of 0.87 and
					// density 3, the last argument is 2.61.
					Object[] args = new Object[4];
					args[3] = infoFactor * infoDensity;
					args[2] = 1.0F;
					args[1] = 40;
					args[0] = infoTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						int classIndex = 7 - TextUtils.getOffsetBefore("", 0);
						float maxVolume = AudioTrack.getMaxVolume();
						float maxVolume1 = AudioTrack.getMaxVolume();
						method = ((Class) ReflectionCache.loadClass(classIndex,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19370),
								(maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					infoParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				infoView.setLayoutParams(infoParams);

				// The back button goes through the same helper with 25 in place of the 40 used for
				// the info icon.
				View actionView = findViewById(R.id.vocal_range_back);
				View actionTarget = findViewById(R.id.vocal_range_back);
				float actionFactor = computeScale();
				float actionDensity = density;
				ViewGroup.LayoutParams actionParams;
				try {
					Object[] args = new Object[4];
					args[3] = actionFactor * actionDensity;
					args[2] = 1.0F;
					args[1] = 25;
					args[0] = actionTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(7 - Color.alpha(0),
								(char) (View.resolveSize(0, 0) + 19371), View.MeasureSpec.makeMeasureSpec(0, 0)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					actionParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				actionView.setLayoutParams(actionParams);

				// The three markers next to the rows each pass 15 with 1.0.
				View firstSmallView = findViewById(R.id.vocal_range_low_mark);
				View firstSmallTarget = findViewById(R.id.vocal_range_low_mark);
				float firstSmallFactor = computeScale();
				float firstSmallDensity = density;
				ViewGroup.LayoutParams firstSmallParams;
				try {
					Object[] args = new Object[4];
					args[3] = firstSmallFactor * firstSmallDensity;
					args[2] = 1.0F;
					args[1] = 15;
					args[0] = firstSmallTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 7,
								(char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
								ViewConfiguration.getKeyRepeatTimeout() >> 16))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					firstSmallParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				firstSmallView.setLayoutParams(firstSmallParams);

				View secondSmallView = findViewById(R.id.vocal_range_high_mark);
				View secondSmallTarget = findViewById(R.id.vocal_range_high_mark);
				float secondSmallFactor = computeScale();
				float secondSmallDensity = density;
				ViewGroup.LayoutParams secondSmallParams;
				try {
					Object[] args = new Object[4];
					args[3] = secondSmallFactor * secondSmallDensity;
					args[2] = 1.0F;
					args[1] = 15;
					args[0] = secondSmallTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						int classIndex = View.MeasureSpec.getSize(0) + 7;
						char classKey = (char) (-16757845 - Color.rgb(0, 0, 0));
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					secondSmallParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				secondSmallView.setLayoutParams(secondSmallParams);

				View thirdSmallView = findViewById(R.id.vocal_range_first_mark);
				View thirdSmallTarget = findViewById(R.id.vocal_range_first_mark);
				float thirdSmallFactor = computeScale();
				float thirdSmallDensity = density;
				ViewGroup.LayoutParams thirdSmallParams;
				try {
					Object[] args = new Object[4];
					args[3] = thirdSmallFactor * thirdSmallDensity;
					args[2] = 1.0F;
					args[1] = 15;
					args[0] = thirdSmallTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						int classIndex = TextUtils.indexOf("", "", 0, 0) + 7;
						char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371);
						float complexToFloat = TypedValue.complexToFloat(0);
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					thirdSmallParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				thirdSmallView.setLayoutParams(thirdSmallParams);

				// The singing lamp and the body image both pass 300 with 0.0, unlike the 1.0 used
				// by the icons and markers.
				View bodyOverlay = findViewById(R.id.vocal_range_sing_lamp);
				View bodyOverlayTarget = findViewById(R.id.vocal_range_sing_lamp);
				float bodyOverlayFactor = computeScale();
				float bodyOverlayDensity = density;
				ViewGroup.LayoutParams bodyOverlayParams;
				try {
					Object[] args = new Object[4];
					args[3] = bodyOverlayFactor * bodyOverlayDensity;
					args[2] = 0.0F;
					args[1] = 300;
					args[0] = bodyOverlayTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(7 - Drawable.resolveOpacity(0, 0),
								(char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19371),
								TextUtils.indexOf("", "")))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					bodyOverlayParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				bodyOverlay.setLayoutParams(bodyOverlayParams);

				View bodyImage = findViewById(R.id.vocal_range_body);
				View bodyImageTarget = findViewById(R.id.vocal_range_body);
				float bodyImageFactor = computeScale();
				float bodyImageDensity = density;
				ViewGroup.LayoutParams bodyImageParams;
				try {
					Object[] args = new Object[4];
					args[3] = bodyImageFactor * bodyImageDensity;
					args[2] = 0.0F;
					args[1] = 300;
					args[0] = bodyImageTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int classIndex = 7 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
						char classKey = (char) (19370 - TextUtils.lastIndexOf("", '0'));
						float scrollFriction = ViewConfiguration.getScrollFriction();
						method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
								1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					bodyImageParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				bodyImage.setLayoutParams(bodyImageParams);
				// The lamp starts tagged "-1", a text that "%.02f" never produces, so the first
				// nonzero level in updatePitchIndicator always queues an image job.
				findViewById(R.id.vocal_range_sing_lamp).setTag("-1");

				// The piano view passes 100 with 1.0 to the same helper.
				View largeView = findViewById(R.id.vocal_range_piano);
				View largeTarget = findViewById(R.id.vocal_range_piano);
				float largeFactor = computeScale();
				float largeDensity = density;
				ViewGroup.LayoutParams largeParams;
				try {
					Object[] args = new Object[4];
					args[3] = largeFactor * largeDensity;
					args[2] = 1.0F;
					args[1] = 100;
					args[0] = largeTarget;
					Object method = ReflectionCache.methods.get(-1296225332);
					if (method == null) {
						float minVolume = AudioTrack.getMinVolume();
						method = ((Class) ReflectionCache.loadClass(7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								(char) (19371 - View.getDefaultSize(0, 0)), Color.red(0)))
								.getMethod("atq_", View.class, int.class, float.class, float.class);
						ReflectionCache.methods.put(-1296225332, method);
					}
					largeParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				largeView.setLayoutParams(largeParams);

				// The first render uses level 0.0 and runs here on the UI thread; later renders
				// run on the executor through renderBitmap with the same buffers.
				Bitmap sourceBitmap = this.bodyBitmap;
				int[] sourcePixels = this.pixelsA;
				int[] targetPixels = this.pixelsB;
				Bitmap processedBitmap;
				try {
					Object[] args = new Object[4];
					args[3] = targetPixels;
					args[2] = sourcePixels;
					args[1] = 0.0F;
					args[0] = sourceBitmap;
					Object method = ReflectionCache.methods.get(-1312093941);
					if (method == null) {
						method = ((Class) ReflectionCache.loadClass(7 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
								(char) (TextUtils.indexOf("", '0', 0, 0) + 19372),
								ViewConfiguration.getKeyRepeatTimeout() >> 16))
								.getMethod("atm_", Bitmap.class, float.class, int[].class, int[].class);
						ReflectionCache.methods.put(-1312093941, method);
					}
					processedBitmap = (Bitmap) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break body;
				}
				// A null result leaves the image from the layout on the body view.
				if (processedBitmap != null) {
					int bitmapCounter = flowToggle + 97;
					flowState = bitmapCounter % 128;
					int bitmapParity = bitmapCounter % 2;
					((ImageView) findViewById(R.id.vocal_range_body)).setImageBitmap(processedBitmap);
				}
				setStage(PlaybackConstants.Step.INTRODUCTION.value);
				return;
			}
			// A failed reflective call rethrows what the invoked helper threw.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}




    static int branchState;


    private long resumeTime = 0L;
    /**
     * Read by onResume, which re-applies the stage when it is set and then clears it.
     */
    private boolean wasStopped = false;
    private int lastIndex = -1;
    private int savedValue;
    private int statusCode = 0;

    /**
     * Stops the image executor, stops recording through dispatch case 7 with false, and hands
     * saving to a fresh single-thread executor so saveProgress runs off the UI thread. That
     * executor shuts itself down after its one task. bodyBitmap is recycled last, and any
     * exception from that is ignored.
     */
    @Override
    public void onDestroy() {
        try {
            int i = 2 % 2;
            int i1 = branchState + 35;
            int i2 = i1 % 128;
            branchSeed = i2;
            int i3 = i1 % 2;
            // shutdown lets a running image job finish but rejects new ones, so nothing may submit
            // to executor after this point.
            ExecutorService currentExecutor = executor;
            if (currentExecutor != null) {
                i2 += 39;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    currentExecutor.shutdown();
                    ((Object) null).hashCode();
                    throw null;
                }
                currentExecutor.shutdown();
            }
            // 278154746 plus -278154739 is 7, setRecordingState; false stops the recording task
            // and clears it.
            dispatch(new Object[]{this, Boolean.valueOf(false)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange_appid).substring(0, 2).length() - 269946464);
            super.onDestroy();
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            final VocalRangeActivity vocalRangeActivity = this;
            newSingleThreadExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    // saveTargetOf returns null until onTestFinished has run, so a test left
                    // before the end saves nothing.
                    if (saveTargetOf(vocalRangeActivity) != null) {
                        saveTargetOf(vocalRangeActivity).saveProgress();
                    }
                    newSingleThreadExecutor.shutdown();
                }
            });
            try {
                this.bodyBitmap.recycle();
                this.bodyBitmap = null;
            } catch (Exception e) {
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPause() {
        try {
            int i = 2 % 2;
            int i1 = branchState + 29;
            branchSeed = i1 % 128;
            if (i1 % 2 == 0) {
                super.onPause();
                // Both branches pause first and then pass a Boolean to setRecordingState through
                // dispatch case 7.
                dispatch(new Object[]{this, Boolean.valueOf(true)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange_appid).substring(0, 2).length() - 269946464);
            } else {
                super.onPause();
                dispatch(new Object[]{this, Boolean.valueOf(false)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange_appid).substring(0, 2).length() - 269946464);
            }
            // The platform fade animations replace the default transition for this pause.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            int i2 = branchState + 5;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes wasStopped, the flag that onResume reads to decide whether to redraw the stage.
     */
    @Override
    public void onStop() {
        int i = 2 % 2;
        int i1 = branchSeed + 77;
        branchState = i1 % 128;
        boolean z;
        if (i1 % 2 != 0) {
            super.onStop();
            z = false;
        } else {
            super.onStop();
            z = true;
        }
        wasStopped = z;
        int i2 = branchState + 81;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    protected void onRestart() {
        int i = 2 % 2;
        int i1 = branchSeed + 123;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            super.onRestart();
            ((Object) null).hashCode();
            throw null;
        }
        super.onRestart();
        int i2 = branchState + 87;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * dispatch case 8 checks the native library on every resume. When wasStopped is set, the stage
     * is re-applied before super.onResume runs.
     */
    @Override
    public void onResume() {
        try {
            int i = 2 % 2;
            int i1 = branchState + 25;
            branchSeed = i1 % 128;
            l1: {
                if (i1 % 2 == 0) {
                    resumeTime = System.currentTimeMillis() % 1000L;
                    dispatch(new Object[]{this}, -413853598, 413853606, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange).substring(0, 3).length() + 222755087);
                    if (!wasStopped) {
                        break l1;
                    }
                } else {
                    resumeTime = System.currentTimeMillis() / 1000L;
                    dispatch(new Object[]{this}, -413853598, 413853606, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange).substring(0, 3).length() + 222755087);
                    if (!wasStopped) {
                        break l1;
                    }
                }
                // Coming back from onStop: reopen the page that was shown, at least the introduction
                if (stage < PlaybackConstants.Step.GENDER_SELECT.value) {
                    setStage(PlaybackConstants.Step.INTRODUCTION.value);
                } else {
                    setStage(stage);
                }
            }
            // Cleared on every resume, so only a resume that follows onStop redraws the stage.
            wasStopped = false;
            super.onResume();
            int i2 = branchState + 31;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls the native hellologvocalrange between two log lines. Only an UnsatisfiedLinkError,
     * whether from the native call or as the cause of a log helper failure, is handled: it is
     * logged, loadNativeLibraries runs, and a one-button dialog closes the task. Any other
     * throwable is rethrown.
     */
    private static Object checkNativeAccess(Object[] os) {
        try {
            final VocalRangeActivity activity = (VocalRangeActivity) os[0];
            int i = 2 % 2;
            int i1 = branchState + 21;
            branchSeed = i1 % 128;
            l1: {
                UnsatisfiedLinkError e;
                if (i1 % 2 != 0) {
                    try {
                        Object[] os1 = {"VocalRangeActivity", "callbefore checkAccess"};
                        Object o1 = ReflectionCache.cache.get(1099811729);
                        if (o1 == null) {
                            o1 = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777223, (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16)), ViewConfiguration.getWindowTouchSlop() >> 8)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        try {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        } catch (UnsatisfiedLinkError e2) {
                            e = e2;
                            break l1;
                        }
                    }
                    try {
                        activity.hellologvocalrange("hellologvocalrange");
                        try {
                            Object[] os1 = {"VocalRangeActivity", "callafter checkAccess"};
                            Object o1 = ReflectionCache.cache.get(1099811729);
                            if (o1 == null) {
                                o1 = ((Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 7, (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19371), -1 - TextUtils.lastIndexOf("", '0', 0))).getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.cache.put(1099811729, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    } catch (UnsatisfiedLinkError e1) {
                        e = e1;
                        break l1;
                    }
                    int i2 = branchState + 9;
                    branchSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    return null;
                }
                try {
                    Object[] os1 = {"VocalRangeActivity", "callbefore checkAccess"};
                    Object o1 = ReflectionCache.cache.get(1099811729);
                    if (o1 == null) {
                        int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 7;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        o1 = ((Class) ReflectionCache.loadClass(i2, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19371), ViewConfiguration.getMinimumFlingVelocity() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, o1);
                    }
                    ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (UnsatisfiedLinkError e2) {
                        e = e2;
                        break l1;
                    }
                }
                try {
                    activity.hellologvocalrange("hellologvocalrange");
                    try {
                        Object[] os1 = {"VocalRangeActivity", "callafter checkAccess"};
                        Object o1 = ReflectionCache.cache.get(1099811729);
                        if (o1 == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            o1 = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6, (char) (19371 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), ViewConfiguration.getScrollDefaultDelay() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                } catch (UnsatisfiedLinkError e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (UnsatisfiedLinkError e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            // The native library could not be used: report it and show the exit dialog
            Throwable e;
            l2: {
                try {
                    Object[] os1 = {"VocalRangeActivity", "crash by UnsatisfiedLinkError"};
                    Object o1 = ReflectionCache.cache.get(1099811729);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getTapTimeout() >> 16), (char) (View.resolveSizeAndState(0, 0, 0) + 19371), ViewConfiguration.getJumpTapTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, o1);
                    }
                    ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l2;
                }
                MainApplication mainApplication = (MainApplication) activity.getApplication();
                // loadNativeLibraries is a static call made before the dialog is shown.
                MainApplication.loadNativeLibraries();
                AppUtils.showDialogRes(activity, R.string.main_exit_dialog_title, R.string.main_exit_dialog_massage, false, R.string.main_exit_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // finishAffinity finishes this activity and the ones below it in the task
                        // that share its affinity.
                        activity.finishAffinity();
                    }
                }, -1, null);
                try {
                    Object[] os1 = {"VocalRangeActivity", "crash by UnsatisfiedLinkError success"};
                    Object o1 = ReflectionCache.cache.get(1099811729);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 7, (char) (19371 - TextUtils.getCapsMode("", 0, 0)), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, o1);
                    }
                    ((Method) o1).invoke(null, os1);
                    return null;
                } catch (Throwable e1) {
                    e = e1;
                }
            }
            // Only reached when one of the two crash log calls itself failed; its cause is
            // rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the current range as a progress record of type VOCAL_RANGE. It requires vocalRange and
     * valueHolder to be non-null. A failure in any logging call aborts the save before the record
     * is added or updated.
     */
    public final void saveProgress() {
        try {
            int i = 2 % 2;
            int i1 = branchSeed + 61;
            branchState = i1 % 128;
            int i2 = i1 % 2;
            Throwable e;
            l1: {
                try {
                    Object[] os = {"VocalRangeActivity", "saveProgress"};
                    Object o1 = ReflectionCache.cache.get(1099811729);
                    if (o1 == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        o1 = ((Class) ReflectionCache.loadClass((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7, (char) (19371 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), TextUtils.getOffsetBefore("", 0))).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, o1);
                    }
                    ((Method) o1).invoke(null, os);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                long currentTimeMillis = System.currentTimeMillis() / 1000L;
                WritableMap createMap = Arguments.createMap();
                // Both empty-range values are stored as -1. Low 48 with high -1 gives
                // vocal_range_low 48 and vocal_range_high -1, and a test with no note gives -1 for
                // both.
                if (vocalRange.highNote == -1) {
                    createMap.putInt("vocal_range_high", -1);
                    int i3 = branchSeed + 85;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    createMap.putInt("vocal_range_high", vocalRange.highNote);
                }
                if (vocalRange.lowNote == 1000) {
                    int i3 = branchSeed + 41;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                    createMap.putInt("vocal_range_low", -1);
                } else {
                    createMap.putInt("vocal_range_low", vocalRange.lowNote);
                }
                // highBound and lowBound are copied as use_range_high and use_range_low exactly as
                // VocalRange holds them.
                createMap.putInt("use_range_high", vocalRange.highBound);
                createMap.putInt("use_range_low", vocalRange.lowBound);
                createMap.putInt("gender", vocalRange.genderCode);
                // create_time is whole seconds since the epoch, stored as a decimal string.
                createMap.putString("create_time", Long.valueOf(currentTimeMillis).toString());
                WritableMap createMap2 = Arguments.createMap();
                // The outer map carries the record type and the data map, and MainApplication
                // receives this outer map.
                createMap2.putInt("type", PlaybackConstants.ProgressType.VOCAL_RANGE.value);
                createMap2.putMap("data", createMap);
                try {
                    Object[] os = {"VocalRangeActivity", "saveProgress par"};
                    Object o1 = ReflectionCache.cache.get(1099811729);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.loadClass(7 - ExpandableListView.getPackedPositionGroup(0L), (char) (Color.green(0) + 19371), -16777216 - Color.rgb(0, 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, o1);
                    }
                    ((Method) o1).invoke(null, os);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // FIRST launch adds a new record; every other launch mode updates the existing
                // one.
                if (valueHolder.value == PlaybackConstants.LaunchMode.FIRST.value) {
                    ((MainApplication) getApplicationContext()).addProgress(createMap2);
                    try {
                        Object[] os = {"VocalRangeActivity", "saveProgress first"};
                        Object o1 = ReflectionCache.cache.get(1099811729);
                        if (o1 == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            o1 = ((Class) ReflectionCache.loadClass(6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)), ViewConfiguration.getLongPressTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, o1);
                        }
                        ((Method) o1).invoke(null, os);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i3 = branchSeed + 57;
                    branchState = i3 % 128;
                    if (i3 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return;
                }
                try {
                    Object[] os = {"VocalRangeActivity", "saveProgress second"};
                    Object o1 = ReflectionCache.cache.get(1099811729);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (19371 - (android.os.Process.myTid() >> 22)), Color.argb(0, 0, 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, o1);
                    }
                    ((Method) o1).invoke(null, os);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                ((MainApplication) getApplicationContext()).updateProgress(createMap2);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    int tempIndex = 0;
    private int lastPosition = -1;
    private int mode = 0;
    /**
     * The row id last colored by updateSelection. 0 means no row yet, which skips the color
     * restore there and in toggleLowerPanel.
     */
    private int selectedViewId;
    private boolean flagActive;

    static int opState = 1;
    static int opCounter = 0;


    /**
     * Logs, then runs the inherited onBackPressed, not this class's override, so no confirmation
     * dialog appears. The permission dialog calls it with null.
     */
    public void backClick(View view) {
        try {
            int i = 2 % 2;
            int opCounter_copy = opCounter + 71;
            opState = opCounter_copy % 128;
            int i2 = opCounter_copy % 2;
            // log call through a method looked up by reflection
            try {
                Object[] args = {"VocalRangeActivity", "onBackClick call"};
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    int classIndex = ExpandableListView.getPackedPositionType(0L) + 7;
                    char classKey = (char) (View.MeasureSpec.getMode(0) + 19371);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // super is FragmentActivity, so the dialog in this class's onBackPressed is skipped.
            super.onBackPressed();
            int opState_copy = opState + 107;
            opCounter = opState_copy % 128;
            if (opState_copy % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * FIRST launch hides the back button with GONE, and any other mode shows it. A null
     * valueHolder changes nothing.
     */
    private void updateActionButtonVisibility() {
        int i = 2 % 2;
        ValueHolder holder = valueHolder;
        if (holder != null) {
            int opCounter_copy = opCounter + 109;
            opState = opCounter_copy % 128;
            int i2 = opCounter_copy % 2;
            if (holder.value == PlaybackConstants.LaunchMode.FIRST.value) {
                int opCounter_copy2 = opCounter + 71;
                opState = opCounter_copy2 % 128;
                int i3 = opCounter_copy2 % 2;
                findViewById(R.id.vocal_range_back).setVisibility(View.GONE);
                int opState_copy = opState + 79;
                opCounter = opState_copy % 128;
                int i4 = opState_copy % 2;
                return;
            }
            findViewById(R.id.vocal_range_back).setVisibility(View.VISIBLE);
        }
    }

    /**
     * args are the activity and a Boolean. true shows the lower frame with the vocal_pitch_pro
     * animation, and false fades it out over 300 ms. Each direction returns early when the frame
     * is already in that state, so repeated calls restart no animation. Only INVISIBLE counts as
     * hidden: a frame that is GONE still runs the fade and ends INVISIBLE.
     */
    private static Object toggleLowerPanel(Object[] objArr) {
        VocalRangeActivity activity = (VocalRangeActivity) objArr[0];
        boolean active = (boolean) objArr[1];
        int i = 2 % 2;
        if (active) {
            int opCounter_copy = opCounter + 21;
            opState = opCounter_copy % 128;
            if (opCounter_copy % 2 == 0) {
                activity.findViewById(R.id.vocal_range_lower_frame).getVisibility();
                ((Object) null).hashCode();
                throw null;
            }
            if (activity.findViewById(R.id.vocal_range_lower_frame).getVisibility() == View.VISIBLE) {
                return null;
            }
            activity.findViewById(R.id.vocal_range_lower_frame).clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.vocal_pitch_pro);
            animation.setFillAfter(true); // 這一句是讓控制項保持在動畫結束的位置上
            activity.findViewById(R.id.vocal_range_lower_frame).startAnimation(animation);
            activity.findViewById(R.id.vocal_range_lower_frame).setVisibility(View.VISIBLE);
            return null;
        }
        if (activity.findViewById(R.id.vocal_range_lower_frame).getVisibility() == View.INVISIBLE) {
            return null;
        }
        int selectedViewId = activity.selectedViewId;
        // Hiding restores the last live-marker row to white when its marker tag is "1" (inside the
        // range) and to 0x30FFFFFF otherwise, the same colors highlightNoteLines uses.
        if (selectedViewId != 0) {
            // == compares references. It matches because highlightNoteLines and onAnalysisUpdate
            // set the tag from the same interned literal "1"; a tag built at run time with equal
            // text would not match.
            if (activity.findViewById(selectedViewId).findViewById(R.id.vocal_range_choice_marker).getTag() == "1") {
                ((TextView) activity.findViewById(activity.selectedViewId).findViewById(R.id.vocal_range_choice_name)).setTextColor(Color.WHITE);
                int opState_copy = opState + 99;
                opCounter = opState_copy % 128;
                int i2 = opState_copy % 2;
            } else {
                ((TextView) activity.findViewById(activity.selectedViewId).findViewById(R.id.vocal_range_choice_name)).setTextColor(0x30FFFFFF);
            }
        }

        activity.findViewById(R.id.vocal_range_lower_frame).clearAnimation();

        // The fade out is built anew on each call, while showing uses the animation resource.
        final Animation outanimation = new AlphaAnimation(1.0f, 0.0f);

        outanimation.setInterpolator(new AccelerateInterpolator());

        outanimation.setStartOffset(0);

        outanimation.setDuration(300);

        activity.findViewById(R.id.vocal_range_lower_frame).startAnimation(outanimation);

        activity.findViewById(R.id.vocal_range_lower_frame).setVisibility(View.INVISIBLE);
        return null;
    }

    /**
     * Controls the tooltip only. It is visible just when the launch mode is FIRST and the argument
     * is true; any other mode hides it with GONE. A null valueHolder leaves it as it is.
     */
    private void setSecondaryVisibility(boolean visibility) {
        int i = 2 % 2;
        int state = opState;
        int opState_copy = state + 117;
        opCounter = opState_copy % 128;
        if (opState_copy % 2 != 0) {
            throw null;
        }
        ValueHolder holder = valueHolder;
        if (holder != null) {
            state += 41;
            opCounter = state % 128;
            int i2 = state % 2;
            if (holder.value != PlaybackConstants.LaunchMode.FIRST.value) {
                findViewById(R.id.vocal_range_tooltip).setVisibility(View.GONE);
                return;
            }
            if (!visibility) {
                findViewById(R.id.vocal_range_tooltip).setVisibility(View.GONE);
            } else {
                findViewById(R.id.vocal_range_tooltip).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * In FIRST launch mode back asks first. The negative button only closes the dialog; the
     * positive one sends a VOCAL_RANGE event map to MainApplication and then clicks the back
     * button view. Other modes click the back button at once. valueHolder must be non-null here.
     */
    @Override
    public void onBackPressed() { // 保存
        int i = 2 % 2;
        int opState_copy = opState + 23;
        opCounter = opState_copy % 128;
        int i2 = opState_copy % 2;
        if (valueHolder.value == PlaybackConstants.LaunchMode.FIRST.value) {

            VocalRangeActivity self = this;
            AppUtils.showDialogRes(this, R.string.vocal_range_record_yes, R.string.vocal_range_record_yes_must, false, R.string.vocal_range_record_yes_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }, R.string.vocal_range_record_yes_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        try {
                            Object[] args = {"VocalRangeActivity", "saveProgress"};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - KeyEvent.getDeadChar(0, 0),
                                        (char) (19371 - View.getDefaultSize(0, 0)),
                                        ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Only the record type goes into this map; no range values are attached to
                        // the event.
                        WritableMap obj = Arguments.createMap();
                        obj.putInt("type", PlaybackConstants.ProgressType.VOCAL_RANGE.value);
                        try {
                            Object[] args = {"VocalRangeActivity", "saveProgress first"};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.loadClass(8
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (android.os.Process.getGidForName("") + 19372),
                                        TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        ((MainApplication) self.getApplicationContext()).sendEvent(obj);
                        // performClick runs the listener set on the back button in onCreate,
                        // exactly as a tap would.
                        self.findViewById(R.id.vocal_range_back).performClick();
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }
            });
            int opCounter_copy = opCounter + 101;
            opState = opCounter_copy % 128;
            int i4 = opCounter_copy % 2;
            return;
        }
        findViewById(R.id.vocal_range_back).performClick();
    }

    /**
     * Moves the live pitch marker. It recolors the row under the rounded pitch, places the lower
     * frame next to the row, and shows the frame through dispatch case 3. f is a fractional note
     * number such as 37.4.
     */
    private void updateSelection(float f) {
        try {
            int i = 2 % 2;
            int opCounter_copy = opCounter + 95;
            opState = opCounter_copy % 128;
            int newId;
            if (opCounter_copy % 2 == 0) {
                newId = getViewIdAt(this.noteCount % (Math.round(f) + 35));
            } else {
                // The row index counts down from noteCount as the rounded value rises above 35.
                // With noteCount 40 and f 37.4: 40 - (37 - 35) = 38.
                newId = getViewIdAt(this.noteCount - (Math.round(f) - 35));
            }
            // The previous row is recolored only when the row changes, so a held pitch leaves its
            // row red.
            int previousId = selectedViewId;
            if (previousId != 0 && previousId != newId) {
                // 前の選択肢を無選択状態にする
                int opState_copy = opState + 97;
                opCounter = opState_copy % 128;
                if (opState_copy % 2 != 0) {
                    findViewById(previousId).findViewById(R.id.vocal_range_choice_marker).getTag();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (findViewById(previousId).findViewById(R.id.vocal_range_choice_marker).getTag() == "1") {
                    ((TextView) findViewById(selectedViewId).findViewById(R.id.vocal_range_choice_name)).setTextColor(Color.WHITE);
                    int opState_copy2 = opState + 125;
                    opCounter = opState_copy2 % 128;
                    int i3 = opState_copy2 % 2;
                } else {
                    ((TextView) findViewById(selectedViewId).findViewById(R.id.vocal_range_choice_name)).setTextColor(0x30FFFFFF);
                    int opCounter_copy2 = opCounter + 53;
                    opState = opCounter_copy2 % 128;
                    int i3 = opCounter_copy2 % 2;
                }
            }

            // 新しい選択肢を選択状態にする
            ((TextView) findViewById(newId).findViewById(R.id.vocal_range_choice_name)).setTextColor(0x99FF0000);
            // The new row is colored 0x99FF0000, red at about 60% alpha, before its id is stored,
            // so the next restore always targets the row colored last.
            selectedViewId = newId;

            // 決め棒を動かす
            Rect choiceViewRect = new Rect();
            final ViewGroup root = findViewById(R.id.vocal_range_root);
            // The frame row uses truncation, while newId above uses rounding, so the two can
            // differ. With noteCount 53 and f 37.6, the red label is row 50 (38 rounded), but the
            // frame is placed from row 51 (37 truncated) and then raised by 0.6 row heights.
            int selectionIndex = noteCount - ((int) f - 35);
            int choiceId = getViewIdAt(selectionIndex);
            findViewById(choiceId).getDrawingRect(choiceViewRect);
            root.offsetDescendantRectToMyCoords(findViewById(choiceId), choiceViewRect);
            final int choiceY = choiceViewRect.top;
            final int choiceCenterY = choiceViewRect.height() / 2;
            Rect lowerRect = new Rect();
            findViewById(R.id.vocal_range_lower_frame).getDrawingRect(lowerRect);
            final int offsetY;
            // The frame's center lands five eighths of the way across the row. A row at left 0
            // that is 800 px wide puts the center at 500, so a 200 px frame gets a left margin of
            // 400.
            final float f1 = (float) choiceViewRect.width() * 5.0f / 8.0f;
            final float f2 = lowerRect.width() / 2f;
            final float offsetX = choiceViewRect.left + f1 - f2;
            // New LinearLayout params carry the frame's current size; only the left and top
            // margins change.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(lowerRect.width(), lowerRect.height());
            // The frame is centered on the row, then moved up by singleNoteLayoutHeight times the fractional
            // part. For f 37.25 and singleNoteLayoutHeight 40, that is 10px up.
            offsetY = choiceY + choiceCenterY - lowerRect.height() / 2 - (int) ( singleNoteLayoutHeight * ((f) - (int) (f)) );
            int finalOffsetX = Math.round(offsetX);
            layout.setMargins(finalOffsetX, offsetY, layout.rightMargin, layout.bottomMargin);
            findViewById(R.id.vocal_range_lower_frame).setLayoutParams(layout);
            // 1107799450 plus -1107799447 is 3, toggleLowerPanel with true, which returns at once
            // when the frame is already visible.
            dispatch(new Object[]{this, Boolean.valueOf(true)}, 1107799450, -1107799447,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * f is the level from NoteUtil.toLevel, and 0 hides the singing lamp with the fade out. Any
     * other value shows the lamp and, when the two-decimal text of f differs from the lamp's tag,
     * queues a renderBitmap job after cancelling an unfinished older one.
     */
    private void updatePitchIndicator(float f) {
        try {
            int i = 2 % 2;
            if (f == 0) {
                int opState_copy = opState + 45;
                opCounter = opState_copy % 128;
                int i2 = opState_copy % 2;
                if (findViewById(R.id.vocal_range_sing_lamp).getVisibility() == View.VISIBLE) {
                    int opState_copy2 = opState + 97;
                    opCounter = opState_copy2 % 128;
                    if (opState_copy2 % 2 != 0) {
                        findViewById(R.id.vocal_range_sing_lamp).clearAnimation();// 開始動畫之前,清除上一個動畫
                        findViewById(R.id.vocal_range_sing_lamp).startAnimation(fadeOutAnimation);
                        findViewById(R.id.vocal_range_sing_lamp).setVisibility(5);
                    } else {
                        findViewById(R.id.vocal_range_sing_lamp).clearAnimation();// 開始動畫之前,清除上一個動畫
                        findViewById(R.id.vocal_range_sing_lamp).startAnimation(fadeOutAnimation);
                        findViewById(R.id.vocal_range_sing_lamp).setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }

            final String actualValue;
            final String preValue;
            // Only an INVISIBLE lamp is faded in; a lamp that is already VISIBLE keeps its state.
            if (findViewById(R.id.vocal_range_sing_lamp).getVisibility() == View.INVISIBLE) {
                findViewById(R.id.vocal_range_sing_lamp).clearAnimation();// 開始動畫之前,清除上一個動畫
                findViewById(R.id.vocal_range_sing_lamp).startAnimation(fadeInAnimation);
                findViewById(R.id.vocal_range_sing_lamp).setVisibility(View.VISIBLE);
                int opCounter_copy = opCounter + 41;
                opState = opCounter_copy % 128;
                int i2 = opCounter_copy % 2;
            }

            if (pendingFuture != null) {
                int opState_copy = opState + 49;
                opCounter = opState_copy % 128;
                int i2 = opState_copy % 2;
                // cancel(true) interrupts a job that is running; a finished job is left alone.
                if (!pendingFuture.isDone()) {
                    pendingFuture.cancel(true);
                }
            }

            // append(Object) turns a null tag into "null", so a lamp without a tag also counts as
            // changed.
            actualValue = new StringBuilder().append((Object) findViewById(R.id.vocal_range_sing_lamp).getTag()).toString(); // view value
            // String.format uses the default locale: 0.456 gives "0.46", or "0,46" where the comma
            // is the decimal separator.
            preValue = String.format("%.02f", f);// f 値

            // The tag is compared here but not written here. A job is skipped only when the tag
            // already holds this exact text.
            if (!actualValue.equals(preValue)) {
                String message = "vocal_resonance:" + findViewById(R.id.vocal_range_sing_lamp).getTag();
                try {
                    Object[] args = {"VocalRangeActivity", message};
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        int classIndex = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(classIndex,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 19370), View.MeasureSpec.getMode(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                VocalRangeActivity activity = this;
                // The job runs dispatch case 5 (1123405157 plus -1123405152), renderBitmap with
                // this activity and f. The lambda captures f, so each job renders the level it was
                // created with.
                pendingFuture = executor.submit(() -> {
                    try {
                        int i4 = 2 % 2;
                        int opCounter_copy = opCounter + 61;
                        opState = opCounter_copy % 128;
                        int i5 = opCounter_copy % 2;
                        dispatch(new Object[]{activity, Float.valueOf(f)}, 1123405157, -1123405152,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                - 1951013775);
                        int opCounter_copy2 = opCounter + 101;
                        opState = opCounter_copy2 % 128;
                        if (opCounter_copy2 % 2 == 0) {
                            int i6 = 74 / 0;
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                });
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs on the executor. It gives bodyBitmap, the level and both pixel buffers to the cached
     * image helper, then posts the resulting bitmap with the level to the UI thread. The executor
     * has one thread, so two of these jobs never use pixelsA and pixelsB at once.
     */
    private static Object renderBitmap(Object[] objArr) {
        try {
            Class intArrayClass = int[].class;
            VocalRangeActivity activity = (VocalRangeActivity) objArr[0];
            float value = ((Number) objArr[1]).floatValue();
            int i = 2 % 2;
            Bitmap sourceBitmap = activity.bodyBitmap;
            int[] leftBounds = activity.pixelsA;
            int[] rightBounds = activity.pixelsB;
            Bitmap bitmap;
            // image processing through a method looked up by reflection
            try {
                Object[] args = new Object[4];
                args[3] = rightBounds;
                args[2] = leftBounds;
                args[1] = value;
                args[0] = sourceBitmap;
                Object method = ReflectionCache.methods.get(-1312093941);
                if (method == null) {
                    int classIndex = View.resolveSize(0, 0) + 7;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) ReflectionCache.loadClass(classIndex,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19370),
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                            .getMethod("atm_", Bitmap.class, float.class, intArrayClass, intArrayClass);
                    ReflectionCache.methods.put(-1312093941, method);
                }
                bitmap = (Bitmap) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The runnable receives the new bitmap and the level; the UI work happens there, not
            // on this worker thread.
            activity.runOnUiThread(new VocalRangeActivity$8(activity, bitmap, value));
            int opCounter_copy = opCounter + 67;
            opState = opCounter_copy % 128;
            if (opCounter_copy % 2 == 0) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }




    static int sequenceState;
    static int sequenceStep = 1;
    /** The note lines of the layout, C2 (MIDI 36) at the bottom to E6 (88) at the top; line noteCount lies below them. */
    private int noteCount = 53;
    int animatorCount = 0;
    /**
     * Whole seconds since the epoch of the last note added to the window. 0 means there is no
     * window yet, which lets receiveNewNoteMidi start collecting however much time has passed.
     */
    private long lastNoteTimeSeconds = 0L;
    /**
     * The pitch window for receiveNewNoteMidi. It is trimmed once it passes ten entries and is
     * cleared by a pause or by resetCapture.
     */
    private final ArrayList<Float> recentNotes = new ArrayList<>();
    private int pendingNoteCount = 0;

    /**
     * 高亮音域范围内的音线，其余音线恢复普通样式
     */
    public final void highlightNoteLines() {
        sequenceState = (sequenceStep + 117) % 128;
        // Row j is in range when noteCount - (highNote - 35) <= j <= noteCount - (lowNote - 35).
        // With noteCount 53, low 48 and high 60, that is rows 28 to 40, the 13 notes from 48 up to
        // 60. The empty range 1000 / -1 gives an upper limit of -912, so every row is reset.
        for (int j = 0; j < noteCount; j++) {
            int step = sequenceStep + 17;
            sequenceState = step % 128;
            boolean belowUpper = step % 2 != 0
                    ? j <= noteCount >> vocalRange.lowNote / 35
                    : j <= noteCount - (vocalRange.lowNote - 35);
            if (belowUpper && j >= noteCount - (vocalRange.highNote - 35)) {
                ((TextView) findViewById(getViewIdAt(j)).findViewById(R.id.vocal_range_choice_name)).setTextColor(-1);
                findViewById(getViewIdAt(j)).findViewById(R.id.vocal_range_choice_marker).setBackground(getResources().getDrawable(R.drawable.note_line_gradient_selected));
                findViewById(getViewIdAt(j)).findViewById(R.id.vocal_range_choice_marker).setTag("1");
            } else {
                ((TextView) findViewById(getViewIdAt(j)).findViewById(R.id.vocal_range_choice_name)).setTextColor(822083583);
                findViewById(getViewIdAt(j)).findViewById(R.id.vocal_range_choice_marker).setBackground(getResources().getDrawable(R.drawable.note_line_gradient_normal));
                View view = findViewById(getViewIdAt(j)).findViewById(R.id.vocal_range_choice_marker);
                // The tag for rows outside the range comes from decode with length 1 and is
                // interned, so it is the canonical String instance for its text.
                int[] encoded = {779609330, -451688825};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
                Object[] decoded = new Object[1];
                decode(encoded, offset, decoded);
                view.setTag(((String) decoded[0]).intern());
            }
        }
    }


    /**
     * 去掉最早的三个音后，找出最常出现的音，若足够稳定则返回其平均值，否则返回-1
     */
    private int findStableNote() {
        try {
            // Works on a copy, so recentNotes keeps its order. Example with seven values left
            // after the three oldest are dropped: 60.2, 60.4, 59.9, 60.1, 60.3, 60.0, 62.8 fall
            // into buckets 60 (five times), 59 and 62. Six values lie within 1.5 of 60, which
            // meets 70% of 7 (4.9), and their mean 60.15 rounds to 60.
            ArrayList<Float> list = new ArrayList<Float>(recentNotes);
            // The caller passes at least ten entries, so removing three from the front always
            // finds one to remove.
            for (int j = 0; j < 3; j++) {
                list.remove(0);
                sequenceState = (sequenceStep + 61) % 128;
            }
            AbstractMap<Integer, Integer> countMap = new HashMap<Integer, Integer>() {
            };
            sequenceState = (sequenceStep + 17) % 128;
            // 统计每个整数出现的次数
            for (int j = 0; j < list.size(); j++) {
                int key1 = (int) Math.floor(list.get(j));
                String message = "key is" + key1 + ":size:" + list.size();
                try {
                    Object[] logArgs = {"VocalRangeActivity", message};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 8,
                                (char) (View.MeasureSpec.getMode(0) + 19371), Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (countMap.containsKey(key1)) {
                    countMap.put(key1, countMap.get(key1) + 1);
                } else {
                    countMap.put(key1, 1);
                }
            }
            // On a tie, the bucket met first in HashMap iteration order wins, because only a
            // strictly larger count replaces it. A negative winning bucket returns -1, just like
            // an empty list.
            int mostFrequent = -1;
            int maxCount = 0;
            for (int key : countMap.keySet()) {
                int count = countMap.get(key);
                if (count > maxCount) {
                    maxCount = count;
                    mostFrequent = key;
                }
            }
            if (mostFrequent < 0) {
                return -1; // 没有找到重复音的组别
            }
            // 计算与目标音接近的音符
            float sum = 0;
            int checkCount = 0;
            for (float value : list) {
                if (Math.abs(value - mostFrequent) < 1.5f) {
                    checkCount++;
                    sum += value;
                }
            }
            // checkCount cannot be 0 here, because every value in the winning bucket lies inside
            // its own window.
            float avg = sum / checkCount;
            // Both tests must pass: at least 70% of the remaining values, and a minimum count
            // checked just below.
            if (checkCount >= list.size() * 0.7) {
                int step = sequenceState + 119;
                sequenceStep = step % 128;
                if (step % 2 == 0 ? checkCount >= 4 : checkCount >= 5) {
                    return Math.round(avg);
                }
            }
            return -1;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Adds one pitch to the note window and returns a stable note number, or -1 while none is
     * confirmed and after the window restarts.
     */
    private int receiveNewNoteMidi(float midi) {
        try {
            // Both times are whole seconds, so the gap is 0, 1, 2 and so on, and only 0 continues
            // the window. A note at 12.9 s after one at 12.1 s continues it; a note at 13.0 s
            // after one at 12.9 s restarts it.
            float timeSinceLastNote = System.currentTimeMillis() / 1000L - lastNoteTimeSeconds;
            String timeMessage = "receivedNewNoteMIDI time:" + timeSinceLastNote + " midi" + midi;
            try {
                Object[] logArgs = {"VocalRangeActivity", timeMessage};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class<?>) ReflectionCache.loadClass(7 - TextUtils.indexOf("", ""),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 19372),
                            ExpandableListView.getPackedPositionChild(0L) + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (lastNoteTimeSeconds == 0L || !(timeSinceLastNote > 0.3)) {
                // 添加新音
                recentNotes.add(midi);
                // Once the window passes ten entries, the branch that removes from the front
                // deletes size - 9 of them. Eleven entries drop to nine, so the check below waits
                // until the next note brings the window back to ten.
                if (recentNotes.size() > 10) {
                    sequenceState = (sequenceStep + 1) % 128;
                    int size = recentNotes.size();
                    // 移除最旧的音符
                    int j = 0;
                    while (j <= size - 10) {
                        int step = sequenceState + 79;
                        sequenceStep = step % 128;
                        if (step % 2 == 0) {
                            recentNotes.remove(1);
                            j += 32;
                            continue;
                        }
                        recentNotes.remove(0);
                        j++;
                    }
                }
                // The time is taken after the add, so a long pause before the next note makes that
                // note start a new window.
                lastNoteTimeSeconds = System.currentTimeMillis() / 1000L;
                // 检查重复音和异常跳动
                String sizeMessage = "receivedNewNoteMIDI size:" + recentNotes.size();
                try {
                    Object[] logArgs = {"VocalRangeActivity", sizeMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                (char) (TextUtils.getOffsetBefore("", 0) + 19371),
                                ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Fewer than ten entries never produce a note; a fresh window needs ten pitches in
                // the same second before the first answer.
                if (recentNotes.size() >= 10) {
                    int answeredMIDI = findStableNote();
                    if (answeredMIDI > 0) {
                        String sungMessage = "receivedNewNoteMIDI First note sung" + answeredMIDI;
                        try {
                            Object[] logArgs = {"VocalRangeActivity", sungMessage};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.loadClass(7
                                        - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (19371 - (android.os.Process.myPid() >> 22)),
                                        ImageFormat.getBitsPerPixel(0) + 1))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int step = sequenceStep + 105;
                        sequenceState = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // 成功回答
                        return answeredMIDI;
                    }
                    String errorMessage = "receivedNewNoteMIDI answeredMIDI but error:" + answeredMIDI;
                    try {
                        Object[] logArgs = {"VocalRangeActivity", errorMessage};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            int classIndex = 55 - AndroidCharacter.getMirror('0');
                            char classKey = (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            logMethod = ((Class<?>) ReflectionCache.loadClass(classIndex, classKey,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    sequenceState = (sequenceStep + 21) % 128;
                }
                return -1;
            }
            // 距上一个音超过0.3秒，重新开始收集
            int step = sequenceState + 91;
            // The pause branch keeps only the new pitch as the start of the next window and
            // returns -1.
            sequenceStep = step % 128;
            if (step % 2 == 0) {
                recentNotes.clear();
                // 添加新音
                recentNotes.add(midi);
                lastNoteTimeSeconds = System.currentTimeMillis() - 1000L;
                try {
                    Object[] logArgs = {"VocalRangeActivity", "receivedNewNoteMIDI return -1"};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 7,
                                (char) (19370 - TextUtils.indexOf("", '0', 0)), KeyEvent.getDeadChar(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                recentNotes.clear();
                // 添加新音
                recentNotes.add(midi);
                lastNoteTimeSeconds = System.currentTimeMillis() / 1000L;
                try {
                    Object[] logArgs = {"VocalRangeActivity", "receivedNewNoteMIDI return -1"};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        logMethod = ((Class<?>) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                + 6, (char) (TextUtils.getTrimmedLength("") + 19371), Color.green(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return -1;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }



    // Counters stepped on each call; their parity picks between branches.
    static int sequenceIndex;
    static int sequenceSeed = 1;
    /**
     * The row id last marked for an accepted note by onAnalysisUpdate, kept apart from
     * selectedViewId, which follows the live pitch.
     */
    private int selectedLine;
    private int lastNote = -1;
    /**
     * Cleared whenever a stage moves from waiting to singing.
     */
    private final ArrayList<Float> frequencies = new ArrayList<>();


    private Bitmap previewBitmap;
    private int highlightCount = 0;
    /**
     * Consecutive callbacks without a pitch, capped at 5; any detected pitch resets it to 0.
     */
    private int notCurrentlySingingCount;
    /**
     * The first note accepted in SINGING_FIRST_NOTE. It is -1 until then and again after
     * INTRODUCTION.
     */
    private int answeredNote = -1;

    // Sends a MIDI note-on (status 144) for the given note at full velocity.
    private void playNote(int note) {
        int counter = 2 % 2;

        // Any exception, including the one from a null synthesizerOutput before
        // setSynthesizerOutput runs, is printed and the note is skipped.
        try {
            MetricRequest message = new MetricRequest();
            message.setMessage(144, 0, note, 127);
            this.synthesizerOutput.send(message, -1L);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        counter = sequenceSeed + 77;
        sequenceIndex = counter % 128;
        counter = counter % 2;
    }

    /**
     * Writes a note name on each of the noteCount rows, lowest note at the bottom. With noteCount
     * 53, index 0 (note 36) goes to row 52 and index 52 (note 88) to row 0, which matches the row
     * formula noteCount - (note - 35) used elsewhere.
     */
    private void updateNoteLabels() {
        try {
            int counter = 2 % 2;
            counter = sequenceSeed + 69;
            sequenceIndex = counter % 128;
            int parity = counter % 2;
            counter = sequenceSeed + 109;
            sequenceIndex = counter % 128;
            parity = counter % 2;
            int index = 0;

            while (true) {
                if (index >= this.noteCount) {
                    return;
                }

                String noteName = NoteUtil.noteNameFromIndex(index + 36);
                CharSequence labelText = noteName;
                TextView label = (TextView) this.findViewById(getViewIdAt(this.noteCount - 1 - index)).findViewById(R.id.vocal_range_choice_name);
                // Label size scales with computeScale(); with a scale of 2.0 the size is 14.
                float textSize = this.computeScale() * 7.0F;

                // The text size setter is resolved reflectively once and cached under its key.
                try {
                    Object[] args = new Object[2];
                    args[1] = textSize;
                    args[0] = label;
                    Object sizeMethod = ReflectionCache.methods.get(380796771);
                    if (sizeMethod == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        sizeMethod = ((Class) ReflectionCache.loadClass(7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (char) (19372 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                KeyEvent.getDeadChar(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methods.put(380796771, sizeMethod);
                    }
                    ((Method) sizeMethod).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }

                // The span covers the second character, the '#' in a name such as "F#3". Flag 33
                // is SPAN_EXCLUSIVE_EXCLUSIVE.
                if (noteName.contains("#")) {
                    SpannableString spanned = new SpannableString(labelText);
                    spanned.setSpan(new VocalRangeActivity.ShrinkSuperscriptSpan(), 1, 2, 33);
                    labelText = spanned;
                }

                ((TextView) this.findViewById(getViewIdAt(this.noteCount - 1 - index)).findViewById(R.id.vocal_range_choice_name)).setText(labelText);
                ++index;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called with each analysis result. A frequency of 0 or less counts as silence. Otherwise the
     * pitch moves the live marker, can advance a waiting stage, and in the two singing stages goes
     * into the note window. Only SINGING_FIRST_NOTE and SINGING_LOW_END change vocalRange here.
     */
    @Override
    public final void onAnalysisUpdate(Float frequency, Float breathing, Float volume, Float rawLevel) {
        try {
            int counter = 2 % 2;
            // Results that arrive after recording stopped, when recordTask is null, are dropped
            // without logging.
            if (this.recordTask == null) {
                return;
            }

            String progressMessage = new StringBuilder().append("updateProgress freq:(").append(frequency)
                    .append(") breathing:").append(breathing).toString();
            Throwable failure;
            logging: {
                // The log method is resolved reflectively once and cached under its key.
                try {
                    Object[] args = {"VocalRangeActivity ", progressMessage};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        int nameLength = View.resolveSize(0, 0) + 7;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        long groupPosition1 = ExpandableListView.getPackedPositionForGroup(0);
                        logMethod = ((Class) ReflectionCache.loadClass(nameLength,
                                (char) (19371 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)),
                                groupPosition1 < 0L ? -1 : groupPosition1 == 0L ? 0 : 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break logging;
                }

                if (frequency <= 0.0F) {
                    counter = sequenceSeed + 103;
                    sequenceIndex = counter % 128;
                    if (counter % 2 != 0 ? volume > 1.0F : volume > 1.0F) {
                        String silentMessage = new StringBuilder().append("updateProgress notCurrentlySingingCount freq:(")
                                .append(frequency).append(") breathing:").append(breathing)
                                .append(" notCurrentlySingingCount:").append(this.notCurrentlySingingCount).toString();
                        try {
                            Object[] args = {"VocalRangeActivity ", silentMessage};
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                logMethod = ((Class) ReflectionCache.loadClass((actionKeyTimeout < 0L ? -1
                                        : actionKeyTimeout == 0L ? 0 : 1) + 6,
                                        (char) (19371 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        TextUtils.getCapsMode("", 0, 0)))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break logging;
                        }
                    }

                    // The count grows by one per silent callback up to 5; from 5 on, nextCount is
                    // 6 and the count stays at 5.
                    int count = this.notCurrentlySingingCount;
                    int nextCount = count + 1;
                    if (nextCount <= 5) {
                        counter = sequenceSeed + 55;
                        sequenceIndex = counter % 128;
                        if (counter % 2 != 0) {
                            this.notCurrentlySingingCount = count >> 1;
                        } else {
                            this.notCurrentlySingingCount = nextCount;
                        }
                    }

                    // Fires only when the count is exactly 5. Once capped, every later silent
                    // callback calls setCurrentlySinging(false) again until a pitch resets the count.
                    if (this.notCurrentlySingingCount == 5) {
                        setCurrentlySinging(false);
                    }

                    // Silence also starts fading out the singing lamp.
                    updatePitchIndicator(0.0F);
                    return;
                }

                float pitch = NoteUtil.hzToNote(frequency);
                float level = NoteUtil.toLevel(rawLevel);
                // The lamp follows the level even when the frequency gives no usable note.
                if (level > 0.0F) {
                    counter = sequenceSeed + 55;
                    sequenceIndex = counter % 128;
                    if (counter % 2 != 0) {
                        updatePitchIndicator(level);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    updatePitchIndicator(level);
                }

                if (pitch <= 0.0F) {
                    return;
                }

                // A pitch resets the silence count, so it takes five silent callbacks in a row to
                // end singing.
                if (pitch > 0.0F) {
                    counter = sequenceSeed + 33;
                    sequenceIndex = counter % 128;
                    if (counter % 2 != 0) {
                        this.notCurrentlySingingCount = 0;
                        this.updateSelection(pitch);
                    } else {
                        this.notCurrentlySingingCount = 0;
                        this.updateSelection(pitch);
                    }

                    this.setCurrentlySinging(true);
                }

                // Singing above the task's volume threshold moves from waiting to singing. The
                // same callback then reaches the note window below, so this sample already counts.
                if (this.stage == PlaybackConstants.Step.WAITING_FOR_FIRST_NOTE.value) {
                    if (frequency > 0.0F) {
                        if (volume > this.recordTask.volumeThreshold) {
                            counter = sequenceSeed + 109;
                            sequenceIndex = counter % 128;
                            counter = counter % 2;
                            this.frequencies.clear();
                            this.setStage(PlaybackConstants.Step.SINGING_FIRST_NOTE.value);
                        }
                    }
                }

                // The same rule starts the low-to-high sweep.
                if (this.stage == PlaybackConstants.Step.WAITING_FOR_LOW.value) {
                    counter = sequenceIndex + 7;
                    sequenceSeed = counter % 128;
                    if ((counter % 2 == 0 ? frequency > 2.0F : frequency > 0.0F)
                            && volume > this.recordTask.volumeThreshold) {
                        this.frequencies.clear();
                        this.setStage(PlaybackConstants.Step.SINGING_LOW_END.value);
                    }
                }

                if (this.stage == PlaybackConstants.Step.SINGING_LOW_END.value) {
                    counter = sequenceSeed + 33;
                    sequenceIndex = counter % 128;
                    counter = counter % 2;
                    if (frequency > 0.0F) {
                        if (volume > this.recordTask.volumeThreshold) {
                            // A pitch outside the current range hides both range indicators while
                            // the singer goes further; a range of 48 to 60 and a pitch of 62.3
                            // hide them.
                            if (pitch < this.vocalRange.lowNote || pitch > this.vocalRange.highNote) {
                                this.findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                                this.findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                // Only the two singing stages feed the note window; every other stage stops here.
                if (this.stage != PlaybackConstants.Step.SINGING_FIRST_NOTE.value) {
                    if (this.stage != PlaybackConstants.Step.SINGING_LOW_END.value) {
                        return;
                    }
                }

                int midiNote = this.receiveNewNoteMidi(pitch);
                String answeredMessage = new StringBuilder().append("answeredMIDI:").append(midiNote).toString();
                try {
                    Object[] args = {"VocalRangeActivity", answeredMessage};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7;
                        char key = (char) (TextUtils.indexOf("", '0', 0) + 19372);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        logMethod = ((Class) ReflectionCache.loadClass(nameLength, key,
                                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break logging;
                }

                if (midiNote <= 0) {
                    return;
                }

                // Note N maps to row noteCount - (N - 35), so note 60 is row 28 when noteCount is
                // 53.
                int lineId = getViewIdAt(this.noteCount - (midiNote - 35));
                if (this.selectedLine != 0 && this.selectedLine != lineId) {
                    // The previous accepted row is restored to white or dim by its tag, compared
                    // by reference as in toggleLowerPanel.
                    if (this.findViewById(this.selectedLine).findViewById(R.id.vocal_range_choice_marker).getTag() == "1") {
                        counter = sequenceIndex + 89;
                        sequenceSeed = counter % 128;
                        counter = counter % 2;
                        ((TextView) this.findViewById(this.selectedLine).findViewById(R.id.vocal_range_choice_name)).setTextColor(-1);
                    } else {
                        ((TextView) this.findViewById(this.selectedLine).findViewById(R.id.vocal_range_choice_name)).setTextColor(822083583);
                    }
                }

                ((TextView) this.findViewById(lineId).findViewById(R.id.vocal_range_choice_name)).setTextColor(-1711341568);
                this.selectedLine = lineId;
                // The accepted row is marked in range with tag "1", so later restores keep it
                // white.
                this.findViewById(lineId).findViewById(R.id.vocal_range_choice_marker).setBackground(this.getResources().getDrawable(R.drawable.note_line_gradient_selected));
                this.findViewById(lineId).findViewById(R.id.vocal_range_choice_marker).setTag("1");
                // The first accepted note becomes answeredNote and both ends of the range.
                // WAITING_TO_END then holds until setCurrentlySinging(false) shows the result.
                if (this.stage == PlaybackConstants.Step.SINGING_FIRST_NOTE.value) {
                    this.answeredNote = midiNote;
                    this.vocalRange.lowNote = midiNote;
                    this.vocalRange.highNote = midiNote;
                    this.setStage(PlaybackConstants.Step.SINGING_FIRST_NOTE_WAITING_TO_END.value);
                    String gotoMessage = new StringBuilder().append("goto:").append(midiNote).toString();
                    try {
                        Object[] args = {"VocalRangeActivity", gotoMessage};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            logMethod = ((Class) ReflectionCache.loadClass(8
                                    - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 19372), View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, args);
                        return;
                    } catch (Throwable error) {
                        failure = error;
                    }
                } else {
                    if (this.stage == PlaybackConstants.Step.SINGING_LOW_END.value) {
                        // In the sweep an accepted note can only widen the range: 45 under a low
                        // of 48 becomes the new low, and the rows are highlighted again.
                        if (midiNote < this.vocalRange.lowNote) {
                            this.vocalRange.lowNote = midiNote;
                            this.highlightNoteLines();
                            String lowMessage = new StringBuilder().append("updateLowlightedNoteLines:")
                                    .append(midiNote).toString();
                            try {
                                Object[] args = {"VocalRangeActivity", lowMessage};
                                Object logMethod = ReflectionCache.methods.get(1099811729);
                                if (logMethod == null) {
                                    int nameLength = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 19372);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    logMethod = ((Class) ReflectionCache.loadClass(nameLength, key,
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break logging;
                            }
                        }

                        // Likewise, 63 over a high of 60 becomes the new high before the rows are
                        // highlighted.
                        if (midiNote > this.vocalRange.highNote) {
                            this.vocalRange.highNote = midiNote;
                            String highMessage = new StringBuilder().append("updateHighlightedNoteLines:")
                                    .append(midiNote).toString();
                            try {
                                Object[] args = {"VocalRangeActivity", highMessage};
                                Object logMethod = ReflectionCache.methods.get(1099811729);
                                if (logMethod == null) {
                                    int nameLength = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    char key = (char) (TextUtils.indexOf("", '0', 0) + 19372);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    logMethod = ((Class) ReflectionCache.loadClass(nameLength, key,
                                            1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break logging;
                            }
                            this.highlightNoteLines();
                        }
                    }
                    return;
                }
            }

            // Reached only when a log helper failed; its cause is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }



    static int dispatchState = 1;
    static int dispatchCounter;

    // Sizes and positions each range bar so it spans from its top note down to its bottom note.
    private void layoutNoteBars() {
        // Six bars are laid out from label pairs: E6–G#3, C#6–F3, A5–C#3, E5–G#2, C#5–F2 and
        // G#4–C2. Rows are found by their text, so updateNoteLabels must have run first. Each bar
        // starts at the center of its upper row and ends at the center of its lower row, and all
        // six are left INVISIBLE.
        for (int i = 0; i < noteCount; i++) {
            int noteBarId = getViewIdAt(i);
            TextView txtNote = findViewById(noteBarId).findViewById(R.id.vocal_range_choice_name);
            String currNoteName = txtNote.getText().toString();
            if (currNoteName.equals("E6")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vocal_range_root);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                // If no row carries the lower name, top4 stays 0 and the height becomes -top3.
                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int n = dispatchCounter + 73;
                    dispatchState = n % 128;
                    int noteBarId2 = getViewIdAt(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.vocal_range_choice_name);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("G#3")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vocal_range_root);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                // The width keeps a 41:769 ratio to the height: a 769 px bar is 41 px wide, and a
                // 400 px bar is 21 px after integer division.
                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamSop = new LinearLayout.LayoutParams(barWidth, barHeight);
                // The top margin is the upper row's center in vocal_range_root coordinates.
                lparamSop.setMargins(0, top3, 0, 0);
                findViewById(R.id.sopBarBot).setLayoutParams(lparamSop);
                findViewById(R.id.sopBarBot).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("C#6")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vocal_range_root);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int noteBarId2 = getViewIdAt(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.vocal_range_choice_name);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("F3")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vocal_range_root);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamSoLa = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamSoLa.setMargins(0, top3, 0, 0);
                findViewById(R.id.soLaBar).setLayoutParams(lparamSoLa);
                findViewById(R.id.soLaBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("A5")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vocal_range_root);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int noteBarId2 = getViewIdAt(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.vocal_range_choice_name);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("C#3")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vocal_range_root);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamLaDo = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamLaDo.setMargins(0, top3, 0, 0);
                findViewById(R.id.laDoBar).setLayoutParams(lparamLaDo);
                findViewById(R.id.laDoBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("E5")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vocal_range_root);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                int j;
                for (j = 0; j < noteCount; j++) {
                    int noteBarId2 = getViewIdAt(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.vocal_range_choice_name);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("G#2")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vocal_range_root);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }
                if (j >= noteCount) {
                    int n = dispatchCounter + 53;
                    dispatchState = n % 128;
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamMiSi = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamMiSi.setMargins(0, top3, 0, 0);
                findViewById(R.id.miSiBar).setLayoutParams(lparamMiSi);
                findViewById(R.id.miSiBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("C#5")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vocal_range_root);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int n = dispatchState + 41;
                    dispatchCounter = n % 128;
                    if (n % 2 != 0) {
                        ((TextView) findViewById(getViewIdAt(j)).findViewById(R.id.vocal_range_choice_name)).getText()
                                .toString().equals("F2");
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int noteBarId2 = getViewIdAt(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.vocal_range_choice_name);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("F2")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vocal_range_root);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamFaSoL = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamFaSoL.setMargins(0, top3, 0, 0);
                findViewById(R.id.soLaBotBar).setLayoutParams(lparamFaSoL);
                findViewById(R.id.soLaBotBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("G#4")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vocal_range_root);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int noteBarId2 = getViewIdAt(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.vocal_range_choice_name);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("C2")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vocal_range_root);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamSolB = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamSolB.setMargins(0, top3, 0, 0);
                findViewById(R.id.solBBar).setLayoutParams(lparamSolB);
                findViewById(R.id.solBBar).setVisibility(View.INVISIBLE);
            }
        }
    }


    private volatile boolean isRecording = false;
    /**
     * Copied from the recording task when it is created and passed to the native setup call.
     */
    private int sampleRate = -1;
    private int channelConfig = -1;
    private long lastTickMillis = 0L;

    private int noteIconSize;

    private boolean labelsVisible = false;
    private int selectedIndex = 0;

    // Starts or stops the vocal range recording task; args are the activity and the requested state.
    private static Object setRecordingState(Object[] objectArray) {
        try {
            VocalRangeActivity vocalRangeActivity = (VocalRangeActivity)objectArray[0];
            boolean isRecording = (Boolean)objectArray[1];
            int counter = dispatchCounter;
            int n = counter + 57;
            dispatchState = n % 128;
            if (n % 2 == 0) {
                throw null;
            }
            // Starting: a task that already FINISHED is stopped and dropped, a new one is created
            // if needed, and only a PENDING task is started. A call while a task is RUNNING
            // changes nothing.
            if (!(!isRecording)) {
                RecordAudioTask task = vocalRangeActivity.recordTask;
                if (task != null) {
                    counter += 69;
                    dispatchState = counter % 128;
                    if (task.getStatus() == AsyncTask.Status.FINISHED) {
                        int finishedCounter = dispatchCounter + 17;
                        dispatchState = finishedCounter % 128;
                        int parity = finishedCounter % 2;
                        vocalRangeActivity.recordTask.stopRecording(false);
                        vocalRangeActivity.recordTask = null;
                    }
                }
                if (vocalRangeActivity.recordTask == null) {
                    MainApplication mainApplication = (MainApplication)vocalRangeActivity.getApplication();
                    // Created in VOCAL_RANGE exercise mode with the DEFAULT phonation type; its
                    // audio format is copied for the native call below.
                    vocalRangeActivity.recordTask = new RecordAudioTask(vocalRangeActivity, null, PlaybackConstants.ExerciseMode.VOCAL_RANGE.value, PlaybackConstants.PhonationType.DEFAULT.value);
                    vocalRangeActivity.sampleRate = vocalRangeActivity.recordTask.sampleRate;
                    vocalRangeActivity.channelConfig = vocalRangeActivity.recordTask.channelConfig;
                }
                if (vocalRangeActivity.recordTask.getStatus() == AsyncTask.Status.PENDING) {
                    vocalRangeActivity.findViewById(R.id.processingSpinner).setVisibility(View.VISIBLE);
                    try {
                        Object[] logArgs = {"VocalRangeActivity", "start new raTask"};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                                    KeyEvent.getMaxKeyCode() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    }
                    catch (Throwable throwable) {
                        Throwable throwable2 = throwable.getCause();
                        if (throwable2 == null) throw throwable;
                        throw throwable2;
                    }
                    // The native setup call gets the key from NoteUtil, a decoded 30-character
                    // string and the task's sample rate and channel configuration before the task
                    // starts.
                    String string = NoteUtil.getKey();
                    RecordAudioTask recordAudioTask = vocalRangeActivity.recordTask;
                    Object[] decoded = new Object[1];
                    decode(new int[]{-1315183609, 1917767597, -402419850, 1281363324, 1282229579, 597528152, 1320380800, 1349991719, 1263495728, -1848917082, 1629028555, -398374684, -1222419302, 290006597, 1671165157, -1282970852}, (int)TypedValue.complexToFraction((int)0, (float)0.0f, (float)0.0f) + 30, decoded);
                    String string2 = ((String) decoded[0]).intern();
                    vocalRangeActivity.ertuio(string, string2, recordAudioTask.sampleRate, recordAudioTask.channelConfig);
                    vocalRangeActivity.isRecording = true;
                    // An AsyncTask can be executed only once, which is why a FINISHED task is
                    // replaced above instead of restarted.
                    vocalRangeActivity.recordTask.execute(new Void[0]);
                    int endCounter = dispatchState + 29;
                    dispatchCounter = endCounter % 128;
                    if (endCounter % 2 != 0) {
                        int trap = 32 / 0;
                    }
                    return null;
                }
                return null;
            }
            try {
                Object[] logArgs = {"VocalRangeActivity", "stop raTask"};
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                            (char) (19371 - Color.alpha(0)), TextUtils.getOffsetAfter("", 0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            }
            catch (Throwable throwable) {
                Throwable throwable2 = throwable.getCause();
                if (throwable2 == null) throw throwable;
                throw throwable2;
            }
            // Stopping hides the spinner, fades the lamp through updatePitchIndicator(0) and drops
            // the task, after which onAnalysisUpdate ignores further results.
            vocalRangeActivity.findViewById(R.id.processingSpinner).setVisibility(View.INVISIBLE);
            vocalRangeActivity.updatePitchIndicator((float)0.0f);
            if (vocalRangeActivity.recordTask != null) {
                vocalRangeActivity.isRecording = false;
                vocalRangeActivity.recordTask.stopRecording(true);
                vocalRangeActivity.recordTask = null;
                int n2 = dispatchState + 17;
                dispatchCounter = n2 % 128;
                int n3 = n2 % 2;
            }
            return null;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }



    private int scrollOffset;
    private int currentTabIndex = -1;
    /**
     * The last state passed to setCurrentlySinging; that method acts only when the state changes.
     */
    private boolean isSinging;
    private int lastIndicator = 0;
    static int sequenceStateA = 0;
    static int sequenceStateB = 1;

    /**
     * Type 1 places the indicator for answeredNote, type 2 the highest note and type 3 the
     * lowest note. Any other type changes nothing. Notes below the threshold return early and
     * leave the indicator where it was.
     */
    private void showAnsweredNoteIndication(int i) {
        try {
            int unused = 2 % 2;
            String s = new StringBuilder().append("showAnsweredNoteIndicationForType:").append(i).toString();
            // Logs through a reflectively loaded logger whose method is cached
            try {
                Object[] logArgs = {"VocalRangeActivity", s};
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 7,
                            (char) (19370 - ImageFormat.getBitsPerPixel(0)), 48 - AndroidCharacter.getMirror('0')))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int rowId;
            int indicatorId;
            // Type 1 needs answeredNote above the threshold; the -1 from INTRODUCTION returns here
            // before anything moves.
            if (i == 1) {
                int next = sequenceStateB + 101;
                sequenceStateA = next % 128;
                int offset;
                if (next % 2 != 0) {
                    offset = answeredNote;
                    if (offset < 19) {
                        return;
                    }
                } else {
                    offset = answeredNote;
                    if (offset < 24) {
                        return;
                    }
                }
                int base = this.noteCount;
                // getY receives noteCount - (note - 35). For example, noteCount 20 and note 40
                // give 20 - 5 = 15.
                offset -= 35;
                rowId = getViewIdAt(base - offset);
                indicatorId = 2131362171;
            } else if (i == 2) {
                if (vocalRange.highNote < 24) {
                    int next = sequenceStateA + 41;
                    sequenceStateB = next % 128;
                    if (next % 2 == 0) {
                        int crash = 34 / 0;
                    }
                    return;
                }
                rowId = getViewIdAt(this.noteCount - (vocalRange.highNote - 35));
                indicatorId = 2131362221;
            } else if (i == 3) {
                // With the empty-range low of 1000, this check passes, and row noteCount - 965 has
                // no entry, so getViewIdAt returns its fallback id. showHighLowKeysIndicators then
                // sets alpha 0, because highNote is -1.
                if (vocalRange.lowNote < 24) {
                    return;
                }
                rowId = getViewIdAt(this.noteCount - (vocalRange.lowNote - 35));
                indicatorId = 2131362281;
            } else {
                rowId = -1;
                indicatorId = 0;
            }
            // The top margin centers the indicator on the row. A row at top 400 that is 40 px
            // high, with a 30 px indicator, gives a margin of 405. Only the indicator's height is
            // taken from rect2.
            if (rowId != -1) {
                // Align the indicator vertically with the centre of the matching note row
                Rect rect = new Rect();
                findViewById(rowId).getDrawingRect(rect);
                ((ViewGroup) findViewById(R.id.vocal_range_root)).offsetDescendantRectToMyCoords(findViewById(rowId), rect);
                int top = rect.top;
                int halfHeight = rect.height() / 2;
                Rect rect2 = new Rect();
                findViewById(indicatorId).getDrawingRect(rect2);
                ((ViewGroup) findViewById(R.id.vocal_range_indicators)).offsetDescendantRectToMyCoords(findViewById(indicatorId), rect2);
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                params.setMargins(0, top + halfHeight - rect2.height() / 2, 0, 0);
                findViewById(indicatorId).setLayoutParams(params);
                findViewById(indicatorId).setVisibility(View.VISIBLE);
                // Placing the first-note indicator also plays that note once.
                if (i == 1) {
                    int next = sequenceStateB + 83;
                    sequenceStateA = next % 128;
                    if (next % 2 != 0) {
                        playNote(answeredNote);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    playNote(answeredNote);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Positions the highest and lowest indicators, then dims them to alpha 0.2 when both ends are
     * above 0, or sets alpha 0 otherwise. When low equals high, both are also made INVISIBLE.
     */
    private void showHighLowKeysIndicators() {
        try {
            int unused = 2 % 2;
            String s = new StringBuilder().append("showHighLowKeysIndicatorsWithAlpha:").append(0.2F).toString();
            try {
                Object[] logArgs = {"VocalRangeActivity", s};
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    float minVolume = AudioTrack.getMinVolume();
                    logMethod = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19371),
                            ViewConfiguration.getDoubleTapTimeout() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            showAnsweredNoteIndication(2);
            showAnsweredNoteIndication(3);
            if (vocalRange.lowNote > 0 && vocalRange.highNote > 0) {
                int next = sequenceStateB + 117;
                sequenceStateA = next % 128;
                if (next % 2 != 0) {
                    int lowest = vocalRange.lowNote;
                    int highest = vocalRange.highNote;
                    throw null;
                }
                if (vocalRange.lowNote == vocalRange.highNote) {
                    findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                }
                findViewById(R.id.vocal_range_high_indicator).setAlpha(0.2F);
                findViewById(R.id.vocal_range_low_indicator).setAlpha(0.2F);
                return;
            }
            findViewById(R.id.vocal_range_high_indicator).setAlpha(0.0F);
            findViewById(R.id.vocal_range_low_indicator).setAlpha(0.0F);
            int next = sequenceStateB + 117;
            sequenceStateA = next % 128;
            if (next % 2 != 0) {
                int crash = 16 / 0;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Acts only when the state changes. Starting shows the lower frame and, in the sweep, swaps
     * the next button for the tooltip. Stopping hides the lamp and the frame, shows the range
     * indicators in the sweep, offers next once the range spans more than 12 notes, and turns a
     * captured first note into its result page.
     */
    private void setCurrentlySinging(boolean singing) {
        try {
            int unused = 2 % 2;
            if (this.isSinging != singing) {
                if (singing) {
                    dispatch(new Object[]{this, Boolean.valueOf(true)}, 1107799450, -1107799447,
                            ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(20) + 139708003);
                    try {
                        Object[] logArgs = {"VocalRangeActivity", "isCurrentlySinging true"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(7
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19371),
                                    TextUtils.getTrimmedLength("")))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // 0 is View.VISIBLE; next is hidden only while it is showing, and the tooltip
                    // takes its place in FIRST mode.
                    if (stage == PlaybackConstants.Step.SINGING_LOW_END.value
                            && findViewById(R.id.vocal_range_next).getVisibility() == 0) {
                        setSecondaryVisibility(true);
                        findViewById(R.id.vocal_range_next).setVisibility(View.GONE);
                        if (stage == PlaybackConstants.Step.SINGING_LOW_RESULT.value) {
                            int next = sequenceStateB + 73;
                            sequenceStateA = next % 128;
                            int parity = next % 2;
                            if (findViewById(R.id.vocal_range_next).getVisibility() == 8) {
                                setSecondaryVisibility(false);
                                findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    try {
                        Object[] logArgs = {"VocalRangeActivity", "isCurrentlySinging false"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            int index = TextUtils.lastIndexOf("", '0') + 8;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            logMethod = ((Class) ReflectionCache.loadClass(index,
                                    (char) (19370
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    ViewConfiguration.getTapTimeout() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // onRecordingCancelled only steps its counters; singing stopping does not stop
                    // the recording task.
                    onRecordingCancelled();
                    if (findViewById(R.id.vocal_range_sing_lamp).getVisibility() == 0) {
                        int next = sequenceStateA + 89;
                        sequenceStateB = next % 128;
                        int parity = next % 2;
                        findViewById(R.id.vocal_range_sing_lamp).clearAnimation();
                        findViewById(R.id.vocal_range_sing_lamp).startAnimation(fadeOutAnimation);
                        findViewById(R.id.vocal_range_sing_lamp).setVisibility(View.INVISIBLE);
                    }
                    String s = new StringBuilder().append("isCurrentlySinging stage:")
                            .append(stage).toString();
                    try {
                        Object[] logArgs = {"VocalRangeActivity", s};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int index = 8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            char key = (char) (MotionEvent.axisFromString("") + 19372);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            logMethod = ((Class) ReflectionCache.loadClass(index, key,
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (stage == PlaybackConstants.Step.SINGING_LOW_END.value) {
                        showHighLowKeysIndicators();
                        // The test is strict: low 48 and high 61 (13 apart) show next, while high
                        // 60 does not.
                        if (vocalRange.highNote - vocalRange.lowNote > 12) {
                            setSecondaryVisibility(false);
                            findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
                        }
                    }
                    dispatch(new Object[]{this, Boolean.valueOf(false)}, 1107799450, -1107799447,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20)
                            + 139708003);
                    // This is the only shown path from WAITING_TO_END to the first-note result
                    // page.
                    if (stage == PlaybackConstants.Step.SINGING_FIRST_NOTE_WAITING_TO_END.value) {
                        int next = sequenceStateB + 121;
                        sequenceStateA = next % 128;
                        int parity = next % 2;
                        setStage(PlaybackConstants.Step.SINGING_FIRST_NOTE_RESULT.value);
                        int after = sequenceStateA + 85;
                        sequenceStateB = after % 128;
                        int afterParity = after % 2;
                    }
                }
                // Stored last, so a throw before this line keeps the old value, and the next
                // callback tries the same change again.
                this.isSinging = singing;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }



    static int seedCounter;
    static int callCounter = 1;
    private int cachedValue;
    private int pendingValue;
    private int currentIndex = -1;
    private boolean isActive = false;

    // Switches the vocal range screen to the given stage. Log lines and note names go through
    // methods resolved by reflection and cached by key.
    public final void setStage(int params) {
        try {
            int i = 2 % 2;
            // INTRODUCTION shows the intro panel and next, hides every other step panel and
            // indicator, stops recording (case 7, false), empties the range to 1000 / -1, and
            // clears all highlighted rows.
            if (params == PlaybackConstants.Step.INTRODUCTION.value) {
                try {
                    Object[] os = {"VocalRangeActivity", "setStage INTRODUCTION"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass(8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (TextUtils.getOffsetAfter("", 0) + 19371), ViewConfiguration.getDoubleTapTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821021));
                findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_intro).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_first).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_first_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
                setSecondaryVisibility(false);
                dispatch(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821012));
                vocalRange.lowNote = 1000;
                vocalRange.highNote = -1;
                // answeredNote is cleared here, so a first-note result reached after INTRODUCTION
                // skips updateMarker until answeredNote is set above 0 again.
                answeredNote = -1;
                highlightNoteLines();
                dispatch(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                int next = seedCounter + 73;
                callCounter = next % 128;
                int parity = next % 2;
            } else if (params == PlaybackConstants.Step.WAITING_FOR_FIRST_NOTE.value) {
                try {
                    Object[] os = {"VocalRangeActivity", "setStage WAITING_FOR_FIRST_NOTE"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(Color.alpha(0) + 7, (char) (Drawable.resolveOpacity(0, 0) + 19371), android.os.Process.myPid() >> 22)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821022));
                findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_first).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_next).setVisibility(View.GONE);
                setSecondaryVisibility(true);
                findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                dispatch(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
            } else if (params == PlaybackConstants.Step.SINGING_FIRST_NOTE.value) {
                int next = callCounter + 69;
                seedCounter = next % 128;
                int parity = next % 2;
                try {
                    Object[] os = {"VocalRangeActivity", "setStage SINGING_FIRST_NOTE"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(MotionEvent.axisFromString("") + 8, (char) (Color.alpha(0) + 19371), Color.argb(0, 0, 0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821022));
                findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_first).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_next).setVisibility(View.GONE);
                dispatch(new Object[]{this, true}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                setSecondaryVisibility(true);
                findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                dispatch(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
            } else if (params == PlaybackConstants.Step.SINGING_FIRST_NOTE_WAITING_TO_END.value) {
                int next = callCounter + 65;
                seedCounter = next % 128;
                int parity = next % 2;
                try {
                    Object[] os = {"VocalRangeActivity", "setStage SINGING_FIRST_NOTE_WAITING_TO_END"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(6 - TextUtils.indexOf("", '0', 0), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19371), ViewConfiguration.getLongPressTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821022));
                findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_first).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_next).setVisibility(View.GONE);
                dispatch(new Object[]{this, true}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                setSecondaryVisibility(false);
                findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                dispatch(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
            } else if (params != PlaybackConstants.Step.SINGING_FIRST_NOTE_RESULT.value) {
                // The low-note wait switches to the sweep panel, hides all three indicators, keeps
                // recording on, and hides the lower frame until singing starts.
                if (params == PlaybackConstants.Step.WAITING_FOR_LOW.value) {
                    int next = callCounter + 51;
                    seedCounter = next % 128;
                    int parity = next % 2;
                    try {
                        Object[] os = {"VocalRangeActivity", "setStage WAITING_FOR_LOW"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(6 - android.os.Process.getGidForName(""), (char) (View.resolveSize(0, 0) + 19371), View.combineMeasuredStates(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821023));
                    findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_next).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_first_indicator).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                    setSecondaryVisibility(true);
                    findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                    dispatch(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    dispatch(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                } else if (params == PlaybackConstants.Step.SINGING_LOW_END.value) {
                    try {
                        Object[] os = {"VocalRangeActivity", "setStage SINGING_LOW_END"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(7 - TextUtils.indexOf("", ""), (char) (19370 - MotionEvent.axisFromString("")), ViewConfiguration.getJumpTapTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821023));
                    findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_low).setAlpha(1.0f);
                    findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_next).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_first_indicator).setVisibility(View.INVISIBLE);
                    setSecondaryVisibility(true);
                    findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                    dispatch(new Object[]{this, true}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821047));
                    showHighLowKeysIndicators();
                    // With the empty range 1000 / -1, this is false, and the retry button gets the
                    // other text.
                    if (vocalRange.highNote >= vocalRange.lowNote) {
                        ((Button) findViewById(R.id.vocal_range_again)).setText(getString(2131821049));
                    } else {
                        ((Button) findViewById(R.id.vocal_range_again)).setText(getString(2131821044));
                    }
                    dispatch(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                } else if (params == PlaybackConstants.Step.SINGING_LOW_RESULT.value) {
                    try {
                        Object[] os = {"VocalRangeActivity", "setStage SINGING_LOW_RESULT"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int size = View.MeasureSpec.getSize(0) + 7;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(size, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19372), (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821023));
                    findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low_result).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_first_indicator).setVisibility(View.INVISIBLE);
                    setSecondaryVisibility(false);
                    findViewById(R.id.vocal_range_again).setVisibility(View.VISIBLE);
                    dispatch(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    showHighLowKeysIndicators();
                    dispatch(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                    // The text is a label, a newline and "low <-> high", with both names from the
                    // helper cached under 1191691897; low 48 and high 60 put the names of those
                    // two notes around the arrow.
                    TextView view = (TextView) findViewById(R.id.vocal_range_low_result);
                    StringBuilder builder = new StringBuilder().append(getString(2131820682)).append("\n");
                    int lowNote = vocalRange.lowNote;
                    String lowName;
                    try {
                        Object[] os = {lowNote};
                        Object method = ReflectionCache.methodCache.get(1191691897);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (19371 - Drawable.resolveOpacity(0, 0)), ViewConfiguration.getPressedStateDuration() >> 16)).getMethod("setIconSize", int.class);
                            ReflectionCache.methodCache.put(1191691897, method);
                        }
                        lowName = (String) ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    StringBuilder rangeBuilder = builder.append(lowName).append(" <-> ");
                    int highNote = vocalRange.highNote;
                    String highName;
                    try {
                        Object[] os = {highNote};
                        Object method = ReflectionCache.methodCache.get(1191691897);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0) + 7, (char) (AndroidCharacter.getMirror('0') + 19323), android.os.Process.myTid() >> 22)).getMethod("setIconSize", int.class);
                            ReflectionCache.methodCache.put(1191691897, method);
                        }
                        highName = (String) ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    view.setText(rangeBuilder.append(highName).toString());
                    ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821045));
                    highlightNoteLines();
                    String vocalText = "setStage vocal" + vocalRange.lowNote + " " + vocalRange.highNote + " " + vocalRange.genderCode;
                    try {
                        Object[] os = {"VocalRangeActivity", vocalText};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7, (char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), ViewConfiguration.getScrollDefaultDelay() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // valueHolder and valueHolder.vocalRange are dereferenced here, so both must be non-null
                    // by the time this stage is reached.
                    String userVocalText = "setStage user vocal" + valueHolder.vocalRange.lowNote + " " + valueHolder.vocalRange.highNote + " " + valueHolder.vocalRange.genderCode;
                    try {
                        Object[] os = {"VocalRangeActivity", userVocalText};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int size = View.resolveSize(0, 0) + 7;
                            char key = (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.resolveClass(size, key, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else if (params == PlaybackConstants.Step.GENDER_SELECT.value) {
                    try {
                        Object[] os = {"VocalRangeActivity", "setStage GENDER_SELECT"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int size = TextUtils.indexOf("", "", 0) + 7;
                            char key = (char) (View.resolveSize(0, 0) + 19371);
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.resolveClass(size, key, length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((TextView) findViewById(R.id.vocal_range_male)).setTextColor(ContextCompat.getColorStateList(this, 2131100596));
                    ((TextView) findViewById(R.id.vocal_range_female)).setTextColor(ContextCompat.getColorStateList(this, 2131100596));
                    vocalRange.genderCode = PlaybackConstants.Gender.UNKNOW.genderId;
                    ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821024));
                    findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_gender).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_next).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_first_indicator).setVisibility(View.INVISIBLE);
                    setSecondaryVisibility(false);
                    dispatch(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    findViewById(R.id.vocal_range_again).setVisibility(View.VISIBLE);
                    showHighLowKeysIndicators();
                    ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821047));
                    if (vocalRange.highNote >= vocalRange.lowNote) {
                        int next = seedCounter + 11;
                        callCounter = next % 128;
                        if (next % 2 == 0) {
                            ((Button) findViewById(R.id.vocal_range_again)).setText(getString(2131821049));
                            throw null;
                        }
                        ((Button) findViewById(R.id.vocal_range_again)).setText(getString(2131821049));
                    } else {
                        ((Button) findViewById(R.id.vocal_range_again)).setText(getString(2131821044));
                    }
                    // An empty range (1000 > -1) shows N/A instead of note names.
                    if (vocalRange.lowNote <= vocalRange.highNote) {
                        TextView view = (TextView) findViewById(R.id.vocal_range_gender_range);
                        StringBuilder builder = new StringBuilder();
                        Object[] formatArgs = new Object[1];
                        StringBuilder rangeBuilder = new StringBuilder();
                        int lowNote = vocalRange.lowNote;
                        String lowName;
                        try {
                            Object[] os = {lowNote};
                            Object method = ReflectionCache.methodCache.get(1191691897);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7, (char) (19371 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), ViewConfiguration.getFadingEdgeLength() >> 16)).getMethod("setIconSize", int.class);
                                ReflectionCache.methodCache.put(1191691897, method);
                            }
                            lowName = (String) ((Method) method).invoke(null, os);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        StringBuilder lowBuilder = rangeBuilder.append(lowName).append(" <-> ");
                        int highNote = vocalRange.highNote;
                        String highName;
                        try {
                            Object[] os = {highNote};
                            Object method = ReflectionCache.methodCache.get(1191691897);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int size = 7 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                char key = (char) ((android.os.Process.myTid() >> 22) + 19371);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(size, key, 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))).getMethod("setIconSize", int.class);
                                ReflectionCache.methodCache.put(1191691897, method);
                            }
                            highName = (String) ((Method) method).invoke(null, os);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        formatArgs[0] = lowBuilder.append(highName).toString();
                        view.setText(builder.append(getString(2131821064, formatArgs)).append("\n\n").toString());
                    } else {
                        ((TextView) findViewById(R.id.vocal_range_gender_range)).setText(getString(2131821055) + " \nN/A\n\n");
                    }
                    dispatch(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                } else if (params == PlaybackConstants.Step.RESULT.value) {
                    try {
                        Object[] os = {"VocalRangeActivity", "setStage RESULT"};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int size = View.MeasureSpec.getMode(0) + 7;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.resolveClass(size, (char) (19372 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    VocalRange state = vocalRange;
                    state.setVocalRange(state.lowNote, state.highNote, state.genderCode);
                    String text = "getSingingType:" + vocalRange.singerType + ":vocal range:" + vocalRange.highNote + ":" + vocalRange.lowNote + ":" + vocalRange.lowNote + ":" + vocalRange.genderCode;
                    try {
                        Object[] os = {"VocalRangeActivity", text};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.resolveClass(8 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371), View.getDefaultSize(0, 0))).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, os);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    showHighLowKeysIndicators();
                    findViewById(R.id.vocal_range_female_high).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_female_middle).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_female_low).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_male_high).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_male_middle).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_male_low).setVisibility(View.VISIBLE);
                    if (vocalRange.singerType == PlaybackConstants.SingerType.MALE_LOW.typeId) {
                        ((ImageView) findViewById(R.id.vocal_range_male_low)).setImageAlpha(255);
                        ((TextView) findViewById(R.id.vocal_range_voice_type)).setText(vocalRange.getLabel(this));
                        ((TextView) findViewById(R.id.vocal_range_voice_type_range)).setText(vocalRange.getLabel(this) + "\n(G#4 - C2)");
                    } else if (vocalRange.singerType == PlaybackConstants.SingerType.MALE_MIDDLE.typeId) {
                        ((ImageView) findViewById(R.id.vocal_range_male_middle)).setImageAlpha(255);
                        ((TextView) findViewById(R.id.vocal_range_voice_type)).setText(vocalRange.getLabel(this));
                        ((TextView) findViewById(R.id.vocal_range_voice_type_range)).setText(vocalRange.getLabel(this) + "\n(B4 - D2)");
                    } else if (vocalRange.singerType == PlaybackConstants.SingerType.MALE_HIGH.typeId) {
                        ((ImageView) findViewById(R.id.vocal_range_male_high)).setImageAlpha(255);
                        ((TextView) findViewById(R.id.vocal_range_voice_type)).setText(vocalRange.getLabel(this));
                        ((TextView) findViewById(R.id.vocal_range_voice_type_range)).setText(vocalRange.getLabel(this) + "\n(E5 - G#2)");
                    } else if (vocalRange.singerType == PlaybackConstants.SingerType.FEMALE_LOW.typeId) {
                        ((ImageView) findViewById(R.id.vocal_range_female_low)).setImageAlpha(255);
                        ((TextView) findViewById(R.id.vocal_range_voice_type)).setText(vocalRange.getLabel(this));
                        ((TextView) findViewById(R.id.vocal_range_voice_type_range)).setText(vocalRange.getLabel(this) + "\n(A5 - C#3)");
                    } else if (vocalRange.singerType == PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId) {
                        ((ImageView) findViewById(R.id.vocal_range_female_middle)).setImageAlpha(255);
                        ((TextView) findViewById(R.id.vocal_range_voice_type)).setText(vocalRange.getLabel(this));
                        ((TextView) findViewById(R.id.vocal_range_voice_type_range)).setText(vocalRange.getLabel(this) + "\n(C#6 - F3)");
                    } else if (vocalRange.singerType == PlaybackConstants.SingerType.FEMALE_HIGH.typeId) {
                        ((ImageView) findViewById(R.id.vocal_range_female_high)).setImageAlpha(255);
                        ((TextView) findViewById(R.id.vocal_range_voice_type)).setText(vocalRange.getLabel(this));
                        ((TextView) findViewById(R.id.vocal_range_voice_type_range)).setText(vocalRange.getLabel(this) + "\n(E6 - G#3)");
                    }
                    // An empty range shows the two alternative strings instead of note names.
                    if (vocalRange.lowNote <= vocalRange.highNote) {
                        ((TextView) findViewById(R.id.vocal_range_result_title)).setText(getString(2131821060));
                        TextView view = (TextView) findViewById(R.id.vocal_range_result_range);
                        StringBuilder builder = new StringBuilder();
                        int lowNote = vocalRange.lowNote;
                        String lowName;
                        try {
                            Object[] os = {lowNote};
                            Object method = ReflectionCache.methodCache.get(1191691897);
                            if (method == null) {
                                int size = TextUtils.getOffsetAfter("", 0) + 7;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.resolveClass(size, (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19370), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)).getMethod("setIconSize", int.class);
                                ReflectionCache.methodCache.put(1191691897, method);
                            }
                            lowName = (String) ((Method) method).invoke(null, os);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        StringBuilder rangeBuilder = builder.append(lowName).append(" <-> ");
                        int highNote = vocalRange.highNote;
                        String highName;
                        try {
                            Object[] os = {highNote};
                            Object method = ReflectionCache.methodCache.get(1191691897);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(7 - View.resolveSizeAndState(0, 0, 0), (char) (AndroidCharacter.getMirror('0') + 19323), View.resolveSizeAndState(0, 0, 0))).getMethod("setIconSize", int.class);
                                ReflectionCache.methodCache.put(1191691897, method);
                            }
                            highName = (String) ((Method) method).invoke(null, os);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        view.setText(rangeBuilder.append(highName).toString());
                    } else {
                        ((TextView) findViewById(R.id.vocal_range_result_title)).setText(getString(2131820948));
                        ((TextView) findViewById(R.id.vocal_range_result_range)).setText(getString(2131820927));
                    }
                    findViewById(R.id.vocal_range_prompt).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_first_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                    findViewById(R.id.vocal_range_step_result).setVisibility(View.VISIBLE);
                    findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
                    setSecondaryVisibility(false);
                    findViewById(R.id.vocal_range_first_indicator).setVisibility(View.INVISIBLE);
                    findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                    // The next button's text follows the launch mode. FIRST also resizes it to 13
                    // × computeScale(); other modes keep the large size from case 4.
                    if (valueHolder.value == PlaybackConstants.LaunchMode.FIRST.value) {
                        int next = callCounter + 85;
                        seedCounter = next % 128;
                        int parity = next % 2;
                        ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821046));
                        Button button = (Button) findViewById(R.id.vocal_range_next);
                        // The size is 13 scaled by computeScale(); at a scale of 2.0 it is
                        // 26.0.
                        float f = computeScale() * 13.0F;
                        try {
                            Object[] os = new Object[2];
                            os[1] = f;
                            os[0] = button;
                            Object method = ReflectionCache.methodCache.get(1426878916);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("") + 7, (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("atn_", Button.class, float.class);
                                ReflectionCache.methodCache.put(1426878916, method);
                            }
                            ((Method) method).invoke(null, os);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else if (valueHolder.value == PlaybackConstants.LaunchMode.USER_ACTION.value) {
                        ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821047));
                    } else if (valueHolder.value == PlaybackConstants.LaunchMode.VOCAL_TRAINING_UPDATE.value) {
                        ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821051));
                    }
                    dispatch(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                    int next = callCounter + 125;
                    seedCounter = next % 128;
                    int parity = next % 2;
                }
            } else {
                int next = seedCounter + 11;
                callCounter = next % 128;
                int parity = next % 2;
                try {
                    Object[] os = {"VocalRangeActivity", "setStage SINGING_FIRST_NOTE_RESULT"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(7 - View.MeasureSpec.getSize(0), (char) (View.MeasureSpec.getMode(0) + 19371), -1 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((TextView) findViewById(R.id.vocal_range_prompt)).setText(getString(2131821022));
                findViewById(R.id.vocal_range_prompt).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_intro).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_first).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_first_result).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_step_low).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_low_result).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_gender).setVisibility(View.GONE);
                findViewById(R.id.vocal_range_step_result).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_next).setVisibility(View.VISIBLE);
                findViewById(R.id.vocal_range_high_indicator).setVisibility(View.INVISIBLE);
                findViewById(R.id.vocal_range_low_indicator).setVisibility(View.INVISIBLE);
                // updateMarker runs only after answeredNote has been set above 0; the -1 left by
                // INTRODUCTION skips it.
                if (answeredNote > 0) {
                    showAnsweredNoteIndication(1);
                }
                dispatch(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                setSecondaryVisibility(false);
                findViewById(R.id.vocal_range_again).setVisibility(View.GONE);
                dispatch(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                TextView view = (TextView) findViewById(R.id.vocal_range_first_note);
                Object[] formatArgs = new Object[1];
                // answeredNote is the value whose name is shown. noteName is kept as Object because
                // getString accepts any format argument.
                int note = answeredNote;
                // The name comes from the same one-int helper as the range texts, under key
                // 1191691897.
                Object noteName;
                try {
                    Object[] os = {note};
                    Object method = ReflectionCache.methodCache.get(1191691897);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 7, (char) (19371 - (android.os.Process.myTid() >> 22)), TextUtils.indexOf("", '0', 0, 0) + 1)).getMethod("setIconSize", int.class);
                        ReflectionCache.methodCache.put(1191691897, method);
                    }
                    noteName = ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                formatArgs[0] = noteName;
                view.setText(getString(2131821033, formatArgs));
                ((Button) findViewById(R.id.vocal_range_next)).setText(getString(2131821050));
                int after = seedCounter + 85;
                callCounter = after % 128;
                int afterParity = after % 2;
            }
            this.stage = params;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }



    private Future<?> skipDelay;

    private int setIconSize;


    private long lastUpdateMillis = 0;


    /**
     * Set by onTestFinished; onDestroy saves only when it is true.
     */
    private boolean testFinished = false;


    private int performOnCurrentTab = -1;
    private int bottomPoints = 0;

    /**
     * Pixel height of one note row, set through setSingleNoteLayoutHeight. While it is 0,
     * updateSelection ignores the fractional part of the pitch.
     */
    private float singleNoteLayoutHeight = 0.0f;



    int createTranslationAppearAnimator = 0;





    int topPoints = 0;

    /**
     * Returns bottomPoints of the given activity; setBottomPoints writes it.
     */
    static int getBottomPoints(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 103) % 128;
        int i3 = (i2 + 103) % 2;
        int i4 = vocalRangeActivity.bottomPoints;
        stateCounter = (setCardinalityValue + 115) % 128;
        if ((setCardinalityValue + 115) % 2 != 0) {
            int i5 = 27 / 0;
        }
        return i4;
    }

    static int stateCounter = 0;
    static int setCardinalityValue = 1;

    /**
     * Stores the row height that updateSelection multiplies by the fractional part of the pitch to
     * raise the frame.
     */
    static void setSingleNoteLayoutHeight(VocalRangeActivity vocalRangeActivity, float f) {
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 33) % 128;
        int i3 = (i2 + 33) % 2;
        vocalRangeActivity.singleNoteLayoutHeight = f;
        if (i3 == 0) {
            int i4 = 52 / 0;
        }
        setCardinalityValue = (i2 + 117) % 128;
        int i5 = (i2 + 117) % 2;
    }

    /**
     * Supplies the MIDI output that playNote sends its note-on messages to.
     */
    static void setSynthesizerOutput(VocalRangeActivity vocalRangeActivity, MidiOutput file) {
        int i = 2 % 2;
        int i2 = stateCounter + 81;
        int i3 = setCardinalityValue = i2 % 128;
        int i4 = i2 % 2;
        vocalRangeActivity.synthesizerOutput = file;
        int i5 = i3 + 93;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Runs renderBitmap (dispatch case 5) directly on the calling thread with this activity and f.
     */
    private void jitterDelayMs(float f) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Float.valueOf(f)}, 1123405157, -1123405152, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 1951013775);
    }

    /**
     * Writes bottomPoints, the value getBottomPoints returns.
     */
    static void setBottomPoints(VocalRangeActivity vocalRangeActivity, int i) {
        int i2 = 2 % 2;
        int i3 = stateCounter;
        setCardinalityValue = (i3 + 39) % 128;
        int i4 = (i3 + 39) % 2;
        vocalRangeActivity.bottomPoints = i;
        setCardinalityValue = (stateCounter + 69) % 128;
        int i5 = (stateCounter + 69) % 2;
    }

    /**
     * Returns whether the given permission is granted, through dispatch case 2.
     */
    private boolean isValidPerfMetric(String str) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Boolean) dispatch(new Object[]{this, str}, -360884782, 360884784, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getResources().getString(2131821053).substring(0, 2).length() - 1242153327);
    }


    /**
     * Starts (true) or stops (false) recording through dispatch case 7.
     */
    private void jitterDelayMs(boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
    }

    // Maps a position to its view id.
    private static int isValidPerfMetric(int i) {
        // Row ids are not in position order (0 → 2131362382, 1 → 2131362398, 9 → 2131362383), so a
        // row's id comes from this table rather than from arithmetic. Positions 0 to 58 each have
        // an id, position 5 among them by leaving the switch. Any other value, negative ones
        // included, gets 2131362463.
        int i1 = 2 % 2;
        int cardinalityValue = setCardinalityValue;
        int i2 = cardinalityValue + 1;
        int i3 = i2 % 128;
        stateCounter = i3;
        if (i2 % 2 != 0) {
            int i4 = 22 / 0;
        }
        switch (i) {
            case 0:
                return 2131362382;
            case 1:
                return 2131362398;
            case 2:
                return 2131362414;
            case 3:
                return 2131362430;
            case 4:
                return 2131362446;
            case 5:
                break;
            case 6:
                return 2131362464;
            case 7:
                return 2131362465;
            case 8:
                return 2131362466;
            case 9:
                return 2131362383;
            case 10: {
                i3 += 125;
                setCardinalityValue = i3 % 128;
                int i5 = i3 % 2;
                return 2131362384;
            }
            case 11:
                return 2131362385;
            case 12:
                return 2131362386;
            case 13:
                return 2131362387;
            case 14:
                return 2131362388;
            case 15:
                return 2131362389;
            case 16:
                return 2131362390;
            case 17:
                return 2131362391;
            case 18:
                return 2131362392;
            case 19:
                return 2131362399;
            case 20:
                return 2131362400;
            case 21:
                return 2131362401;
            case 22:
                return 2131362402;
            case 23:
                return 2131362403;
            case 24:
                return 2131362404;
            case 25:
                return 2131362405;
            case 26:
                return 2131362406;
            case 27:
                return 2131362407;
            case 28:
                return 2131362408;
            case 29:
                return 2131362415;
            case 30:
                return 2131362416;
            case 31:
                return 2131362417;
            case 32:
                return 2131362418;
            case 33:
                return 2131362419;
            case 34:
                return 2131362420;
            case 35:
                return 2131362421;
            case 36:
                return 2131362422;
            case 37:
                return 2131362423;
            case 38:
                return 2131362424;
            case 39:
                return 2131362431;
            case 40:
                return 2131362432;
            case 41:
                return 2131362433;
            case 42:
                return 2131362434;
            case 43:
                return 2131362435;
            case 44:
                return 2131362436;
            case 45:
                return 2131362437;
            case 46:
                return 2131362438;
            case 47:
                return 2131362439;
            case 48:
                return 2131362440;
            default:
                switch (i) {
                    case 49:
                        return 2131362447;
                    case 50:
                        return 2131362448;
                    case 51:
                        return 2131362449;
                    case 52:
                        return 2131362450;
                    case 53:
                        return 2131362451;
                    case 54:
                        return 2131362452;
                    case 55:
                        return 2131362453;
                    case 56:
                        return 2131362454;
                    case 57:
                        return 2131362455;
                    case 58:
                        return 2131362456;
                }
                return 2131362463;
        }
        cardinalityValue += 57;
        stateCounter = cardinalityValue % 128;
        if (cardinalityValue % 2 != 0) {
            throw null;
        }
        return 2131362462;
    }

    /**
     * Runs the native check, dispatch case 8.
     */
    public final void isValidPerfMetric() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, -413853598, 413853606, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getResources().getString(2131820702).substring(0, 3).length() + 222755087);
    }

    /**
     * Returns the synthesizer stored by setSynthesizer.
     */
    static Synthesizer getSynthesizer(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 33) % 128;
        int i3 = (i2 + 33) % 2;
        Synthesizer button = vocalRangeActivity.synthesizer;
        if (i3 == 0) {
            throw null;
        }
        setCardinalityValue = (i2 + 107) % 128;
        if ((i2 + 107) % 2 == 0) {
            int i4 = 56 / 0;
        }
        return button;
    }

    /**
     * Applies fonts and text sizes, dispatch case 4; density must already be set.
     */
    private void skipDelay() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 2071167175, -2071167171, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 13384702);
    }

    /**
     * Shows (true) or hides (false) the lower frame, dispatch case 3.
     */
    private void setIconSize(boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
    }

    /**
     * Stores l as lastNoteTimeSeconds through dispatch case 6.
     */
    static void dispatchLongValue(VocalRangeActivity vocalRangeActivity, long l) {
        dispatch(new Object[]{vocalRangeActivity, Long.valueOf(l)}, 984251647, -984251641, (int) System.currentTimeMillis());
    }

    /**
     * Returns valueHolder through dispatch case 0, the sum of -748654308 and 748654308.
     */
    static ValueHolder getValueHolder(VocalRangeActivity vocalRangeActivity) {
        return (ValueHolder) dispatch(new Object[]{vocalRangeActivity}, -748654308, 748654308, (int) System.currentTimeMillis());
    }

    /**
     * Returns noteCount through dispatch case 1.
     */
    static int readIntValue(VocalRangeActivity vocalRangeActivity) {
        return ((Integer) dispatch(new Object[]{vocalRangeActivity}, -1183921304, 1183921305, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Turns a row position into its view id through the table above; the row for note N is
     * noteCount - (N - 35).
     */
    static int getViewIdAt(int i) {
        int i2 = 2 % 2;
        int i3 = stateCounter + 53;
        setCardinalityValue = i3 % 128;
        int i4 = i3 % 2;
        int viewId = isValidPerfMetric(i);
        int i5 = stateCounter + 59;
        setCardinalityValue = i5 % 128;
        int i6 = i5 % 2;
        return viewId;
    }

    /**
     * Case 1 of dispatch: returns the activity's noteCount.
     */
    private static Object startTask(Object[] objArr) {
        VocalRangeActivity vocalRangeActivity = (VocalRangeActivity) objArr[0];
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 7) % 128;
        int i3 = (i2 + 7) % 2;
        // noteCount is returned boxed as an Integer.
        int i4 = vocalRangeActivity.noteCount;
        setCardinalityValue = (i2 + 55) % 128;
        if ((i2 + 55) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return Integer.valueOf(i4);
    }

    /**
     * Case 6 of dispatch: stores args[1], a time in seconds given as any Number, as
     * lastNoteTimeSeconds.
     */
    private static Object animateViews(Object[] objArr) {
        VocalRangeActivity vocalRangeActivity = (VocalRangeActivity) objArr[0];
        long longValue = ((Number) objArr[1]).longValue();
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 45) % 128;
        int i3 = (i2 + 45) % 2;
        vocalRangeActivity.lastNoteTimeSeconds = longValue;
        if (i3 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Default case of dispatch: returns valueHolder, which is null until onCreate has parsed the
     * extra.
     */
    private static Object handleCurrentTab(Object[] objArr) {
        VocalRangeActivity vocalRangeActivity = (VocalRangeActivity) objArr[0];
        int i = 2 % 2;
        int i2 = setCardinalityValue;
        stateCounter = (i2 + 61) % 128;
        int i3 = (i2 + 61) % 2;
        ValueHolder valueHolder2 = vocalRangeActivity.valueHolder;
        setCardinalityValue = (stateCounter + 101) % 128;
        if ((stateCounter + 101) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return valueHolder2;
    }

    /**
     * Writes topPoints, the value getTopPoints returns.
     */
    static void setTopPoints(VocalRangeActivity vocalRangeActivity, int i) {
        int i2 = 2 % 2;
        int i3 = stateCounter;
        setCardinalityValue = (i3 + 1) % 128;
        int i4 = (i3 + 1) % 2;
        vocalRangeActivity.topPoints = i;
        setCardinalityValue = (stateCounter + 99) % 128;
        int i5 = (stateCounter + 99) % 2;
    }

    /**
     * Replaces the activity's VocalRange; later stages and saveProgress use the new object.
     */
    static void setCurrentRange(VocalRangeActivity vocalRangeActivity, VocalRange vocalRange) {
        int i = 2 % 2;
        int i2 = setCardinalityValue + 23;
        int i3 = i2 % 128;
        stateCounter = i3;
        int i4 = i2 % 2;
        vocalRangeActivity.vocalRange = vocalRange;
        if (i4 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        i3 += 51;
        setCardinalityValue = i3 % 128;
        if (i3 % 2 == 0) {
            int i5 = 63 / 0;
        }
    }

    /**
     * Returns answeredNote, which is the first accepted note or -1. The retry button uses it to
     * seed the range again.
     */
    static int capturedLowValue(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = setCardinalityValue;
        stateCounter = (i2 + 99) % 128;
        int i3 = (i2 + 99) % 2;
        int i4 = vocalRangeActivity.answeredNote;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return i4;
    }

    /**
     * Returns the VocalRange that the stages and saveProgress work on.
     */
    static VocalRange getCurrentRange(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = setCardinalityValue;
        stateCounter = (i2 + 35) % 128;
        int i3 = (i2 + 35) % 2;
        VocalRange setimagestate = vocalRangeActivity.vocalRange;
        stateCounter = (setCardinalityValue + 117) % 128;
        int i4 = (setCardinalityValue + 117) % 2;
        return setimagestate;
    }

    static int getTopPoints(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = setCardinalityValue + 95;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = vocalRangeActivity.topPoints;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return i4;
    }

    /**
     * Returns the row height stored by setSingleNoteLayoutHeight.
     */
    static float getSingleNoteLayoutHeight(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        stateCounter = (setCardinalityValue + 37) % 128;
        int i2 = (setCardinalityValue + 37) % 2;
        float f = vocalRangeActivity.singleNoteLayoutHeight;
        setCardinalityValue = (stateCounter + 97) % 128;
        if ((stateCounter + 97) % 2 == 0) {
            int i3 = 60 / 0;
        }
        return f;
    }

    /**
     * Marks the test finished, so onDestroy saves the range.
     */
    static void setTestFinished(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        stateCounter = (setCardinalityValue + 55) % 128;
        int i2 = (setCardinalityValue + 55) % 2;
        vocalRangeActivity.onTestFinished();
        int i3 = stateCounter + 121;
        setCardinalityValue = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }



    /**
     * Both native methods need the app's native library to be loaded. checkNativeAccess catches
     * the UnsatisfiedLinkError from this one, and setRecordingState calls ertuio before starting
     * the task.
     */
    public native void hellologvocalrange(String p0);

    public native void ertuio(String p0, String p1, int p2, int p3);


    static int sequenceBase;

    /**
     * Hides the lower frame through dispatch case 3 with false; both branches make the same call.
     */
    static void dispatchToggleOff(VocalRangeActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = sequenceStep + 45;
            sequenceBase = i1 % 128;
            if (i1 % 2 != 0) {
                dispatch(new Object[]{activity, Boolean.valueOf(false)}, 1107799450, -1107799447,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
            } else {
                dispatch(new Object[]{activity, Boolean.valueOf(false)}, 1107799450, -1107799447,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only steps the counters; setCurrentlySinging calls it when singing stops.
     */
    @Override
    public final void onRecordingCancelled() {
        int i = 2 % 2;
        int i2 = sequenceBase + 93;
        sequenceStep = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", so the compiler
        // sees the method end.
        throw (T) thrown;
    }

    /**
     * Gives the static callSuperOnBackPressed a way to reach Activity.onBackPressed, which static
     * code cannot call through super.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    // ---- members the slices call under these names ----

    static void setSynthesizer(VocalRangeActivity vocalRangeActivity, Synthesizer synthesizer) {
        // Stored for getSynthesizer only; playNote sends through synthesizerOutput instead.
        vocalRangeActivity.synthesizer = synthesizer;
    }

    /** The test reached its end: the measured range is saved when the screen closes. */
    final void onTestFinished() {
        testFinished = true;
    }

    /** The screen whose range is saved on destroy: this one once the test has finished. */
    static VocalRangeActivity saveTargetOf(VocalRangeActivity vocalRangeActivity) {
        return vocalRangeActivity.testFinished ? vocalRangeActivity : null;
    }

    /** Starts a new note window, so the next sweep is not judged with the notes sung before. */
    private void resetCapture() {
        // Clearing the time as well lets the next note start a new window however little time has
        // passed.
        recentNotes.clear();
        lastNoteTimeSeconds = 0L;
    }

    /**
     * Resets the gender to the UNKNOW id from PlaybackConstants; the retry button calls it after
     * resetting the gender page.
     */
    static void onGenderCleared(VocalRangeActivity vocalRangeActivity) {
        vocalRangeActivity.vocalRange.genderCode = PlaybackConstants.Gender.UNKNOW.genderId;
    }
}

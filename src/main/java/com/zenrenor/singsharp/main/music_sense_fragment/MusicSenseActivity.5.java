package com.zenrenor.singsharp.main.music_sense_fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import common.AnswerRecord;
import common.StackAnimator;
import common.ActivityCallbacks;
import common.SlideController;
import common.SlideScrollListener;
import common.SlideStartListener;
import common.QuestionPager;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ChannelGroup;
import o.ShaderConfig;

/**
 * Screen that steps through the Music Sense questions, moves the progress slider, scores the
 * answers and hands results to the application.
 */
public class MusicSenseActivity extends FragmentActivity implements ActivityCallbacks {
    private MediaPlayer mediaPlayer;
    private WritableArray answerArray;
    private boolean answered;
    public boolean active;
    private float scrollOffset = 0.0f;
    private int response;
    private float panelHeight;
    /**
     * Shared by all instances; every update takes the other counter plus a constant, modulo 128,
     * so both stay in 0..127 and their parity picks some branches below.
     */
    static int sequenceState;
    static int sequenceBase = 1;
    private SlideController slideController;
    private final List<Fragment> fragments = new ArrayList<>();
    private QuestionPager questionPager;
    private Long lastTimestamp;

    // Music Sense 专用字段
    ArrayList<ShaderConfig> questions;
    private ArrayList<Integer> correctAnswers;
    /**
     * Stays null until the last question sends a progress report; reportResult only adds a
     * "progress" entry once it is set.
     */
    private WritableMap resultMap;
    private StackAnimator stackAnimator;

    /**
     * Expects the activity at index 0 and always returns null. It advances one question, or shows
     * the score screen after the last one.
     */
    private static Object nextQuestion(Object[] objArr) {
        try {
            MusicSenseActivity musicsenseActivity = (MusicSenseActivity) objArr[0];
            int i = 2 % 2;
            StringBuilder sb = new StringBuilder("nextQusetion called:");
            sb.append(musicsenseActivity.questionPager.getCurrentItem());
            String sb2 = sb.toString();
            Object[] objArr2 = {"MusicSenseActivity", sb2};
            try {
                // Every jitterDelayMs lookup uses this same key, so all four call sites share one
                // cached Method after the first resolve.
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    int i1 = TextUtils.getCapsMode("", 0, 0) + 7;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) ReflectionCache.resolveClass(i1, (char) (19371 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)), 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, objArr2);
            } catch (Throwable th) {
                // Reflection wraps the callee's exception; rethrowing the cause lets the original
                // exception reach the outer handler instead of the wrapper.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            SlideController slideController = musicsenseActivity.slideController;
            // A new animator is built on every call. It moves the triangle stepOffset past its
            // current x over 500 ms.
            slideController.translationAnimator = ObjectAnimator.ofFloat(slideController.findViewById(R.id.triangle), "translationX", new float[]{slideController.findViewById(R.id.triangle).getX() + slideController.stepOffset});
            slideController.translationAnimator.setDuration(500L);
            if (slideController.scrollStep < slideController.totalSteps - 1) {
                int i2 = sequenceBase + 13;
                sequenceState = i2 % 128;
                // The triangle moves on its own only while animationSteps is under the limit: 5
                // when sequenceBase + 13 is odd, 2 when even (sequenceBase 1 gives 14, so the
                // limit is 2).
                if (i2 % 2 != 0 ? slideController.animationSteps < 5 : slideController.animationSteps < 2) {
                    slideController.translationAnimator.start();
                    slideController.translationAnimator.addListener(new SlideStartListener(slideController));
                    slideController.findViewById(R.id.triangle).setX(slideController.findViewById(R.id.triangle).getX());
                    slideController.animationSteps++;
                } else if (slideController.scrollStep < slideController.totalSteps - 3) {
                    ObjectAnimator ofInt = ObjectAnimator.ofInt(slideController.findViewById(2131362089), "scrollX", new int[]{(int) (slideController.findViewById(2131362089).getScrollX() + slideController.itemWidth * 50.0f * slideController.scrollFactor)});
                    ofInt.setDuration(500L);
                    ofInt.start();
                    ofInt.addListener(new SlideScrollListener(slideController));
                    slideController.scrollStep++;
                    slideController.findViewById(2131362090).setVisibility(0);
                } else if (slideController.scrollStep < slideController.totalSteps - 1) {
                    slideController.translationAnimator.start();
                    slideController.translationAnimator.addListener(new SlideStartListener(slideController));
                    slideController.findViewById(R.id.triangle).setX(slideController.findViewById(R.id.triangle).getX());
                    slideController.animationSteps++;
                }
            }
            if (musicsenseActivity.questionPager.getCurrentItem() < musicsenseActivity.questions.size() - 1) {
                musicsenseActivity.questionPager.setCurrentItem(musicsenseActivity.questionPager.getCurrentItem() + 1);
                // Read after setCurrentItem, so both values belong to the question just shown.
                ChannelGroup[] channelGroups = musicsenseActivity.questions.get(musicsenseActivity.questionPager.getCurrentItem()).channelGroups;
                AnswerRecord answerRecord = musicsenseActivity.questions.get(musicsenseActivity.questionPager.getCurrentItem()).answerRecord;
                boolean canContinue;
                try {
                    Method method2 = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1106225692));
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.resolveClass(7 - TextUtils.indexOf("", "", 0, 0), (char) (19371 - TextUtils.getOffsetBefore("", 0)), ViewConfiguration.getKeyRepeatDelay() >> 16)).getMethod("isValidPerfMetric", new Class[]{ChannelGroup[].class, AnswerRecord.class});
                        ReflectionCache.methodCache.put(Integer.valueOf(1106225692), method2);
                    }
                    canContinue = (Boolean) method2.invoke(null, new Object[]{channelGroups, answerRecord});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The button stays hidden unless isValidPerfMetric allows it. When shown, it gets
                // a fresh click listener for this question.
                if (!canContinue) {
                    musicsenseActivity.findViewById(2131362214).setVisibility(4);
                } else {
                    musicsenseActivity.findViewById(2131362214).setVisibility(0);
                    musicsenseActivity.findViewById(2131362214).setOnClickListener(new MusicSenseActivity$10(musicsenseActivity));
                }
                return null;
            }
            try {
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(7 - Color.green(0), (char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), -1 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, new Object[]{"MusicSenseActivity", "All questions finished"});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            musicsenseActivity.findViewById(2131362214).setVisibility(4);
            // Only the first question's flags choose the report. primaryProgress sends a progress
            // report and otherwise progressData decides on an update. With neither set, nothing is
            // sent and resultMap is left as it was.
            if (musicsenseActivity.questions.get(0).primaryProgress) {
                int i2 = sequenceBase + 37;
                sequenceState = i2 % 128;
                i2 %= 2;
                WritableMap createMap = Arguments.createMap();
                createMap.putInt("type", PlaybackConstants.ActivityType.MUSIC_SENSE.code);
                createMap.putArray("data", musicsenseActivity.answerArray);
                // The copy is taken before sending, so resultMap holds its own map apart from the
                // one passed to the application.
                musicsenseActivity.resultMap = createMap.copy();
                ((MainApplication) musicsenseActivity.getApplicationContext()).sendProgress(createMap);
            } else if (musicsenseActivity.questions.get(0).progressData != null) {
                int i3 = sequenceState + 125;
                sequenceBase = i3 % 128;
                i3 %= 2;
                WritableMap createMap2 = Arguments.createMap();
                createMap2.putInt("type", PlaybackConstants.ActivityType.MUSIC_SENSE.code);
                createMap2.putArray("data", musicsenseActivity.answerArray);
                musicsenseActivity.resultMap = createMap2.copy();
                ((MainApplication) musicsenseActivity.getApplicationContext()).sendProgressUpdate(createMap2);
                int i4 = sequenceBase + 81;
                sequenceState = i4 % 128;
                i4 %= 2;
            }
            // Shows the result view and lets the slider scroll freely again.
            musicsenseActivity.findViewById(2131362022).setVisibility(0);
            musicsenseActivity.findViewById(2131362363).setVisibility(4);
            musicsenseActivity.slideController.setScrollable(true);
            int[] iArr = new int[2];
            musicsenseActivity.findViewById(2131362360).getLocationOnScreen(iArr);
            String str = "location:" + iArr[0] + "y:" + iArr[1];
            try {
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    int i2 = 6 - TextUtils.indexOf("", '0', 0);
                    char c = (char) (Color.green(0) + 19371);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionCache.resolveClass(i2, c, (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, new Object[]{"MusicSenseActivity", str});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The panel gets a quarter of panelHeight and the view below slides down by half of
            // that. A panelHeight of 800 gives a 200 px panel and a 100 px shift.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) (musicsenseActivity.panelHeight / 4.0f));
            musicsenseActivity.findViewById(2131362780).setLayoutParams(layoutParams);
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(musicsenseActivity.findViewById(2131362360), "translationY", new float[]{(float) ((int) ((musicsenseActivity.panelHeight / 4.0f) / 2.0f))});
            ofFloat.setDuration(500L);
            ofFloat.start();
            ofFloat.addListener(new MusicSenseActivity$14(musicsenseActivity));
            float f = 0.0f;
            // Counts entries above zero as correct; the count is always a whole number.
            for (int i5 = 0; i5 < musicsenseActivity.correctAnswers.size(); i5++) {
                if (musicsenseActivity.correctAnswers.get(i5).intValue() > 0) {
                    int i4 = sequenceBase + 11;
                    sequenceState = i4 % 128;
                    i4 %= 2;
                    f += 1.0f;
                }
            }
            // Random picks below throw if a chosen array is empty.
            String[] stringArray = musicsenseActivity.getResources().getStringArray(2130903042);
            String[] stringArray2 = musicsenseActivity.getResources().getStringArray(2130903043);
            String[] stringArray3 = musicsenseActivity.getResources().getStringArray(2130903044);
            String[] stringArray4 = musicsenseActivity.getResources().getStringArray(2130903045);
            String[] stringArray5 = musicsenseActivity.getResources().getStringArray(2130903046);
            String[] stringArray6 = musicsenseActivity.getResources().getStringArray(2130903047);
            String[] stringArray7 = musicsenseActivity.getResources().getStringArray(2130903048);
            // picks the result text for the share of correct answers out of five
            scoreText:
            {
                if (f == 0.0f) {
                    ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray[new Random().nextInt(stringArray.length)]);
                    break scoreText;
                }
                if (f > 0.0f) {
                    int i3 = sequenceState + 57;
                    sequenceBase = i3 % 128;
                    i3 %= 2;
                    if (f / 5.0 < 0.2d) {
                        ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray2[new Random().nextInt(stringArray2.length)]);
                        break scoreText;
                    }
                }
                // The denominator is fixed at 5, not the number of answers. One correct gives
                // exactly 0.2 (third array), two gives 0.4 (fourth), three and four both use the
                // fifth, and five uses the sixth. Above five, none of these set the text.
                double d = f / 5.0;
                if (d >= 0.2d) {
                    int i3 = sequenceBase + 41;
                    sequenceState = i3 % 128;
                    if (i3 % 2 != 0) {
                        i3 = 57 / 0;
                    }
                    if (d < 0.4d) {
                        ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray3[new Random().nextInt(stringArray3.length)]);
                        break scoreText;
                    }
                }
                if (d >= 0.4d) {
                    int i3 = sequenceBase + 29;
                    sequenceState = i3 % 128;
                    if (i3 % 2 != 0) {
                        i3 = 30 / 0;
                    }
                    if (d < 0.6d) {
                        ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray4[new Random().nextInt(stringArray4.length)]);
                        break scoreText;
                    }
                }
                if (d >= 0.6d && d < 0.8d) {
                    ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray5[new Random().nextInt(stringArray5.length)]);
                } else if (d >= 0.8d && d < 1.0d) {
                    ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray5[new Random().nextInt(stringArray5.length)]);
                } else if (d == 1.0d) {
                    ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray6[new Random().nextInt(stringArray6.length)]);
                }
            }
            // Half of the time the score text is replaced by a line from the seventh array,
            // whatever the score.
            if (new Random().nextInt(2) == 1) {
                ((TextView) musicsenseActivity.findViewById(2131362564)).setText(stringArray7[new Random().nextInt(stringArray7.length)]);
            }
            String str2 = "score::" + f;
            try {
                Method method = (Method) ReflectionCache.methodCache.get(Integer.valueOf(1099811729));
                if (method == null) {
                    int i2 = 7 - ExpandableListView.getPackedPositionType(0L);
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.resolveClass(i2, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 19370), ViewConfiguration.getKeyRepeatTimeout() >> 16)).getMethod("jitterDelayMs", new Class[]{String.class, String.class});
                    ReflectionCache.methodCache.put(Integer.valueOf(1099811729), method);
                }
                method.invoke(null, new Object[]{"Musiuc", str2});
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            musicsenseActivity.findViewById(2131362564).setVisibility(0);
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends the exit result once, then always calls onResultReported. The interstitial flag comes
     * from the question list and the progress map only from an earlier nextQuestion report.
     */
    public final void reportResult() {
        int i = 2 % 2;
        try {
            if (this.resultMap == null) {
                WritableMap createMap = Arguments.createMap();
                if (this.questions.get(0).interstitial) {
                    int i2 = sequenceBase + 11;
                    sequenceState = i2 % 128;
                    i2 %= 2;
                    // When sequenceBase + 11 is odd, the flag is read from the second question.
                    // With a single question that read throws and is swallowed below, so no exit
                    // result is sent.
                    createMap.putBoolean("interstitial", (i2 != 0 ? this.questions.get(1) : this.questions.get(0)).interstitial);
                } else {
                    createMap.putBoolean("interstitial", false);
                }
                ((MainApplication) getApplicationContext()).sendExitResult(createMap);
            } else {
                WritableMap createMap2 = Arguments.createMap();
                if (this.questions.get(0).interstitial) {
                    createMap2.putBoolean("interstitial", this.questions.get(0).interstitial);
                } else {
                    createMap2.putBoolean("interstitial", false);
                }
                createMap2.putMap("progress", this.resultMap);
                ((MainApplication) getApplicationContext()).sendExitResult(createMap2);
                int i3 = sequenceBase + 11;
                sequenceState = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 4 % 5;
                }
            }
        } catch (Exception e) {
            // reporting errors are ignored; the follow-up below runs in any case
        }
        // Runs even when building or sending the result failed, including an empty question list.
        onResultReported(this);
    }

}

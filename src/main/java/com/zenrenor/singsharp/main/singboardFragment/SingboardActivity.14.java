package com.zenrenor.singsharp.main.singboardFragment;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import common.ActionButtonHandler;
import common.SingboardRenderer;
import common.HostCallback;
import o.TunerGLSurfaceView;
import common.TrackPlayer;
import o.ReflectionCache;
import o.MusicPlayer;
import o.NoteUtil;

/**
 * Activity that hosts the singboard. It serves as its own host callback and listens to the
 * renderer and the action buttons. Results are read from the renderer and the track player.
 */
public class SingboardActivity extends FragmentActivity implements HostCallback, SingboardRenderer.Listener, ActionButtonHandler.Listener {

    /**
     * Receives the new state as an int.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }

    private TrackPlayer trackPlayer;
    SingboardRenderer renderer;
    private int mode;
    Handler handler;
    MusicPlayer musicPlayer;
    /**
     * This starts at 0, so every bar size built from it is 0 until it is assigned.
     */
    private float barScale = 0.0f;
    float currentValue = 0.0f;
    boolean enabled = false;
    TunerGLSurfaceView tunerSurfaceView;
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;


    /**
     * These are shared by all instances. showResults updates both modulo 128, so they stay within
     * 0..127.
     */
    static int counter = 1;
    static int counter2 = 0;

    // Shows the result panel: note range, hit count, score and the accuracy bars.
    public final void showResults() {
        try {
            if (this.renderer != null) {
                // The mod 128 keeps counter within 0..127. The parity of the unreduced sum picks
                // the branch below, and both branches end the method when there are no notes.
                int counterValue = counter2 + 91;
                counter = counterValue % 128;
                if (counterValue % 2 == 0) {
                    int size = this.renderer.noteBuffers.size();
                    int trap = 68 / 0;
                    if (size <= 0) {
                        findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
                        updateControls(false, false);
                        return;
                    }
                } else if (this.renderer.noteBuffers.size() <= 0) {
                    findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
                    updateControls(false, false);
                    return;
                }
                // The result view and the five note bars are hidden first, so the fades below
                // start from nothing.
                findViewById(R.id.singboard_result).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_0).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_1).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_2).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_3).setVisibility(View.INVISIBLE);
                findViewById(R.id.note_bar_4).setVisibility(View.INVISIBLE);
                Throwable error;
                // Every reflective step below breaks out of this block on failure. One failing
                // call therefore skips all later layout, the score text and the animations, and
                // its error is thrown by the lines after the block.
                reflectionFailed: {
                    // Layout params for each bar come from a reflectively loaded factory, cached by key.
                    View target0 = findViewById(2131362684);
                    View source0 = findViewById(2131362684);
                    float scale0 = getBaseScale();
                    float barScale0 = this.barScale;
                    ViewGroup.LayoutParams params0;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale0 * barScale0;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source0;
                        // The factory method is cached under this key. The class is loaded and the
                        // method looked up only on a miss; otherwise the stored Method is reused.
                        // Arguments follow the signature order: the view, 30, 1.0f and the scaled
                        // bar size.
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 7,
                                    (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    Color.rgb(0, 0, 0) + 16777216))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        // This is a static call, hence the null receiver. A return value that is
                        // not a ViewGroup.LayoutParams fails the cast here and is handled like any
                        // other reflective failure.
                        params0 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target0.setLayoutParams(params0);
                    // This repeats the factory call above, once for each bar view. The target and
                    // the source are the same view.
                    View target1 = findViewById(2131362674);
                    View source1 = findViewById(2131362674);
                    float scale1 = getBaseScale();
                    float barScale1 = this.barScale;
                    ViewGroup.LayoutParams params1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale1 * barScale1;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source1;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 19372), TextUtils.indexOf("", '0', 0, 0) + 1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params1 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target1.setLayoutParams(params1);
                    View target2 = findViewById(2131362675);
                    View source2 = findViewById(2131362675);
                    float scale2 = getBaseScale();
                    float barScale2 = this.barScale;
                    ViewGroup.LayoutParams params2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale2 * barScale2;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source2;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetBefore("", 0),
                                    (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)),
                                    TextUtils.getTrimmedLength("")))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params2 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target2.setLayoutParams(params2);
                    View target3 = findViewById(2131362686);
                    View source3 = findViewById(2131362686);
                    float scale3 = getBaseScale();
                    float barScale3 = this.barScale;
                    ViewGroup.LayoutParams params3;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale3 * barScale3;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source3;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
                                    (char) (19371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    ViewConfiguration.getTapTimeout() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params3 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target3.setLayoutParams(params3);
                    View target4 = findViewById(2131362676);
                    View source4 = findViewById(2131362676);
                    float scale4 = getBaseScale();
                    float barScale4 = this.barScale;
                    ViewGroup.LayoutParams params4;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale4 * barScale4;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source4;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 7,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 19371),
                                    ViewConfiguration.getTapTimeout() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params4 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target4.setLayoutParams(params4);
                    View target5 = findViewById(2131362677);
                    View source5 = findViewById(2131362677);
                    float scale5 = getBaseScale();
                    float barScale5 = this.barScale;
                    ViewGroup.LayoutParams params5;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale5 * barScale5;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source5;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float length = PointF.length(0.0f, 0.0f);
                            method = ((Class) ReflectionCache.loadClass(8
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (19371 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)),
                                    ExpandableListView.getPackedPositionType(0L)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params5 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target5.setLayoutParams(params5);
                    View target6 = findViewById(2131362688);
                    View source6 = findViewById(2131362688);
                    float scale6 = getBaseScale();
                    float barScale6 = this.barScale;
                    ViewGroup.LayoutParams params6;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale6 * barScale6;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source6;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = 7 - TextUtils.indexOf("", "", 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (19372 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    ViewConfiguration.getDoubleTapTimeout() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params6 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target6.setLayoutParams(params6);
                    View target7 = findViewById(2131362678);
                    View source7 = findViewById(2131362678);
                    float scale7 = getBaseScale();
                    float barScale7 = this.barScale;
                    ViewGroup.LayoutParams params7;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale7 * barScale7;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source7;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (19371 - Color.alpha(0)), TextUtils.getOffsetBefore("", 0)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params7 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target7.setLayoutParams(params7);
                    View target8 = findViewById(2131362679);
                    View source8 = findViewById(2131362679);
                    float scale8 = getBaseScale();
                    float barScale8 = this.barScale;
                    ViewGroup.LayoutParams params8;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale8 * barScale8;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source8;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) ((ViewConfiguration.getTouchSlop() >> 8) + 19371),
                                    TextUtils.getOffsetAfter("", 0)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params8 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target8.setLayoutParams(params8);
                    View target9 = findViewById(2131362690);
                    View source9 = findViewById(2131362690);
                    float scale9 = getBaseScale();
                    float barScale9 = this.barScale;
                    ViewGroup.LayoutParams params9;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale9 * barScale9;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source9;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
                            char classKey = (char) (TextUtils.indexOf("", "", 0, 0) + 19371);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params9 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target9.setLayoutParams(params9);
                    View target10 = findViewById(2131362680);
                    View source10 = findViewById(2131362680);
                    float scale10 = getBaseScale();
                    float barScale10 = this.barScale;
                    ViewGroup.LayoutParams params10;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale10 * barScale10;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source10;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7,
                                    (char) (Color.argb(0, 0, 0, 0) + 19371),
                                    ExpandableListView.getPackedPositionChild(0L) + 1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params10 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target10.setLayoutParams(params10);
                    View target11 = findViewById(2131362681);
                    View source11 = findViewById(2131362681);
                    float scale11 = getBaseScale();
                    float barScale11 = this.barScale;
                    ViewGroup.LayoutParams params11;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale11 * barScale11;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source11;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                                    (char) (TextUtils.indexOf("", "") + 19371),
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params11 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target11.setLayoutParams(params11);
                    View target12 = findViewById(2131362692);
                    View source12 = findViewById(2131362692);
                    float scale12 = getBaseScale();
                    float barScale12 = this.barScale;
                    ViewGroup.LayoutParams params12;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale12 * barScale12;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source12;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = 6 - ExpandableListView.getPackedPositionChild(0L);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19371),
                                    ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params12 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target12.setLayoutParams(params12);
                    View target13 = findViewById(2131362682);
                    View source13 = findViewById(2131362682);
                    float scale13 = getBaseScale();
                    float barScale13 = this.barScale;
                    ViewGroup.LayoutParams params13;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale13 * barScale13;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source13;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = ExpandableListView.getPackedPositionType(0L) + 7;
                            char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 19372);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params13 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target13.setLayoutParams(params13);
                    View target14 = findViewById(2131362683);
                    View source14 = findViewById(2131362683);
                    float scale14 = getBaseScale();
                    float barScale14 = this.barScale;
                    ViewGroup.LayoutParams params14;
                    try {
                        Object[] args = new Object[4];
                        args[3] = scale14 * barScale14;
                        args[2] = 1.0f;
                        args[1] = 30;
                        args[0] = source14;
                        Object method = ReflectionCache.methodCache.get(-1296225332);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", "", 0) + 7;
                            char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1))
                                    .getMethod("atq_", View.class, int.class, float.class, float.class);
                            ReflectionCache.methodCache.put(-1296225332, method);
                        }
                        params14 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    target14.setLayoutParams(params14);
                    // These are hidden before their text is set and are faded in further down.
                    findViewById(R.id.singboard_grade).setVisibility(View.INVISIBLE);
                    findViewById(R.id.singboard_score).setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.singboard_score)).setText("" + NoteUtil.formatNote((int) (((double) this.trackPlayer.lowestNote) == 100000.0d ? 0.0f : this.trackPlayer.lowestNote)) + " - " + NoteUtil.formatNote((int) this.trackPlayer.highestNote));
                    // The sung count scales the final score by the share of notes that were sung.
                    int validPerfMetric = this.renderer.getSangCount();
                    String hitMessage = "getHitNoteBarPass:" + this.renderer.hitNoteBarPass;
                    try {
                        Object[] args = {"SingboardActivity", hitMessage};
                        // Each result line passes the tag and a labelled value to the method
                        // cached under this key. A failure here also aborts the panel, because
                        // these calls lie on the display path.
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 19371),
                                    -1 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String totalMessage = "getTotalNoteBarPass:" + this.renderer.totalNoteBarPass;
                    try {
                        Object[] args = {"SingboardActivity", totalMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                    (char) (19371 - Color.blue(0)), TextUtils.indexOf("", "")))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    float f;
                    // Hit passes are scaled to 130 per total and then clamped to 0..100. Example:
                    // 6 of 10 gives 78, while 8 of 10 gives 104 and is cut to 100. With no passes
                    // the factor is 0, which also keeps the division away from a zero divisor.
                    if (this.renderer.totalNoteBarPass > 0) {
                        counter2 = (counter + 121) % 128;
                        f = (((float) this.renderer.hitNoteBarPass) * 130.0f) / ((float) this.renderer.totalNoteBarPass);
                    } else {
                        f = 0.0f;
                    }
                    if (f < 0.0f) {
                        counter2 = (counter + 73) % 128;
                        f = 0.0f;
                    }
                    if (f > 100.0f) {
                        counter = (counter2 + 25) % 128;
                        f = 100.0f;
                    }
                    // noteBuffers is non-empty here because the empty case returned earlier, so
                    // the divisor is at least 1. Example: 4 notes sung out of 5 with f at 78 gives
                    // 62.4, which is shown as 62.
                    float f2 = (((float) validPerfMetric) * (f)) / ((float) this.renderer.noteBuffers.size());
                    ((TextView) findViewById(R.id.singboard_score_number)).setText("" + Math.round(f2));
                    ((TextView) findViewById(R.id.singboard_grade)).setText(this.renderer.stats.hitNoteCount + " / " + this.renderer.noteBuffers.size());
                    // This is the plain hit ratio and it is not clamped. It stays within 0..1 only
                    // while hitNoteBarPass lies between 0 and totalNoteBarPass.
                    float f3 = this.renderer.totalNoteBarPass > 0 ? ((float) this.renderer.hitNoteBarPass) / ((float) this.renderer.totalNoteBarPass) : 0.0f;
                    String scoreMessage = "score:" + f2;
                    try {
                        Object[] args = {"SingboardActivity", scoreMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(7
                                    - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                                    (char) (19371 - View.getDefaultSize(0, 0)), KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String accuracyMessage = "accuracyScore:" + f3;
                    try {
                        Object[] args = {"SingboardActivity", accuracyMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int classIndex = 7 - (android.os.Process.myPid() >> 22);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.loadClass(classIndex,
                                    (char) (19371 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), Color.alpha(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String sangMessage = "isSang:" + validPerfMetric;
                    try {
                        Object[] args = {"SingboardActivity", sangMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(6 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 19371), Color.alpha(0)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    String sizeMessage = "singboardRenderer.getNoteBuffers().size():" + this.renderer.noteBuffers.size();
                    try {
                        Object[] args = {"SingboardActivity", sizeMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                    (char) (19371 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    ViewConfiguration.getScrollBarSize() >> 8))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break reflectionFailed;
                    }
                    // The full width is five segments of one bar width each. round is the height
                    // given to every rebuilt bar. Example: base scale 2 and barScale 1 give
                    // barWidth 60 and fullWidth 300.
                    float fullWidth = getBaseScale() * 30.0f * barScale * 5.0f;
                    float barWidth = getBaseScale() * 30.0f * barScale;
                    int round = Math.round(getBaseScale() * 30.0f * barScale);
                    widthsSet: {
                        // Tiers are tested from the top down, so a ratio on a boundary such as
                        // exactly 0.8 or 0.6 lands in the higher tier. A ratio above 1 or below 0
                        // matches no tier and leaves the widths from the reflective pass as they
                        // are.
                        if (f3 >= 0.8f && f3 <= 1.0f) {
                            // In the top tier the last bar gets what is left after four full
                            // segments. Example: f3 0.9 with fullWidth 300 gives 270 - 240 = 30.
                            findViewById(2131362692).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - (barWidth * 4.0f)), round));
                        } else {
                            if (f3 >= 0.6f) {
                                counter2 = (counter + 121) % 128;
                                // Bars above this tier are collapsed to width 0, and the partial
                                // bar gets what is left after three segments. Example: f3 0.7
                                // gives 210 - 180 = 30.
                                if (f3 <= 0.8f) {
                                    findViewById(2131362692).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(2131362690).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - (3.0f * barWidth)), round));
                                    break widthsSet;
                                }
                            }
                            // Bars above this tier are collapsed to 0, and the partial bar gets
                            // what is left after two segments. Example: f3 0.5 gives 150 - 120 =
                            // 30.
                            if (f3 >= 0.4f && f3 <= 0.6f) {
                                findViewById(2131362692).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                findViewById(2131362690).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                findViewById(2131362688).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - (2.0f * barWidth)), round));
                            } else {
                                if (f3 >= 0.2f) {
                                    counter2 = (counter + 67) % 128;
                                    // Bars above this tier are collapsed to 0, and the partial bar
                                    // gets what is left after one segment. Example: f3 0.3 gives
                                    // 90 - 60 = 30.
                                    if (f3 <= 0.4f) {
                                        findViewById(2131362692).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                        findViewById(2131362690).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                        findViewById(2131362688).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                        findViewById(2131362686).setLayoutParams(new RelativeLayout.LayoutParams(Math.round((fullWidth * f3) - barWidth), round));
                                        break widthsSet;
                                    }
                                }
                                // In the lowest tier every other rebuilt bar is 0 and the first
                                // bar takes the whole product. Example: f3 0.1 gives 30.
                                if (f3 >= 0.0f && f3 <= 0.2f) {
                                    findViewById(2131362692).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(2131362690).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(2131362688).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(2131362686).setLayoutParams(new RelativeLayout.LayoutParams(0, round));
                                    findViewById(2131362684).setLayoutParams(new RelativeLayout.LayoutParams(Math.round(fullWidth * f3), round));
                                }
                            }
                        }
                    }
                    // Controls are disabled as soon as the panel is filled in, not only once the
                    // fades end.
                    updateControls(false, false);
                    findViewById(R.id.singboardResultTitle).setVisibility(View.VISIBLE);
                    // The fades are staggered. The five note bars start 100 ms apart from 0 to 400
                    // ms, the score starts at 500 ms, the grade at 700 ms and the result view at
                    // 900 ms.
                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(200);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setStartOffset(500);
                    findViewById(R.id.singboard_score).startAnimation(alphaAnimation);
                    Animation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation2.setDuration(200);
                    alphaAnimation2.setFillAfter(true);
                    alphaAnimation2.setStartOffset(700);
                    findViewById(R.id.singboard_grade).startAnimation(alphaAnimation2);
                    Animation alphaAnimation3 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation3.setDuration(100);
                    alphaAnimation3.setFillAfter(true);
                    alphaAnimation3.setStartOffset(0);
                    findViewById(R.id.note_bar_0).startAnimation(alphaAnimation3);
                    Animation alphaAnimation4 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation4.setDuration(100);
                    alphaAnimation4.setFillAfter(true);
                    alphaAnimation4.setStartOffset(100);
                    findViewById(R.id.note_bar_1).startAnimation(alphaAnimation4);
                    Animation alphaAnimation5 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation5.setDuration(100);
                    alphaAnimation5.setFillAfter(true);
                    alphaAnimation5.setStartOffset(200);
                    findViewById(R.id.note_bar_2).startAnimation(alphaAnimation5);
                    Animation alphaAnimation6 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation6.setDuration(100);
                    alphaAnimation6.setFillAfter(true);
                    alphaAnimation6.setStartOffset(300);
                    findViewById(R.id.note_bar_3).startAnimation(alphaAnimation6);
                    Animation alphaAnimation7 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation7.setDuration(100);
                    alphaAnimation7.setFillAfter(true);
                    alphaAnimation7.setStartOffset(400);
                    findViewById(R.id.note_bar_4).startAnimation(alphaAnimation7);
                    Animation alphaAnimation9 = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation9.setDuration(200);
                    alphaAnimation9.setFillAfter(true);
                    alphaAnimation9.setStartOffset(900);
                    findViewById(R.id.singboard_result).startAnimation(alphaAnimation9);
                    // The result fade starts last. When it ends, the board is hidden and the
                    // controls are disabled once more.
                    alphaAnimation9.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public final void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public final void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public final void onAnimationEnd(Animation animation) {
                            updateControls(false, false);
                            findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
                        }
                    });
                    return;
                }
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so the cause is thrown in preference to the wrapper. Errors with no cause, such
                // as a failed class load or a bad cast, are thrown as they are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // A null renderer leaves nothing to show, so the board is hidden and the controls are
            // disabled.
            findViewById(R.id.singboard).setVisibility(View.INVISIBLE);
            updateControls(false, false);
        } catch (Throwable t) {
            // Any Throwable, including checked ones, leaves through rethrowUnchecked. The throw
            // statement marks this as the method's exit for the compiler.
            throw rethrowUnchecked(t);
        }
    }

}

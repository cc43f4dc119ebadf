package com.zenrenor.singsharp.main.singboardFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;

import common.ColorHelper;
import common.ChannelSelector;
import common.ScrollCallbacks;
import common.ProtoWriter;
import common.ActivityCallbacks;
import o.TunerGLSurfaceView;
import common.TrackPlayer;
import o.ComponentSpec;
import common.NoteBarUtils;
import o.ReflectionCache;
import common.AudioPlayer;
import o.ChannelGroup;
import common.LyricLine;

/**
 * Sing-along screen that builds one row per lyric line, highlights the sung part of a row and
 * shows or hides the playback controls over a cover view.
 */
public class SingboardActivity extends FragmentActivity implements ActivityCallbacks, ProtoWriter.IconSizeReceiver, ScrollCallbacks.AnimationStateCallback {

    TunerGLSurfaceView tunerView;
    ProtoWriter protoWriter;
    private CountDownTimer countDownTimer;
    int measuredHeight = 0;
    private ArrayList<View> itemViews = new ArrayList<>();
    int lookAheadCount = 0;
    private float marginScale = 0;
    private ScrollCallbacks scrollCallbacks;
    float scrollOffset = 0;
    Handler handler;
    float iconSize = 0;
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    AudioPlayer audioPlayer;
    private ComponentSpec componentSpec;
    static int counter = 1;
    private int layoutRequestCount;
    static int counterAlt;

    public interface IconSizeListener {
        void onIconSizeChanged(int size);
    }

    /**
     * Rebuilds the lyric rows from scratch. The container is cleared first, so calling this again
     * replaces the rows instead of adding to them.
     */
    private void buildLyricViews() {
        try {
            int i = 2 % 2;
            // The value 4 is View.INVISIBLE. It keeps the container taking part in layout, which
            // lets the row layout listeners below size it while it is hidden.
            findViewById(R.id.linearLayout_lyricContainer).setVisibility(4);
            ((ScrollView) findViewById(R.id.linearLayout_lyricContainer)).removeAllViews();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (findViewById(R.id.linearLayout_lyricContainer)).getLayoutParams();
            // The bottom margin is rounded to whole pixels. For example, a scale of 2 and a
            // marginScale of 0.5 give round(2 * 0.5 * 60) = 60 px.
            layoutParams.bottomMargin = Math.round(getScaleFactor() * marginScale * 60);
            findViewById(R.id.linearLayout_lyricContainer).setLayoutParams(layoutParams);
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.text_texture);
            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
            BitmapShader bitmapShader = new BitmapShader(decodeResource, tileMode, tileMode);
            // Rows come from the lyric lines only in SHOW mode. In any other mode the list is
            // empty, so no rows are built and the container stays empty.
            for (int i2 = 0; i2 < (this.protoWriter.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.protoWriter.trackPlayer.lyricLines : new ArrayList()).size(); i2++) {
                View inflate = View.inflate(this, R.layout.singboard_lyric, null);
                ((TextView) inflate.findViewById(R.id.textView_lyics)).setText(((LyricLine) (this.protoWriter.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.protoWriter.trackPlayer.lyricLines : new ArrayList()).get(i2)).text);
                TextView lyricView = (TextView) inflate.findViewById(R.id.textView_lyics);
                float scale = getScaleFactor();
                try {
                    Object[] os = new Object[2];
                    os[1] = scale * 13.0F;
                    os[0] = lyricView;
                    // The text size helper is resolved reflectively once and then served from the cache.
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (19371 - (KeyEvent.getMaxKeyCode() >> 16)), android.os.Process.myPid() >> 22)).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    // A reflective call wraps the helper's exception. Its cause is rethrown so
                    // callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                TrackPlayer trackPlayer = this.protoWriter.trackPlayer;
                AbstractList lyricLines;
                if (trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value) {
                    int i3 = counter + 103;
                    counterAlt = i3 % 128;
                    int i4 = i3 % 2;
                    lyricLines = trackPlayer.lyricLines;
                    int i5 = counterAlt + 85;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    lyricLines = new ArrayList<>();
                }
                ((TextView) inflate.findViewById(R.id.textView_lyics)).setText(((LyricLine) lyricLines.get(i2)).text);
                ((TextView) inflate.findViewById(R.id.textView_lyics_red)).setText(((LyricLine) (this.protoWriter.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.protoWriter.trackPlayer.lyricLines : new ArrayList()).get(i2)).text);
                TextView highlightView = (TextView) inflate.findViewById(R.id.textView_lyics_red);
                float highlightScale = getScaleFactor();
                try {
                    Object[] os = new Object[2];
                    os[1] = highlightScale * 13.0F;
                    os[0] = highlightView;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.resolveClass(6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (19370 - TextUtils.lastIndexOf("", '0', 0, 0)), View.combineMeasuredStates(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The value 1 is View.LAYER_TYPE_SOFTWARE. This row's base text is drawn in a
                // software layer and painted with the repeating texture shader.
                inflate.findViewById(R.id.textView_lyics).setLayerType(1, null);
                ((TextView) inflate.findViewById(R.id.textView_lyics)).getPaint().setShader(bitmapShader);
                // The highlight copy starts clipped to an empty rectangle, so nothing is
                // highlighted until updateLyricProgress widens the clip.
                inflate.findViewById(R.id.textView_lyics_red).setClipBounds(new Rect(0, 0, 0, 0));
                linearLayout.addView(inflate);
                this.itemViews.add(inflate);
                final SingboardActivity singboardActivity = this;
                // Runs once per row, because the listener removes itself on the first layout.
                // measuredHeight ends up holding the height of the row measured last.
                inflate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        inflate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        singboardActivity.measuredHeight = inflate.getMeasuredHeight();
                        // The container is resized only while it is still invisible. It is one row
                        // tall for a single line and two rows tall otherwise, e.g. 48 px rows give
                        // 96 px.
                        if (singboardActivity.findViewById(R.id.linearLayout_lyricContainer).getVisibility() == 4) {
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) singboardActivity.findViewById(R.id.linearLayout_lyricContainer).getLayoutParams();
                            if ((singboardActivity.protoWriter.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? singboardActivity.protoWriter.trackPlayer.lyricLines : new ArrayList()).size() == 1) {
                                layoutParams2.height = singboardActivity.measuredHeight;
                            } else {
                                layoutParams2.height = singboardActivity.measuredHeight << 1;
                            }
                            singboardActivity.findViewById(R.id.linearLayout_lyricContainer).setLayoutParams(layoutParams2);
                        }
                    }
                });
            }
            // Consumes every touch so the user cannot scroll the lyric ScrollView by hand.
            findViewById(R.id.linearLayout_lyricContainer).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            ((ScrollView) findViewById(R.id.linearLayout_lyricContainer)).addView(linearLayout);
        } catch (Throwable th) {
            // Every throwable leaves through rethrowUnchecked, including checked ones from the
            // reflective calls.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Widens the highlight clip of row i in proportion to time f within that line. It acts only
     * when f is strictly between the line's start and end times. Any exception, such as an index
     * outside the rows or an empty list outside SHOW mode, leaves the highlight unchanged.
     */
    public final void updateLyricProgress(float f, int i) {
        int i2 = 2 % 2;
        try {
            if (!(f > ((LyricLine) (this.protoWriter.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.protoWriter.trackPlayer.lyricLines : new ArrayList()).get(i)).startTime)) {
                return;
            }
            if (!(f < ((LyricLine) (this.protoWriter.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.protoWriter.trackPlayer.lyricLines : new ArrayList()).get(i)).endTime)) {
                return;
            }
            TrackPlayer trackPlayer = this.protoWriter.trackPlayer;
            AbstractList startLines;
            if (trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value) {
                startLines = trackPlayer.lyricLines;
            } else {
                startLines = new ArrayList<>();
                int i3 = counter + 71;
                counterAlt = i3 % 128;
                int i4 = i3 % 2;
            }
            float f2 = f - ((LyricLine) startLines.get(i)).startTime;
            trackPlayer = this.protoWriter.trackPlayer;
            AbstractList endLines;
            if (trackPlayer.lyricDisplayMode != NoteBarUtils.DisplayMode.SHOW.value) {
                endLines = new ArrayList<>();
            } else {
                int i3 = counter + 103;
                counterAlt = i3 % 128;
                int i4 = i3 % 2;
                endLines = trackPlayer.lyricLines;
            }
            float f3 = ((LyricLine) endLines.get(i)).endTime;
            // Progress is the fraction of the line already sung. For example, start 10, end 14 and
            // f 11 give 1 / 4 = 0.25.
            float progress = f2 / (f3 - ((LyricLine) (this.protoWriter.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.protoWriter.trackPlayer.lyricLines : new ArrayList()).get(i)).startTime);
            Rect rect = new Rect();
            this.itemViews.get(i).findViewById(R.id.textView_lyics).getDrawingRect(rect);
            // The highlight copy shows only its left part. With a 400 px wide row and progress
            // 0.25 the clip right edge is 100.
            this.itemViews.get(i).findViewById(R.id.textView_lyics_red).setClipBounds(new Rect(0, 0, (int) (rect.right * progress), rect.bottom));
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the controls. If z is true, the toolbar and outer container animate in, and the cover
     * stays unclickable until the move_down animation ends. If z2 is true, the countdown timer is
     * started when one exists. Otherwise the cover is left unclickable and the timer is cancelled.
     */
    public final void showControls(boolean z, boolean z2) {
        try {
            int i = 2 % 2;
            int i1 = counterAlt + 99;
            counter = i1 % 128;
            int i2 = i1 % 2;
            findViewById(R.id.view_coverBackground).setBackgroundResource(R.drawable.sinboard_cover_background);
            // The tag records which background the cover has: "transparent70" here and
            // "transparent" in hideControls.
            findViewById(R.id.view_coverBackground).setTag("transparent70");
            setControlsVisible(true);
            final SingboardActivity singboardActivity = this;
            dispatch(new Object[]{singboardActivity, true}, 126997873, -126997871, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 1099401164);
            if (z) {
                findViewById(R.id.view_coverBackground).setClickable(false);
                Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_down);
                loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        singboardActivity.findViewById(R.id.view_coverBackground).setClickable(true);
                    }

                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });
                findViewById(R.id.toolbar_sinBoard).startAnimation(loadAnimation);
                findViewById(R.id.relativeLayout_outContainer).startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_in));
            }
            if (z2) {
                int i3 = counter + 53;
                counterAlt = i3 % 128;
                if (i3 % 2 != 0) {
                    findViewById(R.id.view_coverBackground).setClickable(false);
                } else {
                    findViewById(R.id.view_coverBackground).setClickable(true);
                }
                // Both branches return here, so the z2 path never reaches the cancel below.
                if (countDownTimer == null) {
                    return;
                }
                countDownTimer.start();
                return;
            }
            findViewById(R.id.view_coverBackground).setClickable(false);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Hides the controls and makes the cover background transparent. The cover stays unclickable
     * until the move_up animation ends, and then onControlsHidden runs. Any running countdown
     * timer is cancelled.
     */
    public final void hideControls() {
        int i = 2 % 2;
        findViewById(R.id.view_coverBackground).setBackgroundColor(ColorHelper.getColor(getApplicationContext(), R.color.trasparent));
        final SingboardActivity singboardActivity = this;
        findViewById(R.id.view_coverBackground).setTag("transparent");
        findViewById(R.id.view_coverBackground).setClickable(false);
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_up);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                singboardActivity.findViewById(R.id.view_coverBackground).setClickable(true);
                // Runs only after the toolbar animation has finished, not when the animation
                // starts.
                SingboardActivity.onControlsHidden(singboardActivity);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        findViewById(R.id.toolbar_sinBoard).startAnimation(loadAnimation);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_out);
        // A second listener on the fade-out dispatches once the outer container has faded.
        loadAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                SingboardActivity.dispatch(new Object[]{singboardActivity}, -1473887239, 1473887246, (int) System.currentTimeMillis());
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        findViewById(R.id.relativeLayout_outContainer).startAnimation(loadAnimation2);
        if (countDownTimer != null) {
            int i1 = counterAlt + 97;
            counter = i1 % 128;
            int i2 = i1 % 2;
            countDownTimer.cancel();
            if (i2 == 0) {
                throw null;
            }
            int i3 = counterAlt + 111;
            counter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * When z is true, this shows page turn, play/pause and the mask and hides the lyric view.
     * relativeLayout_little is shown only when isValidPerfMetric returns true; otherwise it is
     * left as it was, not hidden. When z is false, all controls are hidden and the lyric view is
     * shown.
     */
    private void setControlsVisible(boolean z) {
        try {
            int i = 2 % 2;
            int i1 = counterAlt + 9;
            int i2 = i1 % 128;
            counter = i2;
            int i3 = i1 % 2;
            if (z) {
                i2 += 51;
                counterAlt = i2 % 128;
                int i4 = i2 % 2;
                // Reads componentSpec, so that field must be set before the controls are shown.
                ChannelGroup[] channelGroups = componentSpec.channelGroups;
                ChannelSelector channelSelector = componentSpec.channelSelector;
                boolean booleanValue;
                try {
                    Object[] os = {channelGroups, channelSelector};
                    // The check is resolved reflectively once and then served from the cache.
                    Object method = ReflectionCache.methodCache.get(1106225692);
                    if (method == null) {
                        int i5 = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.resolveClass(i5, (char) (19372 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)), ViewConfiguration.getMinimumFlingVelocity() >> 16)).getMethod("isValidPerfMetric", ChannelGroup[].class, ChannelSelector.class);
                        ReflectionCache.methodCache.put(1106225692, method);
                    }
                    booleanValue = (Boolean) ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    // The cause of the reflective wrapper is rethrown, as in buildLyricViews.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (booleanValue) {
                    int i5 = counterAlt + 89;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    findViewById(R.id.relativeLayout_little).setVisibility(0);
                }
                findViewById(R.id.pageTurn).setVisibility(0);
                findViewById(R.id.singBoardPausePlay).setVisibility(0);
                findViewById(R.id.singboardLyric).setVisibility(4);
                findViewById(R.id.view_mask).setVisibility(0);
                return;
            }
            // relativeLayout_little is hidden here on every call, unlike the visible branch, which
            // may leave it alone.
            findViewById(R.id.pageTurn).setVisibility(4);
            findViewById(R.id.singBoardPausePlay).setVisibility(4);
            findViewById(R.id.singboardLyric).setVisibility(0);
            findViewById(R.id.relativeLayout_little).setVisibility(4);
            findViewById(R.id.view_mask).setVisibility(4);
            int i4 = counter + 97;
            counterAlt = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}

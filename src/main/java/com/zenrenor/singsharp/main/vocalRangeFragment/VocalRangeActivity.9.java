package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import common.ActivityListener;
import o.PlaybackConstants;
import o.ReflectionCache;
import common.VocalRangeViewModel;

/**
 * Activity that places the answered, highest and lowest note indicators beside the note rows and
 * tracks whether the user is currently singing.
 */
public class VocalRangeActivity extends FragmentActivity implements ActivityListener {
    private VocalRangeViewModel rangeState;
    private int baseOffset;
    /**
     * Starts at -1, which is below both thresholds checked for type 1, so that indicator stays
     * unplaced until an offset is stored.
     */
    private int indicatorOffset = -1;
    private int scrollOffset;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private int currentTabIndex = -1;
    private boolean isSinging;
    private int iconSize;
    private Animation fadeAnimation;
    private int lastIndicator = 0;
    int singingStage = 0;
    static int sequenceStateA = 0;
    static int sequenceStateB = 1;

    /**
     * Type 1 places the indicator for indicatorOffset, type 2 the highest note and type 3 the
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
                // The logger method is resolved once and then reused from the cache, so only the
                // first call pays for loadClass and getMethod.
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 7,
                            (char) (19370 - ImageFormat.getBitsPerPixel(0)), 48 - AndroidCharacter.getMirror('0')))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                // Reflective invoke wraps the logger's own exception, so its cause is rethrown in
                // place of the wrapper. Errors raised by the reflection itself have no cause and
                // propagate unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int rowId;
            int indicatorId;
            if (i == 1) {
                int next = sequenceStateB + 101;
                sequenceStateA = next % 128;
                int offset;
                if (next % 2 != 0) {
                    offset = indicatorOffset;
                    if (offset < 19) {
                        return;
                    }
                } else {
                    offset = indicatorOffset;
                    if (offset < 24) {
                        return;
                    }
                }
                int base = this.baseOffset;
                // getY receives baseOffset - (note - 35). For example, baseOffset 20 and note 40
                // give 20 - 5 = 15.
                offset -= 35;
                rowId = getY(base - offset);
                indicatorId = 2131362171;
            } else if (i == 2) {
                if (rangeState.highestNote < 24) {
                    int next = sequenceStateA + 41;
                    sequenceStateB = next % 128;
                    if (next % 2 == 0) {
                        int crash = 34 / 0;
                    }
                    return;
                }
                rowId = getY(this.baseOffset - (rangeState.highestNote - 35));
                indicatorId = 2131362221;
            } else if (i == 3) {
                if (rangeState.lowestNote < 24) {
                    return;
                }
                rowId = getY(this.baseOffset - (rangeState.lowestNote - 35));
                indicatorId = 2131362281;
            } else {
                rowId = -1;
                indicatorId = 0;
            }
            // rowId stays -1 only for an unknown type, which skips all layout work.
            if (rowId != -1) {
                // Align the indicator vertically with the centre of the matching note row
                Rect rect = new Rect();
                // Both rects are converted into their containers' coordinates before use, so
                // nested padding and positions are included.
                findViewById(rowId).getDrawingRect(rect);
                ((ViewGroup) findViewById(2131362474)).offsetDescendantRectToMyCoords(findViewById(rowId), rect);
                int top = rect.top;
                int halfHeight = rect.height() / 2;
                Rect rect2 = new Rect();
                findViewById(indicatorId).getDrawingRect(rect2);
                ((ViewGroup) findViewById(2131362475)).offsetDescendantRectToMyCoords(findViewById(indicatorId), rect2);
                // -2 is WRAP_CONTENT. New params replace any margins or rules set earlier, leaving
                // only the top margin below.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                // Centres the indicator on the row. With a row top of 100, a row height of 40 and
                // an indicator height of 20, the margin is 100 + 20 - 10 = 110.
                params.setMargins(0, top + halfHeight - rect2.height() / 2, 0, 0);
                findViewById(indicatorId).setLayoutParams(params);
                // 0 is View.VISIBLE.
                findViewById(indicatorId).setVisibility(0);
                if (i == 1) {
                    int next = sequenceStateB + 83;
                    sequenceStateA = next % 128;
                    if (next % 2 != 0) {
                        highlightNoteAt(indicatorOffset);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The answered note is also highlighted, in addition to being positioned.
                    highlightNoteAt(indicatorOffset);
                }
            }
        } catch (Throwable t) {
            // Every Throwable leaves through rethrowUnchecked, including checked ones from
            // reflection. The preceding throw tells the compiler the method ends here.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Both indicators are positioned before their alpha is set, so the dimmed markers sit at the
     * current notes.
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
            // A note counts as recorded only when it is positive. If either note is missing, both
            // markers are made fully transparent instead of dimmed.
            if (rangeState.lowestNote > 0 && rangeState.highestNote > 0) {
                int next = sequenceStateB + 117;
                sequenceStateA = next % 128;
                if (next % 2 != 0) {
                    int lowest = rangeState.lowestNote;
                    int highest = rangeState.highestNote;
                    throw null;
                }
                // When both notes are equal, the two markers would overlap on one row, so both
                // become INVISIBLE (4). Their alpha is still set afterwards.
                if (rangeState.lowestNote == rangeState.highestNote) {
                    findViewById(2131362221).setVisibility(4);
                    findViewById(2131362281).setVisibility(4);
                }
                findViewById(2131362221).setAlpha(0.2F);
                findViewById(2131362281).setAlpha(0.2F);
                return;
            }
            findViewById(2131362221).setAlpha(0.0F);
            findViewById(2131362281).setAlpha(0.0F);
            int next = sequenceStateB + 117;
            sequenceStateA = next % 128;
            if (next % 2 != 0) {
                int crash = 16 / 0;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Calling with the current value does nothing. isSinging is only updated after every step
     * succeeds, so if a step throws, the next call repeats the whole transition.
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
                    // Starting to sing at SINGING_LOW_END hides hint 2131362377 (GONE, 8), but
                    // only if it is currently visible.
                    if (singingStage == PlaybackConstants.SingingStage.SINGING_LOW_END.value
                            && findViewById(2131362377).getVisibility() == 0) {
                        updatePreSingHint(true);
                        findViewById(2131362377).setVisibility(8);
                        if (singingStage == PlaybackConstants.SingingStage.SINGING_LOW_RESULT.value) {
                            int next = sequenceStateB + 73;
                            sequenceStateA = next % 128;
                            int parity = next % 2;
                            if (findViewById(2131362377).getVisibility() == 8) {
                                updatePreSingHint(false);
                                findViewById(2131362377).setVisibility(0);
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
                    setLoading();
                    // When singing stops, a visible 2131362829 fades out. Any running animation is
                    // cleared first so the fade starts fresh. The fade still plays after the view
                    // is set INVISIBLE, because a view with an active animation keeps being drawn.
                    if (findViewById(2131362829).getVisibility() == 0) {
                        int next = sequenceStateA + 89;
                        sequenceStateB = next % 128;
                        int parity = next % 2;
                        findViewById(2131362829).clearAnimation();
                        findViewById(2131362829).startAnimation(fadeAnimation);
                        findViewById(2131362829).setVisibility(4);
                    }
                    String s = new StringBuilder().append("isCurrentlySinging stage:")
                            .append(singingStage).toString();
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
                    if (singingStage == PlaybackConstants.SingingStage.SINGING_LOW_END.value) {
                        showHighLowKeysIndicators();
                        // The hint returns only when the range spans more than 12. For example,
                        // notes 48 and 60 differ by exactly 12, so the hint stays hidden.
                        if (rangeState.highestNote - rangeState.lowestNote > 12) {
                            updatePreSingHint(false);
                            findViewById(2131362377).setVisibility(0);
                        }
                    }
                    dispatch(new Object[]{this, Boolean.valueOf(false)}, 1107799450, -1107799447,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20)
                            + 139708003);
                    // Stopping while waiting for the first note to end advances the stage to its
                    // result.
                    if (singingStage == PlaybackConstants.SingingStage.SINGING_FIRST_NOTE_WAITING_TO_END.value) {
                        int next = sequenceStateB + 121;
                        sequenceStateA = next % 128;
                        int parity = next % 2;
                        setSingingStage(PlaybackConstants.SingingStage.SINGING_FIRST_NOTE_RESULT.value);
                        int after = sequenceStateA + 85;
                        sequenceStateB = after % 128;
                        int afterParity = after % 2;
                    }
                }
                this.isSinging = singing;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Superscript span that draws its text smaller than the surrounding text.
     */
    final class ShrinkingSuperscriptSpan extends SuperscriptSpan {
        private VocalRangeActivity activity;
        private float scale = 1.2F;
        private float shift = 0.0F;

        ShrinkingSuperscriptSpan() {
            this.activity = VocalRangeActivity.this;
        }

        // Shrinks the text and shifts the baseline so the superscript keeps its top aligned
        @Override
        public final void updateDrawState(TextPaint textPaint) {
            float a = textPaint.ascent();
            // The size is divided by 1.2, so a 24 px size becomes 20 px.
            textPaint.setTextSize(textPaint.getTextSize() / this.scale);
            float b = textPaint.getFontMetrics().ascent;
            // With shift at 0, the zero-multiplied terms vanish and baselineShift grows by a - b.
            // Ascents are negative and shrink in magnitude, so for example -20 - (-16.7) = -3.3,
            // truncated to -3, which raises the text.
            textPaint.baselineShift = (int) (textPaint.baselineShift + (a - a * 0.0F - (b - 0.0F * b)));
        }

        @Override
        public final void updateMeasureState(TextPaint textPaint) {
            // Measurement applies the same shrink and shift, so the measured width matches what is
            // drawn.
            updateDrawState(textPaint);
        }
    }
}

package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import o.AppUtils;
import util.Constants;
import o.ReflectionCache;
import o.ValueHolder;
import util.VocalRangeCallback;

public class VocalRangeActivity extends FragmentActivity implements VocalRangeCallback {
    int tempIndex = 0;
    private ValueHolder valueHolder;
    private Bitmap sourceBitmap; // Source Bitmap   元图
    private int lastPosition = -1;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Future<?> pendingFuture;
    private int mode = 0;
    private float offsetFactor = 0f;
    private int selectedViewId;
    private boolean flagActive;
    private int baseIndex;
    private int[] leftBounds = new int[]{};
    private Animation hideAnimation, showAnimation;
    private int[] rightBounds = new int[]{};

    static int opState = 1;
    static int opCounter = 0;

    // Superscript span that shrinks the text and raises it by the lost ascent
    final class ScaledSuperscriptSpan extends SuperscriptSpan {
        private VocalRangeActivity owner;
        private float scale = 1.2F;
        private float shiftRatio = 0.0F;

        ScaledSuperscriptSpan() {
            super();
            owner = VocalRangeActivity.this;
        }

        @Override
        public final void updateDrawState(TextPaint paint) {
            float ascent = paint.ascent();
            // The text size is divided by scale, so a 24px run is drawn at 20px.
            paint.setTextSize(paint.getTextSize() / scale);
            float newAscent = paint.getFontMetrics().ascent;
            // The multiplications by zero cancel out, so this adds (old ascent - new ascent) to
            // the shift. Ascent scales with size, so an ascent of -24 becomes -20 and the shift
            // grows by -4. A negative shift raises the smaller text so its top lines up with the
            // full-size text.
            paint.baselineShift = (int) (paint.baselineShift + (ascent - ascent * 0.0F - (newAscent - 0.0F * newAscent)));
        }

        @Override
        public final void updateMeasureState(TextPaint paint) {
            // Measuring through the same path keeps the measured width and height equal to what is
            // drawn. Each call divides the size of the paint it is given once more.
            updateDrawState(paint);
        }
    }

    public void backClick(View view) {
        try {
            int i = 2 % 2;
            int opCounter_copy = opCounter + 71;
            opState = opCounter_copy % 128;
            int i2 = opCounter_copy % 2;
            // log call through a method looked up by reflection
            try {
                Object[] args = {"VocalRangeActivity", "onBackClick call"};
                // The logging Method is cached under this key, so the class lookup and getMethod
                // run only on the first call.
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
                // Method.invoke wraps any exception thrown by the target. Rethrowing the cause
                // surfaces the real failure, not the reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This calls the superclass directly because this class's own onBackPressed would show
            // the save dialog again or click vocal_range_back again.
            super.onBackPressed();
            int opState_copy = opState + 107;
            opCounter = opState_copy % 128;
            if (opState_copy % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void updateActionButtonVisibility() {
        int i = 2 % 2;
        ValueHolder holder = valueHolder;
        // This does nothing while valueHolder is null. On the first attempt the back button is
        // hidden, and on any other attempt it is shown.
        if (holder != null) {
            int opCounter_copy = opCounter + 109;
            opState = opCounter_copy % 128;
            int i2 = opCounter_copy % 2;
            if (holder.attempt == Constants.Attempt.FIRST.value) {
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

    private static Object toggleLowerPanel(Object[] objArr) {
        // objArr holds the activity at index 0 and a Boolean at index 1: true shows the lower
        // frame and false hides it.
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
            // This returns early when the frame is already shown, so the entry animation is not
            // restarted on every call.
            if (activity.findViewById(R.id.vocal_range_lower_frame).getVisibility() == View.VISIBLE) {
                return null;
            }
            // Clearing first stops any fade-out still running before the entry animation starts.
            activity.findViewById(R.id.vocal_range_lower_frame).clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.vocal_pitch_pro);
            animation.setFillAfter(true); // 這一句是讓控制項保持在動畫結束的位置上
            activity.findViewById(R.id.vocal_range_lower_frame).startAnimation(animation);
            activity.findViewById(R.id.vocal_range_lower_frame).setVisibility(View.VISIBLE);
            return null;
        }
        // This returns early when the frame is already hidden, so the fade-out is not restarted.
        if (activity.findViewById(R.id.vocal_range_lower_frame).getVisibility() == View.INVISIBLE) {
            return null;
        }
        int selectedViewId = activity.selectedViewId;
        if (selectedViewId != 0) {
            // Before hiding, the selected choice's name goes back to white when its marker tag is
            // "1". Otherwise it goes to white at alpha 0x30 (about 19%), the unselected look.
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

        // This is a 300ms fade from opaque to clear that speeds up toward the end.
        final Animation outanimation = new AlphaAnimation(1.0f, 0.0f);

        outanimation.setInterpolator(new AccelerateInterpolator());

        outanimation.setStartOffset(0);

        outanimation.setDuration(300);

        activity.findViewById(R.id.vocal_range_lower_frame).startAnimation(outanimation);

        // INVISIBLE, not GONE, keeps the frame's size, which updateSelection reads through
        // getDrawingRect to place it. The fade still plays because a view draws while an animation
        // is attached to it.
        activity.findViewById(R.id.vocal_range_lower_frame).setVisibility(View.INVISIBLE);
        return null;
    }

    private void setSecondaryVisibility(boolean visibility) {
        int i = 2 % 2;
        int state = opState;
        int opState_copy = state + 117;
        opCounter = opState_copy % 128;
        if (opState_copy % 2 != 0) {
            throw null;
        }
        ValueHolder holder = valueHolder;
        // The tooltip can only be visible on the first attempt. Any other attempt forces it GONE
        // whatever the argument is. Nothing changes while valueHolder is null.
        if (holder != null) {
            state += 41;
            opCounter = state % 128;
            int i2 = state % 2;
            if (holder.attempt != Constants.Attempt.FIRST.value) {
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

    @Override
    public void onBackPressed() { // 保存
        int i = 2 % 2;
        int opState_copy = opState + 23;
        opCounter = opState_copy % 128;
        int i2 = opState_copy % 2;
        // valueHolder is read here with no null check, so it must be set before back is pressed.
        if (valueHolder.attempt == Constants.Attempt.FIRST.value) {

            VocalRangeActivity self = this;
            // On the first attempt the user must confirm. The negative button only dismisses the
            // dialog. The positive button emits a VOCAL_RANGE event and then leaves through
            // vocal_range_back.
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
                        // The event map carries only the exercise type, taken from
                        // Constants.ExerciseType.VOCAL_RANGE.
                        WritableMap obj = Arguments.createMap();
                        obj.putInt("type", Constants.ExerciseType.VOCAL_RANGE.value);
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
                        ((MainApplication) self.getApplicationContext()).emitEvent(obj);
                        self.findViewById(R.id.vocal_range_back).performClick();
                    } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                    }
                }
            });
            int opCounter_copy = opCounter + 101;
            opState = opCounter_copy % 128;
            int i4 = opCounter_copy % 2;
            return;
        }
        // On any later attempt this leaves directly through the back button, with no dialog.
        findViewById(R.id.vocal_range_back).performClick();
    }

    private void updateSelection(float f) {
        try {
            int i = 2 % 2;
            int opCounter_copy = opCounter + 95;
            opState = opCounter_copy % 128;
            int newId;
            if (opCounter_copy % 2 == 0) {
                newId = viewIdForIndex(this.baseIndex % (Math.round(f) + 35));
            } else {
                // The row index counts down from baseIndex as the rounded value rises above 35.
                // With baseIndex 40 and f 37.4: 40 - (37 - 35) = 38.
                newId = viewIdForIndex(this.baseIndex - (Math.round(f) - 35));
            }
            int previousId = selectedViewId;
            // Only a previous selection that differs from the new one is restyled. Its name goes
            // back to white or to faded white, depending on its marker tag.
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
            selectedViewId = newId;

            // 決め棒を動かす
            Rect choiceViewRect = new Rect();
            final ViewGroup root = findViewById(R.id.vocal_range_root);
            // The marker row uses the truncated value, not the rounded one, because the fractional
            // part is added as a pixel offset below. For f 37.6 the highlighted row comes from 38
            // but the marker starts from row 37.
            int selectionIndex = baseIndex - ((int) f - 35);
            int choiceId = viewIdForIndex(selectionIndex);
            findViewById(choiceId).getDrawingRect(choiceViewRect);
            // This converts the row's rectangle into vocal_range_root coordinates, so top and left
            // are no longer relative to the row itself.
            root.offsetDescendantRectToMyCoords(findViewById(choiceId), choiceViewRect);
            final int choiceY = choiceViewRect.top;
            final int choiceCenterY = choiceViewRect.height() / 2;
            Rect lowerRect = new Rect();
            findViewById(R.id.vocal_range_lower_frame).getDrawingRect(lowerRect);
            final int offsetY;
            final float f1 = (float) choiceViewRect.width() * 5.0f / 8.0f;
            final float f2 = lowerRect.width() / 2f;
            // The frame is centered at 5/8 of the row's width. For a row with left 0 and width 800
            // and a frame 100 wide: 0 + 500 - 50 = 450.
            final float offsetX = choiceViewRect.left + f1 - f2;
            // New params are built each time from the frame's current drawn size. The top and left
            // margins carry the position.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(lowerRect.width(), lowerRect.height());
            // The frame is centered on the row, then moved up by offsetFactor times the fractional
            // part. For f 37.25 and offsetFactor 40, that is 10px up.
            offsetY = choiceY + choiceCenterY - lowerRect.height() / 2 - (int) ( offsetFactor * ((f) - (int) (f)) );
            int finalOffsetX = Math.round(offsetX);
            layout.setMargins(finalOffsetX, offsetY, layout.rightMargin, layout.bottomMargin);
            findViewById(R.id.vocal_range_lower_frame).setLayoutParams(layout);
            dispatchCall(new Object[]{this, Boolean.valueOf(true)}, 1107799450, -1107799447,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void updatePitchIndicator(float f) {
        try {
            int i = 2 % 2;
            // A value of exactly 0 hides the lamp if it is showing, and nothing is rendered.
            if (f == 0) {
                int opState_copy = opState + 45;
                opCounter = opState_copy % 128;
                int i2 = opState_copy % 2;
                if (findViewById(R.id.vocal_range_sing_lamp).getVisibility() == View.VISIBLE) {
                    int opState_copy2 = opState + 97;
                    opCounter = opState_copy2 % 128;
                    if (opState_copy2 % 2 != 0) {
                        findViewById(R.id.vocal_range_sing_lamp).clearAnimation();// 開始動畫之前,清除上一個動畫
                        findViewById(R.id.vocal_range_sing_lamp).startAnimation(hideAnimation);
                        findViewById(R.id.vocal_range_sing_lamp).setVisibility(5);
                    } else {
                        findViewById(R.id.vocal_range_sing_lamp).clearAnimation();// 開始動畫之前,清除上一個動畫
                        findViewById(R.id.vocal_range_sing_lamp).startAnimation(hideAnimation);
                        findViewById(R.id.vocal_range_sing_lamp).setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }

            final String actualValue;
            final String preValue;
            // The lamp fades in only when it is currently INVISIBLE, so repeated values do not
            // restart the animation.
            if (findViewById(R.id.vocal_range_sing_lamp).getVisibility() == View.INVISIBLE) {
                findViewById(R.id.vocal_range_sing_lamp).clearAnimation();// 開始動畫之前,清除上一個動畫
                findViewById(R.id.vocal_range_sing_lamp).startAnimation(showAnimation);
                findViewById(R.id.vocal_range_sing_lamp).setVisibility(View.VISIBLE);
                int opCounter_copy = opCounter + 41;
                opState = opCounter_copy % 128;
                int i2 = opCounter_copy % 2;
            }

            // Any unfinished render is cancelled with interruption, so the single-thread executor
            // works toward the newest value rather than a queue of stale ones.
            if (pendingFuture != null) {
                int opState_copy = opState + 49;
                opCounter = opState_copy % 128;
                int i2 = opState_copy % 2;
                if (!pendingFuture.isDone()) {
                    pendingFuture.cancel(true);
                }
            }

            // A null tag appends as "null", which never equals a formatted number, so the first
            // nonzero value is always rendered.
            actualValue = new StringBuilder().append((Object) findViewById(R.id.vocal_range_sing_lamp).getTag()).toString(); // view value
            preValue = String.format("%.02f", f);// f 値

            // This skips the render when the lamp's tag already matches f at two decimals. For
            // example, 3.141 and 3.144 both format as "3.14".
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
                // The render runs off the main thread. Only the most recent Future is kept, so it
                // can be cancelled by the next call.
                pendingFuture = executor.submit(() -> {
                    try {
                        int i4 = 2 % 2;
                        int opCounter_copy = opCounter + 61;
                        opState = opCounter_copy % 128;
                        int i5 = opCounter_copy % 2;
                        dispatchCall(new Object[]{activity, Float.valueOf(f)}, 1123405157, -1123405152,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                - 1951013775);
                        int opCounter_copy2 = opCounter + 101;
                        opState = opCounter_copy2 % 128;
                        if (opCounter_copy2 % 2 == 0) {
                            int i6 = 74 / 0;
                        }
                    } catch (Throwable thrown) {
                        throw rethrowUnchecked(thrown);
                    }
                });
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Object renderBitmap(Object[] objArr) {
        try {
            Class intArrayClass = int[].class;
            // objArr holds the activity at index 0 and any Number at index 1. The Number is read
            // as a float.
            VocalRangeActivity activity = (VocalRangeActivity) objArr[0];
            float value = ((Number) objArr[1]).floatValue();
            int i = 2 % 2;
            // These fields are read on the executor thread with no locking, so they hold whatever
            // the UI thread last assigned.
            Bitmap sourceBitmap = activity.sourceBitmap;
            int[] leftBounds = activity.leftBounds;
            int[] rightBounds = activity.rightBounds;
            Bitmap bitmap;
            // image processing through a method looked up by reflection
            try {
                Object[] args = new Object[4];
                args[3] = rightBounds;
                args[2] = leftBounds;
                args[1] = value;
                args[0] = sourceBitmap;
                // The processing Method is cached under its own key, separate from the logging
                // one, and looked up only once.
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
                // The same unwrapping as for logging: the target's own exception is rethrown
                // instead of the reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The result is handed to the UI thread because views may only be changed there. The
            // value goes with the bitmap.
            activity.runOnUiThread(new BitmapRunnable(activity, bitmap, value));
            int opCounter_copy = opCounter + 67;
            opState = opCounter_copy % 128;
            if (opCounter_copy % 2 == 0) {
                throw null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}

package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import o.AppUtils;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ValueHolder;
import common.VocalRange;
import common.VocalRangeHost;

/**
 * Hosts the vocal range flow. It tracks the current page in currentRange, reopens that page after
 * a stop, and saves the measured range as a progress record.
 */
public class VocalRangeActivity extends FragmentActivity implements VocalRangeHost {

    static int branchSeed = 1;
    static int branchState;
    private VocalRange rangeData;
    private ValueHolder valueHolder;

    /**
     * Draws text smaller by the factor scale and raises it, so the top of the smaller glyphs lines
     * up with the top of the surrounding text.
     */
    final class SuperscriptScaleSpan extends SuperscriptSpan {
        private float scale = 1.2F;
        private float shift = 0.0F;
        private VocalRangeActivity owner;

        SuperscriptScaleSpan() {
            owner = VocalRangeActivity.this;
        }

        @Override
        public final void updateDrawState(TextPaint tp) {
            // TextPaint ascent is negative. At size 24 with an ascent of -22, the size becomes 20
            // and the ascent about -18.33. The shift grows by -22 - (-18.33) = -3.67, and the int
            // cast makes that -3, which moves the text 3 px up. The terms multiplied by 0.0F leave
            // both ascents unchanged.
            float oldAscent = tp.ascent();
            tp.setTextSize(tp.getTextSize() / scale);
            float newAscent = tp.getFontMetrics().ascent;
            tp.baselineShift = (int) (tp.baselineShift + (oldAscent - oldAscent * 0.0F - (newAscent - 0.0F * newAscent)));
        }

        /**
         * Measuring with the same size and shift as drawing makes the layout reserve the space the
         * drawn text actually uses.
         */
        @Override
        public final void updateMeasureState(TextPaint tp) {
            updateDrawState(tp);
        }
    }

    /**
     * Index of the page last shown. onResume compares it with GENDER_SELECT.
     */
    int currentRange = 0;
    private long startTime = 0L;
    private long resumeTime = 0L;
    private boolean wasStopped = false;
    private Bitmap cachedBitmap;
    private int lastIndex = -1;
    private int savedValue;
    /**
     * Single worker thread, shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private int statusCode = 0;

    @Override
    public void onDestroy() {
        try {
            int i = 2 % 2;
            int i1 = branchState + 35;
            int i2 = i1 % 128;
            branchSeed = i2;
            int i3 = i1 % 2;
            // The worker executor is shut down before super.onDestroy. Tasks already queued still
            // run, but it accepts no new ones.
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
            // The int argument comes from the length of the first two characters of a resource
            // string. substring(0, 2) throws if that string is shorter than two characters.
            dispatch(new Object[]{this, Boolean.valueOf(false)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange_appid).substring(0, 2).length() - 269946464);
            super.onDestroy();
            // A new executor is needed because the field executor was shut down above, and a
            // shut-down executor rejects new tasks. This executor shuts itself down after its one
            // task, so no worker thread stays alive.
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            final VocalRangeActivity vocalRangeActivity = this;
            newSingleThreadExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The save runs only when saveTargetOf returns non-null for this activity.
                    if (saveTargetOf(vocalRangeActivity) != null) {
                        saveTargetOf(vocalRangeActivity).saveProgress();
                    }
                    newSingleThreadExecutor.shutdown();
                }
            });
            // recycle releases the bitmap pixels. Nulling the field afterwards keeps later code
            // from drawing a recycled bitmap. When cachedBitmap is already null, the
            // NullPointerException is swallowed by the empty catch.
            try {
                this.cachedBitmap.recycle();
                this.cachedBitmap = null;
            } catch (Exception e) {
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * super.onPause runs first, then dispatch gets the activity and a boolean.
     */
    @Override
    public void onPause() {
        try {
            int i = 2 % 2;
            int i1 = branchState + 29;
            branchSeed = i1 % 128;
            if (i1 % 2 == 0) {
                super.onPause();
                dispatch(new Object[]{this, Boolean.valueOf(true)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange_appid).substring(0, 2).length() - 269946464);
            } else {
                super.onPause();
                dispatch(new Object[]{this, Boolean.valueOf(false)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.main_func_vocalrange_appid).substring(0, 2).length() - 269946464);
            }
            // Sets the fade animations used for the next activity transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            int i2 = branchState + 5;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * wasStopped is read by onResume to decide whether to reopen the current page.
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
                    // Pages are reopened only when the activity came back from onStop. A resume
                    // after a pause alone keeps what is on screen.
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
                if (currentRange < PlaybackConstants.Page.GENDER_SELECT.index) {
                    showPage(PlaybackConstants.Page.INTRODUCTION.index);
                } else {
                    showPage(currentRange);
                }
            }
            // The flag is cleared so that a later resume without a stop does not reopen the page
            // again.
            wasStopped = false;
            // super.onResume runs after the page is reopened.
            super.onResume();
            int i2 = branchState + 31;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Expects os[0] to be a VocalRangeActivity. It logs before and after calling
     * hellologvocalrange, and returns null when that call succeeds. An UnsatisfiedLinkError from
     * the call or from the logging goes to the exit-dialog path; other throwables go to
     * sneakyRethrow.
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
                        // The looked-up logging Method is stored in ReflectionCache.cache under
                        // this key, so the class load and getMethod run only on the first call.
                        // Every call site in this class shares the key.
                        Object o1 = ReflectionCache.cache.get(1099811729);
                        if (o1 == null) {
                            o1 = ((Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777223, (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16)), ViewConfiguration.getWindowTouchSlop() >> 8)).getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        try {
                            // Method.invoke wraps whatever the target throws in an
                            // InvocationTargetException, so the cause is rethrown here to let an
                            // UnsatisfiedLinkError reach the catch below; any other error escapes
                            // the method.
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
                // onNativeLoadFailed is static and is called on the class, not through the
                // instance.
                MainApplication mainApplication = (MainApplication) activity.getApplication();
                MainApplication.onNativeLoadFailed();
                // The OK button calls finishAffinity, which closes this activity and the ones
                // below it in the same task. The flow cannot go on without the library.
                AppUtils.showDialogRes(activity, R.string.main_exit_dialog_title, R.string.main_exit_dialog_massage, false, R.string.main_exit_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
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
            // Errors from the logging calls are unwrapped the same way before they are rethrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Stores the current range as a progress record of type VOCAL_RANGE. It requires rangeData and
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
                // Epoch seconds, truncated: 1234567890123 ms gives 1234567890.
                long currentTimeMillis = System.currentTimeMillis() / 1000L;
                WritableMap createMap = Arguments.createMap();
                // A highNote of -1 means no high note was measured, and it is stored as -1.
                if (rangeData.highNote == -1) {
                    createMap.putInt("vocal_range_high", -1);
                    int i3 = branchSeed + 85;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    createMap.putInt("vocal_range_high", rangeData.highNote);
                }
                // A lowNote of 1000 means no low note was measured. It is stored as -1, the same
                // marker used for the high note, so readers test one value.
                if (rangeData.lowNote == 1000) {
                    int i3 = branchSeed + 41;
                    branchState = i3 % 128;
                    int i4 = i3 % 2;
                    createMap.putInt("vocal_range_low", -1);
                } else {
                    createMap.putInt("vocal_range_low", rangeData.lowNote);
                }
                createMap.putInt("use_range_high", rangeData.useRangeHigh);
                createMap.putInt("use_range_low", rangeData.useRangeLow);
                createMap.putInt("gender", rangeData.gender);
                // The time is written as a decimal string, for example "1234567890", not as an
                // int.
                createMap.putString("create_time", Long.valueOf(currentTimeMillis).toString());
                WritableMap createMap2 = Arguments.createMap();
                // The outer map carries the record type, and the fields above go under "data".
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
                // A FIRST entry adds a new progress record. Every other entry type updates the
                // existing one through updateProgress.
                if (valueHolder.entryType == PlaybackConstants.EntryType.FIRST.value) {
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
            // If a logging call fails, its cause is rethrown when present, otherwise the error
            // itself. sneakyRethrow then passes it on without a checked throws clause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }
}

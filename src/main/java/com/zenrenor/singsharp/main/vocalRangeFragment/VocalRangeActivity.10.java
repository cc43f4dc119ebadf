package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import o.AppMeasurementJobService;
import o.VocalRangeState;
import o.VocalRangeListener;
import o.ValueHolder;
import o.PlaybackConstants;
import o.ReflectionCache;

/**
 * This screen walks the user through the vocal range test one stage at a time, and setStage is the
 * only place shown here that switches which views are visible. Views, strings and colors are
 * addressed by raw resource ids, so any change to those ids has to be made in every branch that
 * uses them.
 */
public class VocalRangeActivity extends FragmentActivity implements VocalRangeListener {
    /**
     * Every update stores a sum modulo 128, and both counters start non-negative, so seedCounter
     * and callCounter always stay within 0 to 127.
     */
    static int seedCounter;
    static int callCounter = 1;
    private ValueHolder holder;
    /**
     * lowNote and highNote hold the measured range. A highNote below lowNote means no range has
     * been recorded; INTRODUCTION sets exactly that state with 1000 and -1.
     */
    private VocalRangeState rangeState;
    private int cachedValue;
    private int pendingValue;
    private Future<?> pendingTask;
    /**
     * This holds the last id passed to setStage. It is written only after that stage's branch
     * finished without throwing, so a failed switch leaves the previous id in place.
     */
    int stage = 0;
    private int currentIndex = -1;
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private long lastUpdateTime = 0L;
    private boolean isActive = false;
    /**
     * This starts at -1, and INTRODUCTION puts it back to -1. SINGING_FIRST_NOTE_RESULT calls
     * updateMarker(1) only when the value is above 0, and it always passes the value to the
     * note-name lookup.
     */
    private int lastStage = -1;

    // Switches the vocal range screen to the given stage. Log lines and note names go through
    // methods resolved by reflection and cached by key.
    public final void setStage(int params) {
        // The branches compare params against each stage's stageId in order, so the ids must be
        // distinct or a later stage can never be reached. An id that matches no branch changes no
        // views but is still stored in stage. Every branch touches the view hierarchy, so callers
        // must be on the main thread.
        try {
            int i = 2 % 2;
            // INTRODUCTION shows only the intro text, panel 2131362821 and button 2131362377. It
            // also turns detection off and empties the recorded range.
            if (params == PlaybackConstants.Stage.INTRODUCTION.stageId) {
                try {
                    Object[] os = {"VocalRangeActivity", "setStage INTRODUCTION"};
                    // Every block in this method that fills key 1099811729 must resolve the same
                    // method, jitterDelayMs(String, String). Whichever stage runs first fills the
                    // cache for all the others, so a branch that resolved a different method would
                    // change what every later stage calls.
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The class is resolved only when the cache has no entry. The Method found
                        // by name and parameter types is stored, so later calls skip the lookup
                        // entirely.
                        method = ((Class) ReflectionCache.resolveClass(8 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (TextUtils.getOffsetAfter("", 0) + 19371), ViewConfiguration.getDoubleTapTimeout() >> 16)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, os);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Throwing the cause lets callers see the original
                    // exception. A Throwable with no cause, such as a failed getMethod lookup, is
                    // rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((TextView) findViewById(2131362828)).setText(getString(2131821021));
                findViewById(2131362828).setVisibility(View.VISIBLE);
                findViewById(2131362821).setVisibility(View.VISIBLE);
                findViewById(2131362822).setVisibility(View.GONE);
                findViewById(2131362823).setVisibility(View.GONE);
                findViewById(2131362824).setVisibility(View.GONE);
                findViewById(2131362825).setVisibility(View.GONE);
                findViewById(2131362826).setVisibility(View.GONE);
                findViewById(2131362827).setVisibility(View.INVISIBLE);
                findViewById(2131362171).setVisibility(View.INVISIBLE);
                findViewById(2131362221).setVisibility(View.INVISIBLE);
                findViewById(2131362281).setVisibility(View.INVISIBLE);
                findViewById(2131362377).setVisibility(View.VISIBLE);
                setDetecting(false);
                // The last argument reads resource string 2131821044 through the Application
                // returned reflectively by ActivityThread.currentApplication. substring(0, 2)
                // throws StringIndexOutOfBoundsException if that string is shorter than two
                // characters. Otherwise the length is 2, and the argument is 2 - 269946464 =
                // -269946462.
                invokeHandler(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                findViewById(2131362557).setVisibility(View.GONE);
                ((Button) findViewById(2131362377)).setText(getString(2131821012));
                // These two values keep highNote below lowNote. Every later check of the form
                // lowNote <= highNote then reads the range as empty until real notes are stored.
                rangeState.lowNote = 1000;
                rangeState.highNote = -1;
                // lastStage is cleared here, so a first-note result reached after INTRODUCTION
                // skips updateMarker until lastStage is set above 0 again.
                lastStage = -1;
                resetRange();
                // codePointAt(20) needs an application package name of at least 21 characters; a
                // shorter one throws StringIndexOutOfBoundsException. The argument is that code
                // point plus 139708003.
                invokeHandler(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                int next = seedCounter + 73;
                callCounter = next % 128;
                int parity = next % 2;
            } else if (params == PlaybackConstants.Stage.WAITING_FOR_FIRST_NOTE.stageId) {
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
                ((TextView) findViewById(2131362828)).setText(getString(2131821022));
                findViewById(2131362828).setVisibility(View.VISIBLE);
                findViewById(2131362821).setVisibility(View.GONE);
                findViewById(2131362822).setVisibility(View.VISIBLE);
                findViewById(2131362823).setVisibility(View.GONE);
                findViewById(2131362824).setVisibility(View.GONE);
                findViewById(2131362825).setVisibility(View.GONE);
                findViewById(2131362826).setVisibility(View.GONE);
                findViewById(2131362827).setVisibility(View.INVISIBLE);
                findViewById(2131362377).setVisibility(View.GONE);
                // Detection is switched on while waiting for the first note, unlike INTRODUCTION,
                // which switches it off.
                setDetecting(true);
                findViewById(2131362557).setVisibility(View.GONE);
                findViewById(2131362221).setVisibility(View.INVISIBLE);
                findViewById(2131362281).setVisibility(View.INVISIBLE);
                invokeHandler(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
            } else if (params == PlaybackConstants.Stage.SINGING_FIRST_NOTE.stageId) {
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
                ((TextView) findViewById(2131362828)).setText(getString(2131821022));
                findViewById(2131362828).setVisibility(View.VISIBLE);
                findViewById(2131362821).setVisibility(View.GONE);
                findViewById(2131362822).setVisibility(View.VISIBLE);
                findViewById(2131362823).setVisibility(View.GONE);
                findViewById(2131362824).setVisibility(View.GONE);
                findViewById(2131362825).setVisibility(View.GONE);
                findViewById(2131362826).setVisibility(View.GONE);
                findViewById(2131362827).setVisibility(View.INVISIBLE);
                findViewById(2131362377).setVisibility(View.GONE);
                // This branch shows the same views as WAITING_FOR_FIRST_NOTE, but it also calls
                // the 1107799450 handler with true before detection is switched on.
                invokeHandler(new Object[]{this, true}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                setDetecting(true);
                findViewById(2131362557).setVisibility(View.GONE);
                findViewById(2131362221).setVisibility(View.INVISIBLE);
                findViewById(2131362281).setVisibility(View.INVISIBLE);
                invokeHandler(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
            } else if (params == PlaybackConstants.Stage.SINGING_FIRST_NOTE_WAITING_TO_END.stageId) {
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
                ((TextView) findViewById(2131362828)).setText(getString(2131821022));
                findViewById(2131362828).setVisibility(View.VISIBLE);
                findViewById(2131362821).setVisibility(View.GONE);
                findViewById(2131362822).setVisibility(View.VISIBLE);
                findViewById(2131362823).setVisibility(View.GONE);
                findViewById(2131362824).setVisibility(View.GONE);
                findViewById(2131362825).setVisibility(View.GONE);
                findViewById(2131362826).setVisibility(View.GONE);
                findViewById(2131362827).setVisibility(View.INVISIBLE);
                findViewById(2131362377).setVisibility(View.GONE);
                invokeHandler(new Object[]{this, true}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                // This uses the same layout as SINGING_FIRST_NOTE, but detection is off while the
                // first note is expected to end.
                setDetecting(false);
                findViewById(2131362557).setVisibility(View.GONE);
                findViewById(2131362221).setVisibility(View.INVISIBLE);
                findViewById(2131362281).setVisibility(View.INVISIBLE);
                invokeHandler(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
            } else if (params != PlaybackConstants.Stage.SINGING_FIRST_NOTE_RESULT.stageId) {
                if (params == PlaybackConstants.Stage.WAITING_FOR_LOW.stageId) {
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
                    ((TextView) findViewById(2131362828)).setText(getString(2131821023));
                    findViewById(2131362828).setVisibility(View.VISIBLE);
                    findViewById(2131362821).setVisibility(View.GONE);
                    findViewById(2131362822).setVisibility(View.GONE);
                    findViewById(2131362823).setVisibility(View.GONE);
                    findViewById(2131362824).setVisibility(View.VISIBLE);
                    findViewById(2131362825).setVisibility(View.GONE);
                    findViewById(2131362826).setVisibility(View.GONE);
                    findViewById(2131362827).setVisibility(View.INVISIBLE);
                    findViewById(2131362377).setVisibility(View.GONE);
                    findViewById(2131362171).setVisibility(View.INVISIBLE);
                    findViewById(2131362221).setVisibility(View.INVISIBLE);
                    findViewById(2131362281).setVisibility(View.INVISIBLE);
                    // Detection is on for the low-note stages and off again from
                    // SINGING_LOW_RESULT onward.
                    setDetecting(true);
                    findViewById(2131362557).setVisibility(View.GONE);
                    invokeHandler(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    invokeHandler(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                } else if (params == PlaybackConstants.Stage.SINGING_LOW_END.stageId) {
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
                    ((TextView) findViewById(2131362828)).setText(getString(2131821023));
                    findViewById(2131362828).setVisibility(View.VISIBLE);
                    findViewById(2131362821).setVisibility(View.GONE);
                    findViewById(2131362822).setVisibility(View.GONE);
                    findViewById(2131362823).setVisibility(View.GONE);
                    findViewById(2131362824).setVisibility(View.VISIBLE);
                    // Setting visibility does not reset alpha, so full opacity is restored
                    // explicitly in case the view was faded earlier.
                    findViewById(2131362824).setAlpha(1.0f);
                    findViewById(2131362825).setVisibility(View.GONE);
                    findViewById(2131362826).setVisibility(View.GONE);
                    findViewById(2131362827).setVisibility(View.INVISIBLE);
                    findViewById(2131362377).setVisibility(View.GONE);
                    findViewById(2131362171).setVisibility(View.INVISIBLE);
                    setDetecting(true);
                    findViewById(2131362557).setVisibility(View.GONE);
                    invokeHandler(new Object[]{this, true}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    ((Button) findViewById(2131362377)).setText(getString(2131821047));
                    // updateRangeViews runs before the button text is chosen. Button 2131362557
                    // shows 2131821049 when a range exists (highNote >= lowNote) and 2131821044
                    // otherwise.
                    updateRangeViews();
                    if (rangeState.highNote >= rangeState.lowNote) {
                        ((Button) findViewById(2131362557)).setText(getString(2131821049));
                    } else {
                        ((Button) findViewById(2131362557)).setText(getString(2131821044));
                    }
                    invokeHandler(new Object[]{this, true}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                } else if (params == PlaybackConstants.Stage.SINGING_LOW_RESULT.stageId) {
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
                    ((TextView) findViewById(2131362828)).setText(getString(2131821023));
                    findViewById(2131362828).setVisibility(View.VISIBLE);
                    findViewById(2131362821).setVisibility(View.GONE);
                    findViewById(2131362822).setVisibility(View.GONE);
                    findViewById(2131362823).setVisibility(View.GONE);
                    findViewById(2131362824).setVisibility(View.GONE);
                    findViewById(2131362825).setVisibility(View.VISIBLE);
                    findViewById(2131362826).setVisibility(View.GONE);
                    findViewById(2131362827).setVisibility(View.INVISIBLE);
                    findViewById(2131362377).setVisibility(View.VISIBLE);
                    findViewById(2131362171).setVisibility(View.INVISIBLE);
                    setDetecting(false);
                    findViewById(2131362557).setVisibility(View.VISIBLE);
                    invokeHandler(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    updateRangeViews();
                    invokeHandler(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                    // The text has the form label, newline, low name, " <-> ", high name. For
                    // example, with names X and Y it ends in "\nX <-> Y".
                    TextView view = (TextView) findViewById(2131362217);
                    StringBuilder builder = new StringBuilder().append(getString(2131820682)).append("\n");
                    int lowNote = rangeState.lowNote;
                    String lowName;
                    try {
                        Object[] os = {lowNote};
                        // Every block that fills key 1191691897 must resolve setIconSize(int). Its
                        // result is cast to String here, so any other return type would throw
                        // ClassCastException.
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
                    int highNote = rangeState.highNote;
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
                    ((Button) findViewById(2131362377)).setText(getString(2131821045));
                    // The range is saved only after the result text has been built from it. The
                    // log lines that follow read the same values.
                    saveRange();
                    String vocalText = "setStage vocal" + rangeState.lowNote + " " + rangeState.highNote + " " + rangeState.gender;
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
                    // holder and holder.userRange are dereferenced here, so both must be non-null
                    // by the time this stage is reached.
                    String userVocalText = "setStage user vocal" + holder.userRange.lowNote + " " + holder.userRange.highNote + " " + holder.userRange.gender;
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
                } else if (params == PlaybackConstants.Stage.GENDER_SELECT.stageId) {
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
                    ((TextView) findViewById(2131362286)).setTextColor(AppMeasurementJobService.getColorStateList(this, 2131100596));
                    ((TextView) findViewById(2131362160)).setTextColor(AppMeasurementJobService.getColorStateList(this, 2131100596));
                    rangeState.gender = PlaybackConstants.Gender.UNKNOW.genderId;
                    ((TextView) findViewById(2131362828)).setText(getString(2131821024));
                    findViewById(2131362828).setVisibility(View.VISIBLE);
                    findViewById(2131362821).setVisibility(View.GONE);
                    findViewById(2131362822).setVisibility(View.GONE);
                    findViewById(2131362823).setVisibility(View.GONE);
                    findViewById(2131362824).setVisibility(View.GONE);
                    findViewById(2131362825).setVisibility(View.GONE);
                    findViewById(2131362826).setVisibility(View.VISIBLE);
                    findViewById(2131362827).setVisibility(View.INVISIBLE);
                    findViewById(2131362377).setVisibility(View.GONE);
                    findViewById(2131362171).setVisibility(View.INVISIBLE);
                    setDetecting(false);
                    invokeHandler(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                    findViewById(2131362557).setVisibility(View.VISIBLE);
                    updateRangeViews();
                    ((Button) findViewById(2131362377)).setText(getString(2131821047));
                    // As in SINGING_LOW_END, the text of button 2131362557 depends on whether a
                    // range has been recorded.
                    if (rangeState.highNote >= rangeState.lowNote) {
                        int next = seedCounter + 11;
                        callCounter = next % 128;
                        if (next % 2 == 0) {
                            ((Button) findViewById(2131362557)).setText(getString(2131821049));
                            throw null;
                        }
                        ((Button) findViewById(2131362557)).setText(getString(2131821049));
                    } else {
                        ((Button) findViewById(2131362557)).setText(getString(2131821044));
                    }
                    // The range text is built only for a non-empty range. When it exists, the "X
                    // <-> Y" string is the single format argument of 2131821064, followed by a
                    // blank line.
                    if (rangeState.lowNote <= rangeState.highNote) {
                        TextView view = (TextView) findViewById(2131362218);
                        StringBuilder builder = new StringBuilder();
                        Object[] formatArgs = new Object[1];
                        StringBuilder rangeBuilder = new StringBuilder();
                        int lowNote = rangeState.lowNote;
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
                        int highNote = rangeState.highNote;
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
                        ((TextView) findViewById(2131362218)).setText(getString(2131821055) + " \nN/A\n\n");
                    }
                    invokeHandler(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                } else if (params == PlaybackConstants.Stage.RESULT.stageId) {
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
                    // updateSingingType must run before singingType is read below; otherwise the
                    // highlight and labels would reflect a stale type.
                    VocalRangeState state = rangeState;
                    state.updateSingingType(state.lowNote, state.highNote, state.gender);
                    String text = "getSingingType:" + rangeState.singingType + ":vocal range:" + rangeState.highNote + ":" + rangeState.lowNote + ":" + rangeState.lowNote + ":" + rangeState.gender;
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
                    updateRangeViews();
                    // All six type images are made visible, but only the one for the computed type
                    // is forced to alpha 255. The others keep whatever alpha they already had.
                    findViewById(2131362161).setVisibility(View.VISIBLE);
                    findViewById(2131362163).setVisibility(View.VISIBLE);
                    findViewById(2131362162).setVisibility(View.VISIBLE);
                    findViewById(2131362287).setVisibility(View.VISIBLE);
                    findViewById(2131362289).setVisibility(View.VISIBLE);
                    findViewById(2131362288).setVisibility(View.VISIBLE);
                    // If singingType matches none of the six types, no image is forced opaque, and
                    // 2131362832 and 2131362833 keep their previous text.
                    if (rangeState.singingType == PlaybackConstants.SingingType.MALE_LOW.typeId) {
                        ((ImageView) findViewById(2131362288)).setImageAlpha(255);
                        ((TextView) findViewById(2131362832)).setText(rangeState.getSingingTypeLabel(this));
                        ((TextView) findViewById(2131362833)).setText(rangeState.getSingingTypeLabel(this) + "\n(G#4 - C2)");
                    } else if (rangeState.singingType == PlaybackConstants.SingingType.MALE_MIDDLE.typeId) {
                        ((ImageView) findViewById(2131362289)).setImageAlpha(255);
                        ((TextView) findViewById(2131362832)).setText(rangeState.getSingingTypeLabel(this));
                        ((TextView) findViewById(2131362833)).setText(rangeState.getSingingTypeLabel(this) + "\n(B4 - D2)");
                    } else if (rangeState.singingType == PlaybackConstants.SingingType.MALE_HIGH.typeId) {
                        ((ImageView) findViewById(2131362287)).setImageAlpha(255);
                        ((TextView) findViewById(2131362832)).setText(rangeState.getSingingTypeLabel(this));
                        ((TextView) findViewById(2131362833)).setText(rangeState.getSingingTypeLabel(this) + "\n(E5 - G#2)");
                    } else if (rangeState.singingType == PlaybackConstants.SingingType.FEMALE_LOW.typeId) {
                        ((ImageView) findViewById(2131362162)).setImageAlpha(255);
                        ((TextView) findViewById(2131362832)).setText(rangeState.getSingingTypeLabel(this));
                        ((TextView) findViewById(2131362833)).setText(rangeState.getSingingTypeLabel(this) + "\n(A5 - C#3)");
                    } else if (rangeState.singingType == PlaybackConstants.SingingType.FEMALE_MIDDLE.typeId) {
                        ((ImageView) findViewById(2131362163)).setImageAlpha(255);
                        ((TextView) findViewById(2131362832)).setText(rangeState.getSingingTypeLabel(this));
                        ((TextView) findViewById(2131362833)).setText(rangeState.getSingingTypeLabel(this) + "\n(C#6 - F3)");
                    } else if (rangeState.singingType == PlaybackConstants.SingingType.FEMALE_HIGH.typeId) {
                        ((ImageView) findViewById(2131362161)).setImageAlpha(255);
                        ((TextView) findViewById(2131362832)).setText(rangeState.getSingingTypeLabel(this));
                        ((TextView) findViewById(2131362833)).setText(rangeState.getSingingTypeLabel(this) + "\n(E6 - G#3)");
                    }
                    // With an empty range, both text views get fixed strings instead of note
                    // names, so the name lookup is not called with the 1000 and -1 values.
                    if (rangeState.lowNote <= rangeState.highNote) {
                        ((TextView) findViewById(2131362834)).setText(getString(2131821060));
                        TextView view = (TextView) findViewById(2131362817);
                        StringBuilder builder = new StringBuilder();
                        int lowNote = rangeState.lowNote;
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
                        int highNote = rangeState.highNote;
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
                        ((TextView) findViewById(2131362834)).setText(getString(2131820948));
                        ((TextView) findViewById(2131362817)).setText(getString(2131820927));
                    }
                    findViewById(2131362828).setVisibility(View.GONE);
                    findViewById(2131362821).setVisibility(View.GONE);
                    findViewById(2131362822).setVisibility(View.GONE);
                    findViewById(2131362823).setVisibility(View.GONE);
                    findViewById(2131362824).setVisibility(View.GONE);
                    findViewById(2131362825).setVisibility(View.GONE);
                    findViewById(2131362826).setVisibility(View.GONE);
                    findViewById(2131362827).setVisibility(View.VISIBLE);
                    findViewById(2131362377).setVisibility(View.VISIBLE);
                    setDetecting(false);
                    findViewById(2131362171).setVisibility(View.INVISIBLE);
                    findViewById(2131362557).setVisibility(View.GONE);
                    // The button text depends on where the test was started from. A launchSource
                    // matching none of these leaves the text set by an earlier stage.
                    if (holder.launchSource == PlaybackConstants.LaunchSource.FIRST.sourceId) {
                        int next = callCounter + 85;
                        seedCounter = next % 128;
                        int parity = next % 2;
                        ((Button) findViewById(2131362377)).setText(getString(2131821046));
                        Button button = (Button) findViewById(2131362377);
                        // The size is 13 scaled by getDensityScale(); at a scale of 2.0 it is
                        // 26.0.
                        float f = getDensityScale() * 13.0F;
                        try {
                            Object[] os = new Object[2];
                            os[1] = f;
                            os[0] = button;
                            // Key 1426878916 is used only for atn_(Button, float), so every block
                            // that fills it must resolve that method.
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
                    } else if (holder.launchSource == PlaybackConstants.LaunchSource.USER_ACTION.sourceId) {
                        ((Button) findViewById(2131362377)).setText(getString(2131821047));
                    } else if (holder.launchSource == PlaybackConstants.LaunchSource.VOCAL_TRAINING_UPDATE.sourceId) {
                        ((Button) findViewById(2131362377)).setText(getString(2131821051));
                    }
                    invokeHandler(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                    int next = callCounter + 125;
                    seedCounter = next % 128;
                    int parity = next % 2;
                }
            } else {
                // This branch handles only SINGING_FIRST_NOTE_RESULT, which was excluded from the
                // inner chain above.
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
                ((TextView) findViewById(2131362828)).setText(getString(2131821022));
                findViewById(2131362828).setVisibility(View.VISIBLE);
                findViewById(2131362821).setVisibility(View.GONE);
                findViewById(2131362822).setVisibility(View.GONE);
                findViewById(2131362823).setVisibility(View.VISIBLE);
                findViewById(2131362824).setVisibility(View.GONE);
                findViewById(2131362825).setVisibility(View.GONE);
                findViewById(2131362826).setVisibility(View.GONE);
                findViewById(2131362827).setVisibility(View.INVISIBLE);
                findViewById(2131362377).setVisibility(View.VISIBLE);
                findViewById(2131362221).setVisibility(View.INVISIBLE);
                findViewById(2131362281).setVisibility(View.INVISIBLE);
                // updateMarker runs only after lastStage has been set above 0; the -1 left by
                // INTRODUCTION skips it.
                if (lastStage > 0) {
                    updateMarker(1);
                }
                invokeHandler(new Object[]{this, false}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
                setDetecting(false);
                findViewById(2131362557).setVisibility(View.GONE);
                invokeHandler(new Object[]{this, false}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
                TextView view = (TextView) findViewById(2131362172);
                Object[] formatArgs = new Object[1];
                // lastStage is the value whose name is shown. noteName is kept as Object because
                // getString accepts any format argument.
                int note = lastStage;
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
                ((Button) findViewById(2131362377)).setText(getString(2131821050));
                int after = seedCounter + 85;
                callCounter = after % 128;
                int afterParity = after % 2;
            }
            // This runs only when the chosen branch completed. Any throw skips it, so stage keeps
            // its old value.
            this.stage = params;
        } catch (Throwable thrown) {
            // setStage declares no checked exceptions, so every Throwable from the branches,
            // including the unwrapped causes, leaves through rethrow, and its result is what gets
            // thrown.
            throw rethrow(thrown);
        }
    }

    // Superscript span that shrinks the text and raises it by the change in ascent.
    final class ShiftedSuperscriptSpan extends SuperscriptSpan {
        /**
         * Text size is divided by scale, so 1.2 shrinks text to about 83%. offset scales the
         * ascents before they are compared; 0 leaves them as measured.
         */
        private float scale;
        private float offset;

        ShiftedSuperscriptSpan() {
            this.scale = 1.2F;
            this.offset = 0.0F;
        }

        @Override
        public final void updateMeasureState(TextPaint textPaint) {
            // Measuring with the same changes as drawing makes the reserved width match the
            // smaller, shifted text.
            this.updateDrawState(textPaint);
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            // The ascent is read before the text size changes; the shift is the difference between
            // this value and the ascent after shrinking.
            float ascent = textPaint.ascent();
            textPaint.setTextSize(textPaint.getTextSize() / this.scale);
            // This gives ascent * (1 - offset); with offset 0 the value is unchanged.
            ascent -= this.offset * ascent;
            float scaledAscent = textPaint.getFontMetrics().ascent;
            // Ascents are negative, so the shrunken ascent is closer to zero and the difference is
            // negative, which raises the text. For example, ascent -20 becomes about -16.67, and
            // the shift is -3.33, truncated to -3. SuperscriptSpan's own rise is not applied,
            // because super.updateDrawState is never called.
            textPaint.baselineShift = (int) (textPaint.baselineShift + (ascent - (scaledAscent - this.offset * scaledAscent)));
        }
    }
}

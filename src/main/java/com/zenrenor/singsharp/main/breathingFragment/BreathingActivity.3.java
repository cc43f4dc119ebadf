package com.zenrenor.singsharp.main.breathingFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import support.ActivityCallbacks;
import o.AppUtils;
import o.PlaybackConstants;
import o.Profile;
import o.ReflectionCache;

/**
 * Breathing exercise screen. Its fonts and text sizes depend on the stored interface language, and
 * resuming can rerun the access check.
 */
public class BreathingActivity extends FragmentActivity implements ActivityCallbacks {
    private static int guardCounter = 1;
    private static int guardValue;
    Profile profile;
    private RecordAudioTask recordAudioTask;
    private int stepCount = 0;
    long clickTimeout = 0L;
    private boolean isResuming = false;

    /**
     * This is a static field read through a typed null reference. Java resolves it from the type,
     * so it does not throw. The exercise starts in the unknown state.
     */
    private int currentState = ((PlaybackConstants.Status) null).BreathingExerciseStatusUnknown.value;
    private ArrayList<Float> frames = new ArrayList<>();

    // Applies the language-specific fonts and scaled text sizes to the screen's text views.
    private void setupFonts() {
        try {
            int i = 2 % 2;
            // The interface language defaults to empty when preferences are unavailable or the key
            // is absent. It is read again before each helper call below.
            SharedPreferences sharedPreferences = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            String currentLanguage;
            if (sharedPreferences == null) {
                int next = guardValue + 101;
                // The modulo keeps both counters in 0..127. Only their parity is read, and only by
                // branches elsewhere in this class.
                guardCounter = next % 128;
                int parity = next % 2;
                currentLanguage = "";
            } else {
                currentLanguage = sharedPreferences.getString("interfaceLanguage", "");
            }
            float mp;
            try {
                Object[] args = {currentLanguage};
                // The resolved Method is cached under a fixed key, so class loading and lookup
                // happen only on the first call. It is invoked with a null receiver, so it has to
                // be static.
                Object method = ReflectionCache.methodCache.get(623821903);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getCapsMode("", 0, 0),
                            (char) (Color.green(0) + 19371), TextUtils.indexOf("", '0', 0, 0) + 1))
                            .getMethod("jitterDelayMs", String.class);
                    ReflectionCache.methodCache.put(623821903, method);
                }
                // The Float result is unboxed into mp, so a null return would throw here. mp then
                // multiplies most of the sizes below.
                mp = (Float) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // A reflective invoke wraps whatever the target throws. Rethrowing the cause
                // surfaces the callee's own exception. Only errors with no cause, such as a failed
                // lookup, are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPreferences sharedPreferences2 = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            // Reading the preference again gives the same value unless something writes it in
            // between. An absent key yields the empty default here as well.
            String language2 = sharedPreferences2 == null ? ""
                    : sharedPreferences2.getString("interfaceLanguage", "");
            Typeface latoFontregular;
            try {
                Object[] args = {this, language2};
                Object method = ReflectionCache.methodCache.get(-241194114);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask() + 8,
                            (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            ViewConfiguration.getJumpTapTimeout() >> 16))
                            .getMethod("atj_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-241194114, method);
                }
                latoFontregular = (Typeface) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPreferences sharedPreferences3 = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            String language3 = sharedPreferences3 == null ? ""
                    : sharedPreferences3.getString("interfaceLanguage", "");
            Typeface fontAWESOME;
            try {
                Object[] args = {this, language3};
                Object method = ReflectionCache.methodCache.get(-248953473);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                            (char) (TextUtils.indexOf("", '0') + 19372),
                            ExpandableListView.getPackedPositionType(0L)))
                            .getMethod("atk_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-248953473, method);
                }
                fontAWESOME = (Typeface) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            SharedPreferences sharedPreferences4 = getSharedPreferences("UserPrefernces",
                    Context.MODE_PRIVATE);
            String language4;
            if (sharedPreferences4 == null) {
                int next = guardCounter + 61;
                guardValue = next % 128;
                int parity = next % 2;
                language4 = "";
            } else {
                language4 = sharedPreferences4.getString("interfaceLanguage", "");
            }
            try {
                // Any return value of atl_ is discarded. Only the call itself matters here.
                Object[] args = {this, language4};
                Object method = ReflectionCache.methodCache.get(-256712832);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                            -1 - android.os.Process.getGidForName("")))
                            .getMethod("atl_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-256712832, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null typeface from the helper leaves these four views with the font from their
            // layout.
            if (latoFontregular != null) {
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_startbutton)).setTypeface(
                        latoFontregular);
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_help)).setTypeface(
                        latoFontregular);
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_completed)).setTypeface(
                        latoFontregular);
                ((TextView) findViewById(R.id.fragmenttimer_Start_tv_changemethod)).setTypeface(
                        latoFontregular);
            }
            if (fontAWESOME != null) {
                int next = guardCounter + 1;
                guardValue = next % 128;
                if (next % 2 != 0) {
                    ((TextView) findViewById(R.id.breathing_tv_startbuttonaudio)).setTypeface(
                            fontAWESOME);
                    ((TextView) findViewById(R.id.breathing_tv_audioicon)).setTypeface(fontAWESOME);
                    ((TextView) findViewById(R.id.breathing_btn_startbuttonaudio)).setTypeface(fontAWESOME);
                    ((Object) null).hashCode();
                    throw null;
                }
                ((TextView) findViewById(R.id.breathing_tv_startbuttonaudio)).setTypeface(
                        fontAWESOME);
                ((TextView) findViewById(R.id.breathing_tv_audioicon)).setTypeface(fontAWESOME);
                ((TextView) findViewById(R.id.breathing_btn_startbuttonaudio)).setTypeface(fontAWESOME);
            }
            TextView startButton = (TextView) findViewById(R.id.fragmenttimer_Start_tv_startbutton);
            // A size is the base size times the language factor mp times the user text scale. For
            // example, mp 1.2 and scale 1.0 give 14 × 1.2 × 1.0 = 16.8.
            float startButtonSize = 14.0f * mp * getTextScale();
            try {
                Object[] args = {startButton, startButtonSize};
                // All six size calls share this cache key and the same ato_(TextView, float)
                // signature. Whichever block runs first resolves the method for the rest.
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                            (char) (19371 - KeyEvent.keyCodeFromString("")),
                            android.os.Process.getGidForName("") + 1))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView help = (TextView) findViewById(R.id.fragmenttimer_Start_tv_help);
            // The help text uses base 11 and the completed label uses base 12. Both are scaled by
            // mp and the text scale, like the start button.
            float helpSize = 11.0f * mp * getTextScale();
            try {
                Object[] args = {help, helpSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(7
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (Color.alpha(0) + 19371), ViewConfiguration.getJumpTapTimeout() >> 16))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView completed = (TextView) findViewById(R.id.fragmenttimer_Start_tv_completed);
            float completedSize = 12.0f * mp * getTextScale();
            try {
                Object[] args = {completed, completedSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 8,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                            -1 - MotionEvent.axisFromString(""))).getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView startButtonAudio = (TextView) findViewById(R.id.breathing_tv_startbuttonaudio);
            // The audio start label is the only size of 30 that includes mp. With mp 1.2 and scale
            // 1.0 it gets 36.
            float startButtonAudioSize = mp * 30.0f * getTextScale();
            try {
                Object[] args = {startButtonAudio, startButtonAudioSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 7,
                            (char) (19371 - View.resolveSizeAndState(0, 0, 0)), -1 - TextUtils.lastIndexOf("", '0')))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView audioIcon = (TextView) findViewById(R.id.breathing_tv_audioicon);
            // Unlike the labels above, the two audio icons and the change-method label leave out
            // mp. They follow the text scale only, so scale 1.5 gives 45.
            float audioIconSize = getTextScale() * 30.0f;
            try {
                Object[] args = {audioIcon, audioIconSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                            (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)), Color.red(0)))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView startButtonAudioButton = (TextView) findViewById(R.id.breathing_btn_startbuttonaudio);
            float startButtonAudioButtonSize = getTextScale() * 30.0f;
            try {
                Object[] args = {startButtonAudioButton, startButtonAudioButtonSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6,
                            (char) (19370 - ExpandableListView.getPackedPositionChild(0L)),
                            KeyEvent.normalizeMetaState(0))).getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            TextView changeMethod = (TextView) findViewById(R.id.fragmenttimer_Start_tv_changemethod);
            float changeMethodSize = getTextScale() * 30.0f;
            try {
                Object[] args = {changeMethod, changeMethodSize};
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.loadClass(8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            ViewConfiguration.getWindowTouchSlop() >> 8))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, goes through rethrow. That lets the method declare
            // no checked exceptions while the reflective calls above can throw any Throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the optional access check before super.onResume, so the state change from checkAccess
     * happens before the base class resumes.
     */
    @Override
    public void onResume() {
        try {
            int i = 2 % 2;
            int next = guardValue + 23;
            guardCounter = next % 128;
            int parity = next % 2;
            try {
                // Passes the class name and a message to the cached two-string helper. This cache
                // key is shared with the calls in checkAccess, so the first one resolved serves
                // them all.
                Object[] args = {"BreathingActivity", "onResume called "};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int classKey = 8 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char classChar = (char) (TextUtils.indexOf("", "", 0) + 19371);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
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
            // checkAccess runs only when the resume flag is set and the exercise has not finished.
            // The flag is cleared right after, so setting it once triggers at most one check.
            if (isResuming && currentState != ((PlaybackConstants.Status) null).BreathingExerciseStatusFinished.value) {
                int guard = guardValue + 89;
                guardCounter = guard % 128;
                if (guard % 2 == 0) {
                    checkAccess();
                    throw null;
                }
                checkAccess();
            }
            // Cleared on every resume, including when no check ran, so a stale flag never carries
            // into a later resume.
            isResuming = false;
            super.onResume();
            int guard = guardValue + 25;
            guardCounter = guard % 128;
            int result = guard % 2;
        } catch (Throwable thrown) {
            // Exceptions from the check and from super.onResume both pass through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs hellologbreath between two two-string helper calls. On success it moves the exercise to
     * audio-ready unless it is already finished. On UnsatisfiedLinkError it reports the error and
     * shows a dialog whose OK button retries.
     */
    public final void checkAccess() {
        try {
            int i = 2 % 2;
            int next = guardCounter + 101;
            guardValue = next % 128;
            int parity = next % 2;
            try {
                try {
                    Object[] args = {"BreathingActivity", "callbefore checkAccess"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.loadClass(8
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (char) (19370 - TextUtils.lastIndexOf("", '0')), KeyEvent.getMaxKeyCode() >> 16))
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
                // Linking for this call can fail with UnsatisfiedLinkError, which the handler
                // below turns into the no-access dialog.
                hellologbreath("hellologbreath");
                try {
                    Object[] args = {"BreathingActivity", "callafter checkAccess"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        int classKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
                        char classChar = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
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
                // This is reached only when hellologbreath returned without an
                // UnsatisfiedLinkError. A finished exercise keeps its state; any other state moves
                // to audio-ready.
                if (currentState != ((PlaybackConstants.Status) null).BreathingExerciseStatusFinished.value) {
                    // Setting audio-ready here is the only state change in checkAccess. The error
                    // path leaves currentState unchanged.
                    updateStatus(((PlaybackConstants.Status) null).BreathingExerciseStatusAudioReady.value);
                    // Returning here skips the counter update at the end of the method, so the
                    // counters advance only on the finished path and the link-error path.
                    return;
                }
            } catch (UnsatisfiedLinkError linkError) {
                try {
                    Object[] args = {"BreathingActivity", "crash by UnsatisfiedLinkError"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(6 - android.os.Process.getGidForName(""),
                                (char) (19370 - (byte) KeyEvent.getModifierMetaStateMask()),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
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
                MainApplication app = (MainApplication) getApplication();
                MainApplication.handleNativeLoadError();
                // Pressing OK sets the profile enabled and calls checkAccess again. If linking
                // keeps failing, the dialog is shown again, so the user stays in this retry loop
                // until the call succeeds.
                AppUtils.showDialogRes(this,
                        R.string.breathing_error_noaccesstitle,
                        R.string.breathing_error_noaccessbody,
                        false, R.string.global_ok,
                        (dialog, which) -> {
                            ((MainApplication) getApplication()).profile.setEnabled(true);
                            // The retry runs on the dialog callback, after checkAccess has already
                            // returned. It calls checkAccess again directly, so it does not depend
                            // on the resume flag.
                            checkAccess();
                        }, -1, null);
                try {
                    Object[] args = {"BreathingActivity", "crash by UnsatisfiedLinkError success"};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        int classKey = 7 - TextUtils.indexOf("", "");
                        char classChar = (char) (19371 - View.getDefaultSize(0, 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(classKey, classChar,
                                1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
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
            }
            int guard = guardValue + 33;
            guardCounter = guard % 128;
            int result = guard % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}

package com.zenrenor.singsharp.main.music_sense_fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import java.lang.reflect.Method;
import java.util.ArrayList;

import common.CorrectionDisplay;
import common.LessonTypes;
import common.MusicSenseHost;
import common.PermissionHelper;
import common.PermissionRequester;
import common.QuestionItem;
import common.QuestionPager;
import o.ReflectionCache;

/**
 * Activity that hosts the music sense questions. Each submitted answer adds one map to resultArray
 * and one truncated score to scores, so both lists grow together, one entry per answer.
 */
public class MusicSenseActivity extends FragmentActivity implements MusicSenseHost {
    /**
     * Every permission request from this activity carries this request code, whatever permission
     * is asked for.
     */
    private static final int REQUEST_RECORD_AUDIO = 12992;
    /**
     * These shared counters are always stored modulo 128, so after any update they hold 0 to 127
     * and the sums built from them cannot overflow.
     */
    static int branchCounter;
    static int branchState = 1;
    private CorrectionDisplay correctionController;
    private MediaPlayer mediaPlayer;
    /**
     * The size of this list before an answer is added is the zero-based index of that answer, and
     * it is passed to the correction display.
     */
    private ArrayList<Integer> scores;
    private QuestionPager viewPager;
    private WritableArray resultArray;
    ArrayList<QuestionItem> questions;
    /**
     * Must be set before submitAnswer runs, because it is read with toString() and a null value
     * throws NullPointerException there.
     */
    private Long createTime;

    // Looks up the fonts and the size factor for the interface language through reflected helpers
    // and applies them to the title, subtitle and button views.
    private void applyInterfaceLanguageFonts() {
        try {
            int zero = 2 % 2;
            // The preference name and key are fixed strings. When the preferences object is null,
            // the empty language string is used instead.
            SharedPreferences preferences = getSharedPreferences("UserPrefernces", 0);
            String language = preferences == null ? "" : preferences.getString("interfaceLanguage", "");
            Throwable error;
            // If any reflected helper fails, control leaves this block with the failure in error.
            // Steps after the failing one are skipped, so fonts and sizes can end up partly
            // applied.
            failed: {
                float sizeFactor;
                try {
                    Object[] args = {language};
                    // Each reflected Method is looked up once and cached under a fixed key. Later
                    // calls with the same key reuse it.
                    Object method = ReflectionCache.methodCache.get(623821903);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 7,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 19372),
                                ViewConfiguration.getScrollDefaultDelay() >> 16))
                                .getMethod("jitterDelayMs", String.class);
                        ReflectionCache.methodCache.put(623821903, method);
                    }
                    // Unboxing the result throws if the helper returns null. That error is caught
                    // below and rethrown like any other helper failure.
                    sizeFactor = (Float) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences2 = getSharedPreferences("UserPrefernces", 0);
                String language2 = preferences2 == null ? "" : preferences2.getString("interfaceLanguage", "");
                Typeface typeface;
                try {
                    Object[] args = {this, language2};
                    Object method = ReflectionCache.methodCache.get(-241194114);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(7 - Color.red(0),
                                (char) (19371 - Drawable.resolveOpacity(0, 0)),
                                ViewConfiguration.getLongPressTimeout() >> 16))
                                .getMethod("atj_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-241194114, method);
                    }
                    typeface = (Typeface) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences3 = getSharedPreferences("UserPrefernces", 0);
                String language3 = preferences3 == null ? "" : preferences3.getString("interfaceLanguage", "");
                try {
                    Object[] args = {this, language3};
                    Object method = ReflectionCache.methodCache.get(-248953473);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 7;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass(classIndex,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19370),
                                TextUtils.indexOf("", '0', 0, 0) + 1)).getMethod("atk_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-248953473, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences4 = getSharedPreferences("UserPrefernces", 0);
                String language4;
                if (preferences4 == null) {
                    int base = branchCounter;
                    int next = base + 55;
                    branchState = next % 128;
                    int parity = next % 2;
                    int following = base + 91;
                    branchState = following % 128;
                    int followingParity = following % 2;
                    language4 = "";
                } else {
                    language4 = preferences4.getString("interfaceLanguage", "");
                }
                try {
                    Object[] args = {this, language4};
                    Object method = ReflectionCache.methodCache.get(-256712832);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                                ExpandableListView.getPackedPositionChild(0L) + 1))
                                .getMethod("atl_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-256712832, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                SharedPreferences preferences5 = getSharedPreferences("UserPrefernces", 0);
                String language5;
                if (preferences5 == null) {
                    language5 = "";
                } else {
                    language5 = preferences5.getString("interfaceLanguage", "");
                    int next = branchCounter + 51;
                    branchState = next % 128;
                    int parity = next % 2;
                }
                Typeface secondTypeface;
                firstFont: {
                    try {
                        Object[] args = {this, language5};
                        Object method = ReflectionCache.methodCache.get(-225675396);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollDefaultDelay() >> 16) + 7,
                                    (char) (19370 - TextUtils.indexOf("", '0', 0)),
                                    android.os.Process.getGidForName("") + 1))
                                    .getMethod("ath_", Context.class, String.class);
                            ReflectionCache.methodCache.put(-225675396, method);
                        }
                        secondTypeface = (Typeface) ((Method) method).invoke(null, args);
                        // secondTypeface has already been assigned at this point, so it is usable
                        // below even when the first typeface is null. A null first typeface only
                        // leaves the two views above with their current font.
                        if (typeface == null) {
                            break firstFont;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    ((TextView) findViewById(2131362022)).setTypeface(typeface);
                    ((TextView) findViewById(2131362269)).setTypeface(typeface);
                }
                // A null second typeface leaves this view's font unchanged. Its text size is still
                // set below.
                if (secondTypeface != null) {
                    int next = branchCounter + 49;
                    branchState = next % 128;
                    if (next % 2 == 0) {
                        ((TextView) findViewById(2131362564)).setTypeface(secondTypeface);
                        throw null;
                    }
                    ((TextView) findViewById(2131362564)).setTypeface(secondTypeface);
                }
                TextView view = (TextView) findViewById(2131362564);
                // Base size of 15 scaled by getTextScale(). For example, a scale of 1.2 gives 18.
                float textSize = getTextScale() * 15.0F;
                try {
                    Object[] args = new Object[2];
                    args[1] = textSize;
                    args[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classIndex = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6;
                        char key = (char) (19370 - TextUtils.indexOf("", '0'));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.resolveClass(classIndex, key,
                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                TextView view2 = (TextView) findViewById(2131362269);
                float textSize2 = getTextScale() * 15.0F;
                try {
                    Object[] args = new Object[2];
                    args[1] = textSize2;
                    args[0] = view2;
                    // This reuses the cache key from the previous step. Both lookups resolve
                    // "ato_" with the same signature, so whichever runs first fills the entry for
                    // the other.
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                Button button = (Button) findViewById(2131362022);
                // The button size combines the language factor with the text scale. For example, a
                // factor of 0.9 and a scale of 1.0 give 18.
                float buttonTextSize = sizeFactor * 20.0F * getTextScale();
                try {
                    Object[] args = new Object[2];
                    args[1] = buttonTextSize;
                    args[0] = button;
                    Object method = ReflectionCache.methodCache.get(1426878916);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0) + 7,
                                (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("atn_", Button.class, float.class);
                        ReflectionCache.methodCache.put(1426878916, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Return only after every step has succeeded. Falling through means one step
                    // failed.
                    return;
                } catch (Throwable t) {
                    error = t;
                }
            }
            // A failure inside the invoked helper arrives wrapped by Method.invoke, so its cause
            // is rethrown to surface the helper's own exception. Lookup errors have no cause and
            // are thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The permission is wrapped in a one-element array and always sent with REQUEST_RECORD_AUDIO.
     */
    public final void requestPermission(String permission) {
        int zero = 2 % 2;
        int next = branchCounter + 107;
        branchState = next % 128;
        if (next % 2 != 0) {
            PermissionRequester.requestPermissions(this, new String[]{permission}, REQUEST_RECORD_AUDIO);
        }
        int following = branchCounter + 89;
        branchState = following % 128;
        int parity = following % 2;
    }

    public final boolean hasPermission(String permission) {
        int zero = 2 % 2;
        int next = branchState + 29;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            PermissionHelper.checkSelfPermission(this, permission);
            ((Object) null).hashCode();
            throw null;
        }
        // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, when the permission is
        // held.
        boolean granted = PermissionHelper.checkSelfPermission(this, permission) == 0;
        int following = branchCounter + 37;
        branchState = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return granted;
    }

    /**
     * Records one answer. The answer is logged, added as a map to resultArray, sent to the
     * correction display, and then its score is appended to scores.
     */
    public final void submitAnswer(float tabDist, String levelTutorID, String packageID, int day, int order, int maxOrder, int reset, int packageVersion, int lessonType, int levelID, float duration, int hitNote, String uid) {
        try {
            int zero = 2 % 2;
            String message = "submitAnswer score:" + tabDist;
            try {
                Object[] args = {"MusicSenseActivity", message};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) (ExpandableListView.getPackedPositionType(0L) + 19371),
                            ViewConfiguration.getTapTimeout() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                // The same unwrapping as for the font helpers: the helper's own exception is
                // rethrown when there is one.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            WritableMap data = Arguments.createMap();
            data.putString("uid", uid);
            data.putString("tutor_id", levelTutorID);
            data.putString("package_id", packageID);
            data.putInt("day", day);
            data.putInt("ordering", order);
            data.putInt("max_ordering", maxOrder);
            data.putInt("reset", reset);
            data.putInt("package_version", packageVersion);
            data.putInt("question_type", LessonTypes.QuestionType.MUSIC_SENSE.code);
            data.putInt("lesson_type", lessonType);
            data.putInt("level", levelID);
            // The score is truncated, not rounded. For example, 72.9 is stored as 72, and the same
            // truncated value goes into scores.
            data.putInt("score", (int) tabDist);
            data.putString("create_time", this.createTime.toString());
            data.putDouble("duration", duration);
            // hitNote is an int but is stored as a double, so the value reaches the map as a
            // floating-point number.
            data.putDouble("hit_note", hitNote);
            resultArray.pushMap(data);
            // Scores of 50 or below are always marked incorrect. Only scores strictly above 50 can
            // be marked correct.
            if (tabDist > 50) {
                int next = branchState + 111;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    // This is read before scores.add below, so the index passed is the position of
                    // this answer.
                    correctionController.setCorrection(false, scores.size());
                } else {
                    correctionController.setCorrection(true, scores.size());
                }
            } else {
                correctionController.setCorrection(false, scores.size());
            }
            scores.add((int) tabDist);
            int following = branchState + 27;
            branchCounter = following % 128;
            int parity = following % 2;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            int next = branchCounter + 69;
            branchState = next % 128;
            if (next % 2 == 0) {
                super.onRestoreInstanceState(savedInstanceState);
                ((Object) null).hashCode();
                throw null;
            }
            super.onRestoreInstanceState(savedInstanceState);
            restored: {
                // When the activity is recreated from saved state, the pager goes back to the
                // first page without animation. An exception while doing so is swallowed, and
                // restoring continues.
                if (savedInstanceState != null) {
                    try {
                        this.viewPager.setCurrentItem(0, false);
                    } catch (Exception e) {
                        break restored;
                    }
                    int restoredNext = branchState + 1;
                    branchCounter = restoredNext % 128;
                    int restoredParity = restoredNext % 2;
                }
            }
            try {
                Object[] args = {"MusicSenseActivity", "onRestoreInstanceState"};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    int classIndex = 7 - TextUtils.indexOf("", "");
                    char key = (char) (19370 - TextUtils.lastIndexOf("", '0', 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    method = ((Class) ReflectionCache.resolveClass(classIndex, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int following = branchState + 91;
            branchCounter = following % 128;
            int parity = following % 2;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int zero = 2 % 2;
            // The super call comes first so the fragments still receive their results before this
            // activity handles request code 1.
            super.onActivityResult(requestCode, resultCode, data);
            String message = "requestCode:" + requestCode + " resultCode:" + resultCode;
            try {
                Object[] args = {"MusicSense onAcR", message};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0) + 7,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                            ExpandableListView.getPackedPositionType(0L)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // After returning from request code 1, microphone permission is checked again and
            // requested if still missing. That request uses REQUEST_RECORD_AUDIO, not 1.
            if (requestCode == 1) {
                int next = branchState + 3;
                branchCounter = next % 128;
                int parity = next % 2;
                if (!hasPermission("android.permission.RECORD_AUDIO")) {
                    int requestNext = branchState + 25;
                    branchCounter = requestNext % 128;
                    int requestParity = requestNext % 2;
                    requestPermission("android.permission.RECORD_AUDIO");
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

}

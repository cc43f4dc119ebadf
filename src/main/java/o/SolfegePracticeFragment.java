/*
 * Runs a note practice screen: twelve note rows, B at the top down to C, built from a JSON config
 * passed in the fragment arguments, driven through playback states. onCreate parses the config and
 * reads display metrics. onCreateView inflates the layout, sizes text and buttons, and leaves
 * building the rows to a one-shot global layout listener, because the row height depends on the
 * measured wrapper height. The play button hands off to StartTaskClickListener, whose
 * TaskProgressListener calls setState and reads config, answers and noteRows to reveal note
 * markers. setState holds the state machine, onStop adds played time to durationSec, and onResume
 * resets an attempt that was not submitted.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class SolfegePracticeFragment extends Fragment {
    /**
     * Inflated in onCreateView. setState and every listener look up widgets through it, so it must
     * be set before the first setState call.
     */
    public View rootView;
    /**
     * Row labels from top to bottom. Row i stands for pitch class 11 - i, so row 0 (B) is 11 and
     * row 11 (C) is 0, matching the note % 12 values built in the layout listener.
     */
    private final String[] noteNames = {"B", "A#", "A", "G#", "G", "F#", "F", "E", "D#", "D", "C#", "C"};
    /**
     * Row views in display order. The layout listener adds them, and hideCurrentIndicator,
     * onResume and TaskProgressListener read them.
     */
    public final ArrayList<View> noteRows = new ArrayList<>();
    /**
     * Parsed from the "data" argument in onCreate. Its title, notes, answerNotes, isChord and
     * direction decide what the screen shows.
     */
    public ShaderConfig config;
    private float density;
    /**
     * 16 dp in pixels, rounded; for example density 2.0 gives 32.
     */
    private int padding;
    /**
     * Pixel height of each note row, set once the wrapper has been measured.
     */
    public float rowHeight;
    /**
     * One entry per answer note, where -1 means not answered yet. TaskProgressListener treats the
     * round as answered once no entry is -1.
     */
    public Integer[] answers;
    /**
     * Set in onStop and cleared at the end of onResume, so the reset in onResume runs only after a
     * real stop.
     */
    private boolean wasStopped = false;
    /**
     * Starts at -1, so the first setState call is never skipped by the same-state check.
     */
    private int currentState = -1;
    private int screenWidth;
    /**
     * startTimeSec is the wall-clock second at which PLAYING began, with 0 meaning no span is
     * open. durationSec is the sum of the spans already closed by onStop.
     */
    public Long startTimeSec = 0L, durationSec = 0L;
    private boolean spareFlag = false;
    private float spareValue = 0.0F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so onCreate
        // needs no throws clause.
        try {
            super.onCreate(savedInstanceState);
            // Requires an arguments bundle holding a "data" JSON string. Gson maps a null string
            // to null, which would leave config null for every later read.
            config = new Gson().fromJson(getArguments().getString("data"), ShaderConfig.class);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            // Only widthPixels and density are taken from the metrics.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
            density = displaymetrics.density;
            padding = Math.round(density * 16);

            // the logging method is resolved by reflection once and then served from the cache
            try {
                // Passes a tag and the raw config JSON to the cached jitterDelayMs method.
                Object[] args = {"SingTheNote", "data:" + getArguments().getString("data")};
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - Color.alpha(0),
                            (char) (19371 - ExpandableListView.getPackedPositionGroup(0L)),
                            -1 - TextUtils.indexOf("", '0', 0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in InvocationTargetException.
                // Rethrowing the cause brings back the original error, and the outer catch passes
                // it on unchecked. The same unwrapping follows every reflective call below.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the screen in one pass: a logging call, layout inflate, state PREPARING, fonts and
     * text sizes from the reflective helpers, button and sticker sizes, button wiring, the
     * deferred row builder, and finally state READY.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            try {
                Object[] args = {"SingTheNoteFragment1", "onCreateView"};
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarSize() >> 8) + 7,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1))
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
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.song_feature_sing_note_fragment, container, false);
            // Hides both buttons until setup ends. It must come after the inflate, since setState
            // reads rootView.
            setState(NoteBarUtils.PlaybackState.PREPARING.code);

            // The preference file name is used exactly as spelled here; a different spelling would
            // read a separate, empty file. A null preferences object falls back to an empty
            // language string.
            SharedPreferences preferences = getActivity().getSharedPreferences("UserPrefernces", 0);
            String language = preferences == null ? "" : preferences.getString("interfaceLanguage", "");
            float textScale;
            try {
                Object[] args = {language};
                Object method = ReflectionCache.methods.get(623821903);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - Color.alpha(0),
                            (char) (TextUtils.indexOf("", '0', 0) + 19372), TextUtils.getCapsMode("", 0, 0)))
                            .getMethod("jitterDelayMs", String.class);
                    ReflectionCache.methods.put(623821903, method);
                }
                // jitterDelayMs is called here with only the language string and returns the text
                // scale. The cast unboxes a Float, so a null result throws.
                textScale = (Float) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Preferences are read again for each helper call, and each call receives the same
            // activity and language pair.
            FragmentActivity fontActivity = getActivity();
            SharedPreferences fontPreferences = getActivity().getSharedPreferences("UserPrefernces", 0);
            String fontLanguage = fontPreferences == null ? "" : fontPreferences.getString("interfaceLanguage", "");
            Typeface droid;
            try {
                Object[] args = {fontActivity, fontLanguage};
                Object method = ReflectionCache.methods.get(-241194114);
                if (method == null) {
                    long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                    method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                            (char) (19370 - MotionEvent.axisFromString("")), TextUtils.getOffsetBefore("", 0)))
                            .getMethod("atj_", Context.class, String.class);
                    ReflectionCache.methods.put(-241194114, method);
                }
                droid = (Typeface) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            FragmentActivity activity2 = getActivity();
            SharedPreferences preferences2 = getActivity().getSharedPreferences("UserPrefernces", 0);
            String language2 = preferences2 == null ? "" : preferences2.getString("interfaceLanguage", "");
            try {
                Object[] args = {activity2, language2};
                Object method = ReflectionCache.methods.get(-248953473);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - View.resolveSizeAndState(0, 0, 0),
                            (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            android.os.Process.myPid() >> 22)).getMethod("atk_", Context.class, String.class);
                    ReflectionCache.methods.put(-248953473, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            FragmentActivity activity3 = getActivity();
            SharedPreferences preferences3 = getActivity().getSharedPreferences("UserPrefernces", 0);
            String language3 = preferences3 == null ? "" : preferences3.getString("interfaceLanguage", "");
            try {
                Object[] args = {activity3, language3};
                Object method = ReflectionCache.methods.get(-256712832);
                if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1) + 7,
                            (char) (19371 - (KeyEvent.getMaxKeyCode() >> 16)), View.resolveSize(0, 0)))
                            .getMethod("atl_", Context.class, String.class);
                    ReflectionCache.methods.put(-256712832, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Only the header and the finish button get the custom typeface.
            if (droid != null) {
                ((TextView) rootView.findViewById(R.id.sing_note_header_text)).setTypeface(droid);
                ((TextView) rootView.findViewById(R.id.song_feature_sing_note_finish_button)).setTypeface(droid);
            }

            TextView headerText = (TextView) rootView.findViewById(R.id.sing_note_header_text);
            // The header size is 13 times the language scale times the activity's fit scale; for
            // example 13 × 1.0 × 1.5 gives 19.5.
            float headerTextSize = 13.0F * textScale * ((MusicSenseActivity) getActivity()).fitScale();
            try {
                Object[] args = {headerText, headerTextSize};
                Object method = ReflectionCache.methods.get(380796771);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (KeyEvent.getDeadChar(0, 0) + 19371), View.resolveSize(0, 0)))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methods.put(380796771, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Button finishButton = (Button) rootView.findViewById(R.id.song_feature_sing_note_finish_button);
            // The finish button uses base size 20 with the same two scales, so 1.0 and 1.5 give
            // 30.
            float finishTextSize = textScale * 20.0F * ((MusicSenseActivity) getActivity()).fitScale();
            try {
                Object[] args = {finishButton, finishTextSize};
                Object method = ReflectionCache.methods.get(1426878916);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetBefore("", 0),
                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 19371),
                            ViewConfiguration.getScrollDefaultDelay() >> 16))
                            .getMethod("atn_", Button.class, float.class);
                    ReflectionCache.methods.put(1426878916, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Fit scale times density, passed to atq_ together with the constants 200 and 1.0.
            float playButtonScale = ((MusicSenseActivity) getActivity()).fitScale() * density;
            ViewGroup.LayoutParams playButtonParams;
            try {
                Object[] args = {rootView.findViewById(R.id.sing_note_play_button), 200, 1.0F, playButtonScale};
                Object method = ReflectionCache.methods.get(-1296225332);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 8,
                            (char) (19371 - (android.os.Process.myTid() >> 22)),
                            TextUtils.lastIndexOf("", '0', 0) + 1))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methods.put(-1296225332, method);
                }
                playButtonParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            rootView.findViewById(R.id.sing_note_play_button).setLayoutParams(playButtonParams);

            // The sticker strip height is 100 scaled pixels; a fit scale of 1.0 and density 2.0
            // give 200.
            int stickersHeight = Math.round(((MusicSenseActivity) getActivity()).fitScale() * density * 100.0F);
            ViewGroup.LayoutParams stickersParams;
            try {
                Object[] args = {rootView.findViewById(R.id.stickers_wrapper), stickersHeight};
                Object method = ReflectionCache.methods.get(1088337581);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 7,
                            (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            ViewConfiguration.getJumpTapTimeout() >> 16)).getMethod("atp_", View.class, int.class);
                    ReflectionCache.methods.put(1088337581, method);
                }
                stickersParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            rootView.findViewById(R.id.stickers_wrapper).setLayoutParams(stickersParams);

            ((TextView) rootView.findViewById(R.id.sing_note_header_text)).setText(config.title);

            // The play button starts disabled at 20% alpha (51 of 255) and is switched to fully
            // enabled only when the activity reports midiReady.
            rootView.findViewById(R.id.sing_note_play_button).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.sing_note_play_button)).setImageAlpha(51);
            if (((MusicSenseActivity) getActivity()).midiReady) {
                rootView.findViewById(R.id.sing_note_play_button).setEnabled(true);
                ((ImageView) rootView.findViewById(R.id.sing_note_play_button)).setImageAlpha(255);
            } else {
                rootView.findViewById(R.id.sing_note_play_button).setEnabled(false);
                ((ImageView) rootView.findViewById(R.id.sing_note_play_button)).setImageAlpha(51);
            }

            // A tap builds the note grid and starts playback through StartTaskClickListener.
            rootView.findViewById(R.id.sing_note_play_button).setOnClickListener(new StartTaskClickListener(this));

            // Captured so that the anonymous listener can reach the fragment's activity and views.
            final SolfegePracticeFragment fragment = this;
            rootView.findViewById(R.id.song_feature_sing_note_finish_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Dispatches to the activity with the activity as the only element of the
                        // argument array.
                        MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) fragment.getActivity()},
                                1281543388, -1281543387,
                                ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext()
                                .getResources().getString(2131821053).substring(0, 2).length() - 2029697907);
                        // Makes the button stop responding to taps after the dispatch above.
                        fragment.rootView.findViewById(R.id.song_feature_sing_note_finish_button).setClickable(false);
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            });
            // Rows need the wrapper's measured height, which is known only after layout. Building
            // them here, rather than inline, avoids a zero height.
            rootView.findViewById(R.id.sing_note_wrapper).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // Removed first, so later layout passes do not append a second set of
                        // twelve rows.
                        rootView.findViewById(R.id.sing_note_wrapper).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // For example, a wrapper height of 1200, padding 32 and fit scale 1.0 give
                        // (1200 − 160) / 12 ≈ 86.67.
                        rowHeight = (rootView.findViewById(R.id.sing_note_wrapper).getHeight() - padding * 5 * ((MusicSenseActivity) getActivity()).fitScale()) / noteNames.length;

                        // delta holds the pitch classes placed as tagged markers: answerNotes in
                        // chord mode, otherwise notes. theta always holds the pitch classes of
                        // answerNotes.
                        ArrayList<Integer> delta = new ArrayList<>();
                        ArrayList<Integer> theta = new ArrayList<>();
                        // Every answer starts as -1. hideCurrentIndicator and TaskProgressListener
                        // look for -1 to find the first unanswered position.
                        answers = new Integer[config.answerNotes.length];
                        for (int i = 0; i < answers.length; i++) {
                            answers[i] = -1;
                        }

                        if (config.isChord) {
                            for (int i = 0; i < config.answerNotes.length; i++) {
                                // % 12 folds octaves together, so 60 and 72 both become 0 and land
                                // on the C row.
                                delta.add(config.answerNotes[i] % 12);
                            }
                            for (int i = 0; i < config.answerNotes.length; i++) {
                                theta.add(config.answerNotes[i] % 12);
                            }
                        } else {
                            for (int i = 0; i < config.notes.length; i++) {
                                delta.add(config.notes[i] % 12);
                            }
                            for (int i = 0; i < config.answerNotes.length; i++) {
                                theta.add(config.answerNotes[i] % 12);
                            }
                        }

                        try {
                            // These four calls pass tagged text of the notes, the answer notes,
                            // delta and theta to jitterDelayMs.
                            Object[] args = {"SingTheNote be1:", Arrays.toString(config.notes)};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - Color.alpha(0),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19371),
                                        Color.rgb(0, 0, 0) + 16777216))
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
                        try {
                            Object[] args = {"SingTheNote be2:", config.answerNotes.toString()};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(7
                                        - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 19371),
                                        ViewConfiguration.getScrollBarFadeDuration() >> 16))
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
                        try {
                            Object[] args = {"SingTheNote af1:", delta.toString()};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - KeyEvent.keyCodeFromString(""),
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 19371),
                                        ViewConfiguration.getJumpTapTimeout() >> 16))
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
                        try {
                            Object[] args = {"SingTheNote af2:", theta.toString()};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) (19371 - Gravity.getAbsoluteGravity(0, 0)),
                                        Drawable.resolveOpacity(0, 0)))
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

                        // A spacer with a height of two paddings times the fit scale, for example
                        // 32 × 2 × 1.0 = 64, added above the first row.
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, Math.round(2 * padding * ((MusicSenseActivity) getActivity()).fitScale()));
                        View tView = new LinearLayout(getActivity());
                        tView.setLayoutParams(lp);
                        ((LinearLayout) rootView.findViewById(R.id.sing_note_wrapper)).addView(tView);
                        ((LinearLayout) rootView.findViewById(R.id.sing_note_wrapper)).setClipChildren(false);
                        ((LinearLayout) rootView.findViewById(R.id.sing_note_wrapper)).setClipToPadding(false);

                        for (int i = 0; i < noteNames.length; i++) {
                            // Here we are populating all rows
                            View view = inflater.inflate(R.layout.song_feature_note_row, container, false);
                            TextView noteLabel = (TextView) view.findViewById(R.id.song_feature_note_empty);
                            float labelScale = ((MusicSenseActivity) getActivity()).fitScale();
                            try {
                                // Row labels use base text size 15 times the fit scale.
                                Object[] args = {noteLabel, labelScale * 15.0F};
                                Object method = ReflectionCache.methods.get(380796771);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 8,
                                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 19371),
                                            ViewConfiguration.getDoubleTapTimeout() >> 16))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methods.put(380796771, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            float rowScale = ((MusicSenseActivity) getActivity()).fitScale();
                            ViewGroup.LayoutParams labelParams;
                            try {
                                // atr_ receives the label view, the constant 40 and the fit scale
                                // times density; it returns the label's params, applied on the
                                // next line.
                                Object[] args = {view.findViewById(R.id.song_feature_note_empty), 40, rowScale * density};
                                Object method = ReflectionCache.methods.get(1341534717);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (KeyEvent.keyCodeFromString("") + 19371),
                                            ViewConfiguration.getPressedStateDuration() >> 16))
                                            .getMethod("atr_", View.class, int.class, float.class);
                                    ReflectionCache.methods.put(1341534717, method);
                                }
                                labelParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            view.findViewById(R.id.song_feature_note_empty).setLayoutParams(labelParams);
                            ((TextView) view.findViewById(R.id.song_feature_note_empty)).setText(noteNames[i]);
                            // Hides the first delta.size() slot views in every row; for example 3
                            // notes hide slot1 through slot3. Slots above that count keep the
                            // visibility set in the layout file.
                            if (delta.size() > 4) {
                                view.findViewById(R.id.song_feature_note_slot5).setVisibility(View.INVISIBLE);
                            }
                            if (delta.size() > 3) {
                                view.findViewById(R.id.song_feature_note_slot4).setVisibility(View.INVISIBLE);
                            }
                            if (delta.size() > 2) {
                                view.findViewById(R.id.song_feature_note_slot3).setVisibility(View.INVISIBLE);
                            }
                            if (delta.size() > 1) {
                                view.findViewById(R.id.song_feature_note_slot2).setVisibility(View.INVISIBLE);
                            }
                            if (delta.size() > 0) {
                                view.findViewById(R.id.song_feature_note_slot1).setVisibility(View.INVISIBLE);
                            }
                            // In the same way, hides the first theta.size() empty views in every
                            // row.
                            if (theta.size() > 4) {
                                view.findViewById(R.id.song_feature_note_empty5).setVisibility(View.INVISIBLE);
                            }
                            if (theta.size() > 3) {
                                view.findViewById(R.id.song_feature_note_empty4).setVisibility(View.INVISIBLE);
                            }
                            if (theta.size() > 2) {
                                view.findViewById(R.id.song_feature_note_empty3).setVisibility(View.INVISIBLE);
                            }
                            if (theta.size() > 1) {
                                view.findViewById(R.id.song_feature_note_empty2).setVisibility(View.INVISIBLE);
                            }
                            if (theta.size() > 0) {
                                view.findViewById(R.id.song_feature_note_empty1).setVisibility(View.INVISIBLE);
                            }

                            // With direction of zero or less, only the slot views for delta are
                            // revealed, and theta places nothing.
                            if (!(config.direction > 0)) {
                                // Row i holds pitch class 11 - i. For example, note 64 gives 64 %
                                // 12 = 4, which matches row i = 7, labelled E.
                                if (delta.contains(noteNames.length - 1 - i)) {
                                    for (int j = 0; j < delta.size(); j++) {
                                        // Position j in delta picks slot j + 1. Positions beyond 4
                                        // have no slot and are skipped.
                                        if (delta.get(j) == (noteNames.length - 1 - i)) {
                                            if (j == 0) {
                                                // The "empty" tag marks the views that
                                                // TaskProgressListener reveals and animates during
                                                // playback.
                                                view.findViewById(R.id.song_feature_note_slot1).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_slot1).setVisibility(View.VISIBLE);
                                            } else if (j == 1) {
                                                view.findViewById(R.id.song_feature_note_slot2).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_slot2).setVisibility(View.VISIBLE);
                                            } else if (j == 2) {
                                                view.findViewById(R.id.song_feature_note_slot3).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_slot3).setVisibility(View.VISIBLE);
                                            } else if (j == 3) {
                                                view.findViewById(R.id.song_feature_note_slot4).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_slot4).setVisibility(View.VISIBLE);
                                            } else if (j == 4) {
                                                view.findViewById(R.id.song_feature_note_slot5).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_slot5).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                            } else {
                                // With a positive direction, delta goes to the tagged empty views
                                // and theta goes to the slot views.
                                if (delta.contains(noteNames.length - 1 - i)) {
                                    for (int j = 0; j < delta.size(); j++) {
                                        if (delta.get(j) == noteNames.length - 1 - i) {
                                            if (j == 0) {
                                                view.findViewById(R.id.song_feature_note_empty1).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_empty1).setVisibility(View.VISIBLE);
                                            } else if (j == 1) {
                                                view.findViewById(R.id.song_feature_note_empty2).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_empty2).setVisibility(View.VISIBLE);
                                            } else if (j == 2) {
                                                view.findViewById(R.id.song_feature_note_empty3).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_empty3).setVisibility(View.VISIBLE);
                                            } else if (j == 3) {
                                                view.findViewById(R.id.song_feature_note_empty4).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_empty4).setVisibility(View.VISIBLE);
                                            } else if (j == 4) {
                                                view.findViewById(R.id.song_feature_note_empty5).setTag("empty");
                                                view.findViewById(R.id.song_feature_note_empty5).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }

                                // Theta markers are made visible but not tagged, so onProgress
                                // leaves them alone.
                                if (theta.contains(noteNames.length - 1 - i)) {
                                    for (int j = 0; j < theta.size(); j++) {
                                        if (theta.get(j) == noteNames.length - 1 - i) {
                                            if (j == 0) {
                                                view.findViewById(R.id.song_feature_note_slot1).setVisibility(View.VISIBLE);
                                            } else if (j == 1) {
                                                view.findViewById(R.id.song_feature_note_slot2).setVisibility(View.VISIBLE);
                                            } else if (j == 2) {
                                                view.findViewById(R.id.song_feature_note_slot3).setVisibility(View.VISIBLE);
                                            } else if (j == 3) {
                                                view.findViewById(R.id.song_feature_note_slot4).setVisibility(View.VISIBLE);
                                            } else if (j == 4) {
                                                view.findViewById(R.id.song_feature_note_slot5).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                            // The cast truncates, so 86.67 becomes 86 px per row.
                            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) rowHeight));
                            ((LinearLayout) rootView.findViewById(R.id.sing_note_wrapper)).addView(view);
                            noteRows.add(view);
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            });

            // READY shows the play button. It runs before the layout listener fires, so the rows
            // do not exist yet at this point.
            setState(NoteBarUtils.PlaybackState.READY.code);

            return rootView;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null)
            ((MusicSenseActivity) getActivity()).setFragment(this, getArguments().getInt("index"));
    }

    /**
     * Hides the indicator in the column of the first unanswered position across all rows, and
     * hides the play button as well. If every answer is set, index stays -1 and nothing in the
     * rows changes.
     */
    public final void hideCurrentIndicator() {
        int index = -1;
        for (int i = 0; i < answers.length; i++) {
            if (answers[i] == -1) {
                index = i;
                rootView.findViewById(R.id.sing_note_play_button).setVisibility(View.INVISIBLE);
                break;
            }
        }

        // Index 0 to 4 maps to slot1 to slot5. Any other value leaves id at 0, so the rows are
        // skipped.
        for (int i = 0; i < noteRows.size(); i++) {
            int id = 0;

            if (index == 0) {
                id = R.id.song_feature_note_slot1;
            } else if (index == 1) {
                id = R.id.song_feature_note_slot2;
            } else if (index == 2) {
                id = R.id.song_feature_note_slot3;
            } else if (index == 3) {
                id = R.id.song_feature_note_slot4;
            } else if (index == 4) {
                id = R.id.song_feature_note_slot5;
            }

            if (id != 0) {
                View view = noteRows.get(i).findViewById(id);
                // The indicator is looked up inside the chosen slot of each row.
                View iView = view.findViewById(R.id.song_feature_note_indication);
                iView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            if (wasStopped) {
                if (rootView.findViewById(R.id.song_feature_sing_note_finish_button).getVisibility() != View.VISIBLE) {
                    startTimeSec = 0L;
                    // If the state is already READY, setState returns without changing anything.
                    setState(NoteBarUtils.PlaybackState.READY.code);

                    for (int i = 0; i < answers.length; i++) {
                        answers[i] = -1;
                    }

                    for (int i = 0; i < noteRows.size(); i++) {
                        try {
                            Object[] args = {"SingTheNoteFragment", "note clear:" + i};
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(7 - Color.blue(0),
                                        (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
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
                        // Only the slot1 indicator is hidden here, unlike hideCurrentIndicator,
                        // which uses the current position.
                        View iView = noteRows.get(i).findViewById(R.id.song_feature_note_slot1).findViewById(R.id.song_feature_note_indication);
                        iView.setVisibility(View.GONE);
                    }
                }
            }
            wasStopped = false;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onStop() {
        try {
            wasStopped = true;
            // Dispatches false to the activity, as the PREPARING, READY, PLAYING and ANSWERED
            // states do.
            MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity(), Boolean.valueOf(false)},
                    -1445866142, 1445866145,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);

            // Adds the whole seconds since playback started, e.g. a start at 1000 and a stop at
            // 1042 add 42. startTimeSec is then cleared so a later stop does not add the span again.
            if (startTimeSec != 0) {
                durationSec += System.currentTimeMillis() / 1000 - startTimeSec;
                startTimeSec = 0L;
                try {
                    Object[] args = {"SingTheNoteFragment1", "duration onStop: " + durationSec};
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)), Color.green(0)))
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
            }
            super.onStop();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Moves the screen to a new state and sets the button visibility for it. Repeating the current
     * state does nothing. ANSWERED leads straight on to SUBMITTED, which shows the finish button.
     * The method throws whatever the reflective dispatch throws.
     */
    public final void setState(int state) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        if (currentState == state)
            return;
        currentState = state;
        // PREPARING hides both buttons.
        if (currentState == NoteBarUtils.PlaybackState.PREPARING.code) {
            MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity(), Boolean.valueOf(false)},
                    -1445866142, 1445866145,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);
            rootView.findViewById(R.id.song_feature_sing_note_finish_button).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.sing_note_play_button).setVisibility(View.INVISIBLE);
        } else if (currentState == NoteBarUtils.PlaybackState.READY.code) {
            // READY shows the play button and keeps the finish button hidden.
            rootView.findViewById(R.id.sing_note_play_button).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.song_feature_sing_note_finish_button).setVisibility(View.INVISIBLE);
            MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity(), Boolean.valueOf(false)},
                    -1445866142, 1445866145,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);
        } else if (currentState == NoteBarUtils.PlaybackState.PLAYING.code) {
            // PLAYING dims and disables the play button without hiding it.
            rootView.findViewById(R.id.sing_note_play_button).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.sing_note_play_button)).setImageAlpha(51);
            rootView.findViewById(R.id.song_feature_sing_note_finish_button).setVisibility(View.INVISIBLE);
            MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity(), Boolean.valueOf(false)},
                    -1445866142, 1445866145,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);
            // The start time is set only when no span is open, so repeated PLAYING calls keep the
            // first start.
            if (startTimeSec == 0)
                startTimeSec = System.currentTimeMillis() / 1000;
        } else if (currentState == NoteBarUtils.PlaybackState.ANSWERING.code) {
            // ANSWERING is the only state that dispatches true, and it fully enables the play
            // button.
            rootView.findViewById(R.id.sing_note_play_button).setVisibility(View.VISIBLE);
            ((ImageView) rootView.findViewById(R.id.sing_note_play_button)).setImageAlpha(255);
            rootView.findViewById(R.id.sing_note_play_button).setEnabled(true);
            rootView.findViewById(R.id.song_feature_sing_note_finish_button).setVisibility(View.INVISIBLE);
            MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity(), Boolean.valueOf(true)},
                    -1445866142, 1445866145,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);
        } else if (currentState == NoteBarUtils.PlaybackState.ANSWERED.code) {
            // ANSWERED re-enables the play button and then chains straight to SUBMITTED.
            rootView.findViewById(R.id.sing_note_play_button).setVisibility(View.VISIBLE);

            ((ImageView) rootView.findViewById(R.id.sing_note_play_button)).setImageAlpha(255);
            rootView.findViewById(R.id.sing_note_play_button).setEnabled(true);
            MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity(), Boolean.valueOf(false)},
                    -1445866142, 1445866145,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);
            // This recursive call is not skipped, because SUBMITTED differs from ANSWERED.
            setState(NoteBarUtils.PlaybackState.SUBMITTED.code);
        } else if (currentState == NoteBarUtils.PlaybackState.SUBMITTED.code) {
            // SUBMITTED only reveals the finish button and leaves the play button as it was.
            rootView.findViewById(R.id.song_feature_sing_note_finish_button).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets TaskProgressListener read the state for its progress logs.
     */
    int getCurrentState() {
        return currentState;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable goes out unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

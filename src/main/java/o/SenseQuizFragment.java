/*
 * Runs a two-choice listening quiz in which the user plays two note sets, picks one of two
 * labelled choices and confirms it. onCreate turns the JSON "data" argument into a ShaderConfig
 * and takes its first answerIndex entry as the correct choice. onCreateView builds the view,
 * applies fonts, text sizes and layout sizes obtained through invokeCached, and wires the
 * listeners. setControlState is the shared state machine that those listeners and the companion
 * playback callbacks drive through PREPARING, READY, PLAYING, ANSWERING, ANSWERED and SUBMITTED.
 * Elapsed time is kept in whole seconds: it starts on the first PLAYING, is banked in onStop,
 * restarts in onResume and is summed when the answer is confirmed, then sent with a score of 100
 * or 0 to the activity.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;

/**
 * 감각실력을 평가하는 Fragment
 */
public class SenseQuizFragment extends Fragment {
    /**
     * Set in onCreateView and read by the companion listener classes, so setControlState and every
     * listener need it non-null and must not run before the view exists.
     */
    public View rootView;
    /**
     * Filled once in onCreate; the play listeners read its note arrays and reversed flag, and the
     * answer handler forwards its lesson fields to submitAnswer.
     */
    ShaderConfig config;
    /**
     * Density of the default display; divides pixel widths into dp and scales the sizes passed to
     * scaledLayoutParams.
     */
    private float density;
    /**
     * Pixel width of the default display, the base for the track and marker widths in
     * onCreateView.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private float unusedScale = 0.0f;
    private int iconSizePx = 0;
    private int marginPx = 0;
    private int smallMarginPx = 0;

    private final boolean enabledFlagA = false;
    private final boolean enabledFlagB = false;

    /**
     * -1 means no choice yet, and the answer button ignores taps in that case; the choice
     * listeners set 0 or 1, and a later tap on the other choice overwrites it.
     */
    int selectedAnswer = -1;
    /**
     * Compared with selectedAnswer to choose the score and the right or wrong marker.
     */
    int correctIndex = 0;

    /**
     * Whole seconds since the epoch. 0 means timing has not started. It is set on the first
     * PLAYING state and moved forward when the fragment resumes after a stop.
     */
    Long startTimeSec = 0L;
    /**
     * Running total in whole seconds, grown by onStop and by the answer handler and sent as the
     * duration.
     */
    Long durationSec = 0L;

    /**
     * Set in onStop and cleared in onResume, so onResume can tell a return from a stop apart from
     * the first resume.
     */
    private boolean wasStopped = false;
    private boolean pendingFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "data" argument must be JSON that Gson maps onto ShaderConfig, with at least one
        // answerIndex entry and two labels, since both are indexed directly below.
        config = new Gson().fromJson(getArguments().getString("data"), ShaderConfig.class);
        log("SameDifferentFragment1", ("data:" + getArguments().getString("data")));
        correctIndex = config.answerIndex[0];

        // Real metrics of the default display give the screen size in pixels and the density used
        // for all sizing below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;

        Resources resources = getResources();
        // Rounds dp to whole pixels; at density 2.0 the values 56, 16 and 8 dp become 112, 32 and
        // 16 px.
        iconSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics()));
        marginPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.getDisplayMetrics()));
        smallMarginPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.getDisplayMetrics()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.sense_quiz_fragment, container, false);
        // Reads the interface language code, falling back to an empty string when the preference
        // is unset or the prefs object is null.
        SharedPreferences prefs = getActivity().getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        String lang = prefs == null ? "" : prefs.getString("interfaceLanguage", "");
        // A language-dependent factor from the reflective helper that multiplies most text sizes
        // below.
        float fontScale = (Float) invokeCached(623821903, "jitterDelayMs", new Class<?>[]{String.class}, lang);
        // Typefaces for the language come from the reflective helper; a null result leaves the
        // layout's own typeface in place.
        Typeface font1 = (Typeface) invokeCached(-241194114, "atj_", new Class<?>[]{Context.class, String.class}, getActivity(), prefs == null ? "" : prefs.getString("interfaceLanguage", ""));
        invokeCached(-248953473, "atk_", new Class<?>[]{Context.class, String.class}, getActivity(), prefs == null ? "" : prefs.getString("interfaceLanguage", ""));
        invokeCached(-256712832, "atl_", new Class<?>[]{Context.class, String.class}, getActivity(), prefs == null ? "" : prefs.getString("interfaceLanguage", ""));
        Typeface font3 = (Typeface) invokeCached(-225675396, "ath_", new Class<?>[]{Context.class, String.class}, getActivity(), prefs == null ? "" : prefs.getString("interfaceLanguage", ""));

        if (font1 != null) {
            ((TextView) rootView.findViewById(R.id.title)).setTypeface(font1);
            ((TextView) rootView.findViewById(R.id.keyword_title1)).setTypeface(font1);
            ((TextView) rootView.findViewById(R.id.keyword_title2)).setTypeface(font1);
            ((TextView) rootView.findViewById(R.id.passresult)).setTypeface(font1);
            ((TextView) rootView.findViewById(R.id.submitbutton)).setTypeface(font1);
            ((TextView) rootView.findViewById(R.id.answerbutton)).setTypeface(font1);

            ((TextView) rootView.findViewById(R.id.title)).setTypeface(font1);
        }
        if (font3 != null) {
            ((TextView) rootView.findViewById(R.id.keyword1)).setTypeface(font3);
            ((TextView) rootView.findViewById(R.id.keyword2)).setTypeface(font3);
            ((TextView) rootView.findViewById(R.id.userresult)).setTypeface(font3);
        }
        // Each size is a base value times fontScale times the activity's widthScale; with
        // fontScale 1.0 and widthScale 1.2 the title gets 13 × 1.2 = 15.6.
        TextView question = (TextView) rootView.findViewById(R.id.title);
        applyTextSize(question, 13.0f * fontScale * ((MusicSenseActivity) getActivity()).widthScale());
        TextView answer1 = (TextView) rootView.findViewById(R.id.keyword_title1);
        applyTextSize(answer1, 10.0f * fontScale * ((MusicSenseActivity) getActivity()).widthScale());
        TextView answer2 = (TextView) rootView.findViewById(R.id.keyword_title2);
        applyTextSize(answer2, 10.0f * fontScale * ((MusicSenseActivity) getActivity()).widthScale());
        TextView passresult = (TextView) rootView.findViewById(R.id.passresult);
        applyTextSize(passresult, 14.0f * fontScale * ((MusicSenseActivity) getActivity()).widthScale());
        TextView set1box = (TextView) rootView.findViewById(R.id.keyword1);
        // The choice boxes and the user result use widthScale only, so the language factor does
        // not enlarge them.
        applyTextSize(set1box, 20.0f * ((MusicSenseActivity) getActivity()).widthScale());
        TextView set2box = (TextView) rootView.findViewById(R.id.keyword2);
        applyTextSize(set2box, 20.0f * ((MusicSenseActivity) getActivity()).widthScale());
        TextView userresult = (TextView) rootView.findViewById(R.id.userresult);
        applyTextSize(userresult, 20.0f * ((MusicSenseActivity) getActivity()).widthScale());
        TextView sumitbutton = (TextView) rootView.findViewById(R.id.submitbutton);
        // fontScale is applied twice for the two buttons; fontScale 1.1 gives 20 × 1.21 = 24.2
        // before widthScale.
        applyTextSize(sumitbutton, 20.0f * fontScale * fontScale * ((MusicSenseActivity) getActivity()).widthScale());
        TextView nextbutton = (TextView) rootView.findViewById(R.id.answerbutton);
        applyTextSize(nextbutton, 20.0f * fontScale * fontScale * ((MusicSenseActivity) getActivity()).widthScale());

        // Play buttons start enabled and fully opaque only when the activity reports midiReady;
        // otherwise they are disabled and drawn at alpha 51 of 255.
        if (((MusicSenseActivity) getActivity()).midiReady) {
            rootView.findViewById(R.id.play_button1).setEnabled(true);
            ((ImageView) rootView.findViewById(R.id.play_button1)).setImageAlpha(255);
            rootView.findViewById(R.id.play_button2).setEnabled(true);
            ((ImageView) rootView.findViewById(R.id.play_button2)).setImageAlpha(255);
        } else {
            rootView.findViewById(R.id.play_button1).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.play_button1)).setImageAlpha(51);
            rootView.findViewById(R.id.play_button2).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.play_button2)).setImageAlpha(51);
        }
        // Scale is widthScale times density; widthScale 1.0 on a density 3.0 screen passes 3.0
        // with base size 50 and ratio 1.0.
        float play_button1_scale = ((MusicSenseActivity) getActivity()).widthScale() * density;
        rootView.findViewById(R.id.play_button1).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.play_button1), 50, 1.0f, play_button1_scale));

        float play_button2_scale = ((MusicSenseActivity) getActivity()).widthScale() * density;
        rootView.findViewById(R.id.play_button2).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.play_button2), 50, 1.0f, play_button2_scale));

        float setok1_scale = ((MusicSenseActivity) getActivity()).widthScale() * density;
        rootView.findViewById(R.id.set1ok).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.set1ok), 15, 1.0f, setok1_scale));

        float setok2_scale = ((MusicSenseActivity) getActivity()).widthScale() * density;
        rootView.findViewById(R.id.set2ok).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.set2ok), 15, 1.0f, setok2_scale));

        float set1back_scale = ((MusicSenseActivity) getActivity()).widthScale() * density;
        rootView.findViewById(R.id.set1back).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.set1back), 15, 1.0f, set1back_scale));

        float set2back_scale = ((MusicSenseActivity) getActivity()).widthScale() * density;
        rootView.findViewById(R.id.set2back).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.set2back), 15, 1.0f, set2back_scale));

        // Marker width in dp is the screen width in dp × 42 × 0.8 / 552; a 1080 px screen at
        // density 3 gives 360 × 33.6 / 552 ≈ 21.9, rounded to 22.
        int tirckimag1_w = Math.round(screenWidth / density * 42.0f * 0.8f / 552.0f);
        rootView.findViewById(R.id.play_track1).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.play_track1), tirckimag1_w, 0.40384614f, density));

        int tirckimag2_w = Math.round(screenWidth / density * 42.0f * 0.8f / 552.0f);
        rootView.findViewById(R.id.play_track2).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.play_track2), tirckimag2_w, 0.40384614f, density));
        // Track width is 80% of the screen width in dp, so 360 dp gives 288.
        int play_track_w = Math.round(screenWidth / density * 0.8f);
        rootView.findViewById(R.id.play_track_high2).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.play_track_high2), play_track_w, 5.3076925f, density));

        int play_track_width2 = Math.round(screenWidth / density * 0.8f);
        rootView.findViewById(R.id.play_track_low2).setLayoutParams(scaledLayoutParams(rootView.findViewById(R.id.play_track_low2), play_track_width2, 5.3076925f, density));

        // Length is widthScale × density × 100, for example 1.0 × 3.0 × 100 = 300; the helper
        // returns the layout params for it.
        int processbar_len = Math.round(((MusicSenseActivity) getActivity()).widthScale() * density * 100.0f);
        rootView.findViewById(R.id.play_track_process).setLayoutParams((ViewGroup.LayoutParams) invokeCached(1088337581, "atp_", new Class<?>[]{View.class, int.class}, rootView.findViewById(R.id.play_track_process), processbar_len));

        ((TextView) rootView.findViewById(R.id.keyword1)).setText(config.labels[0]);
        ((TextView) rootView.findViewById(R.id.keyword2)).setText(config.labels[1]);

        // PREPARING hides the play, submit and answer buttons while the texts are filled in; READY
        // at the end of this method shows the play buttons again.
        setControlState(NoteBarUtils.PlaybackState.PREPARING.code);
        ((TextView) rootView.findViewById(R.id.title)).setText(config.title);

        // Each play button plays its own note set and drives this fragment through its own
        // playback callback.
        rootView.findViewById(R.id.play_button1).setOnClickListener(new Set1ClickListener(this));
        rootView.findViewById(R.id.play_button2).setOnClickListener(new Set2ClickListener(this));
        // Final reference captured by the anonymous listeners below, which reach back into this
        // fragment's fields.
        final SenseQuizFragment fragment = this;
        // Highlights the first choice and dims the second; a failure while colouring is swallowed
        // so the choice is still recorded.
        rootView.findViewById(R.id.keyword1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    ((TextView) fragment.rootView.findViewById(R.id.keyword1)).setTextColor(ContextCompat.getColorStateList(fragment.getActivity(), R.color.selected_text_color));
                    ((TextView) fragment.rootView.findViewById(R.id.keyword2)).setTextColor(ContextCompat.getColorStateList(fragment.getActivity(), R.color.unselected_text_Color));
                } catch (Exception ignored) {
                }
                // ANSWERED reveals the answer button, which confirms whichever choice is stored
                // when tapped.
                fragment.selectedAnswer = 0;
                fragment.setControlState(NoteBarUtils.PlaybackState.ANSWERED.code);
            }
        });
        // Mirror of the first choice listener with the colours swapped and choice 1 stored.
        rootView.findViewById(R.id.keyword2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    ((TextView) fragment.rootView.findViewById(R.id.keyword2)).setTextColor(ContextCompat.getColorStateList(fragment.getActivity(), R.color.selected_text_color));
                    ((TextView) fragment.rootView.findViewById(R.id.keyword1)).setTextColor(ContextCompat.getColorStateList(fragment.getActivity(), R.color.unselected_text_Color));
                } catch (Exception ignored) {
                }
                fragment.selectedAnswer = 1;
                fragment.setControlState(NoteBarUtils.PlaybackState.ANSWERED.code);

            }
        });
        // Confirms the stored choice: it scores it, adds the elapsed time, submits both and marks
        // the chosen box.
        rootView.findViewById(R.id.answerbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (fragment.selectedAnswer == -1) {
                    log("SameDIfferent", "no answer");
                    return;
                }
                // SUBMITTED hides this button and makes both choices unclickable before the result
                // is sent.
                fragment.setControlState(NoteBarUtils.PlaybackState.SUBMITTED.code);
                // Seconds, to match startTimeSec. The span since startTimeSec is added to the
                // running total.
                Long endTime = System.currentTimeMillis() / 1000L;
                // Example: startTimeSec 1000, endTime 1042 and an earlier total of 15 give 15 + 42
                // = 57 seconds.
                fragment.durationSec = (fragment.durationSec + (endTime - fragment.startTimeSec));
                log("SameDIfferent", "duration: " + fragment.durationSec);
                ((MusicSenseActivity) fragment.getActivity()).submitAnswer((float) (fragment.correctIndex == fragment.selectedAnswer ? 100 : 0), fragment.config.tutorId, fragment.config.packageId, fragment.config.day, fragment.config.ordering, fragment.config.maxOrdering, fragment.config.reset, fragment.config.packageVersion, fragment.config.lessonType, fragment.config.level, (float) fragment.durationSec.longValue(), 0, fragment.config.uid);
                // Only the chosen box gets a marker, right_green when correct and wrong otherwise;
                // the other box stays as it was.
                if (fragment.correctIndex == fragment.selectedAnswer) {
                    if (fragment.selectedAnswer == 0) {
                        fragment.rootView.findViewById(R.id.set1ok).setBackgroundResource(R.drawable.right_green);
                        fragment.rootView.findViewById(R.id.set1ok).setVisibility(View.VISIBLE);

                    } else if (fragment.selectedAnswer == 1) {
                        fragment.rootView.findViewById(R.id.set2ok).setBackgroundResource(R.drawable.right_green);
                        fragment.rootView.findViewById(R.id.set2ok).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fragment.selectedAnswer == 0) {
                        fragment.rootView.findViewById(R.id.set1ok).setBackgroundResource(R.drawable.wrong);
                        fragment.rootView.findViewById(R.id.set1ok).setVisibility(View.VISIBLE);

                    } else if (fragment.selectedAnswer == 1) {
                        fragment.rootView.findViewById(R.id.set2ok).setBackgroundResource(R.drawable.wrong);
                        fragment.rootView.findViewById(R.id.set2ok).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Shown only after SUBMITTED; a tap hands control to the activity's dispatcher.
        rootView.findViewById(R.id.submitbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    // Hands over to the activity's action dispatcher; the last argument is derived from a string resource
                    MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) fragment.getActivity()}, 1281543388, -1281543387,
                            ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication")
                                    .invoke(null, (Object[]) null))
                                    .getApplicationContext()
                                    .getResources()
                                    .getString(2131821053).substring(0, 2).length() - 2029697907);
                    // Reached only when dispatch returns normally, which stops any further
                    // dispatch from this button; after a throw it stays clickable.
                    fragment.rootView.findViewById(R.id.submitbutton).setClickable(false);
                } catch (Throwable e) {
                    // Passes any Throwable on unchanged, whether checked or not.
                    throw rethrow(e);
                }
            }
        });
        // READY makes the play buttons visible and enabled and keeps the answer and submit buttons
        // hidden; their image alpha stays as set above.
        setControlState(NoteBarUtils.PlaybackState.READY.code);

        return rootView;
    }

    /**
     * A non-null bundle means the fragment was recreated, so the new instance is registered with
     * the activity again under its "index" argument.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            MusicSenseActivity activity = (MusicSenseActivity) getActivity();
            activity.setFragment(this, getArguments().getInt("index"));
        }
    }

    @Override
    public void onResume() {
        // After a stop the span before it is already counted, so timing restarts from now.
        if (wasStopped && startTimeSec != 0) {
            startTimeSec = System.currentTimeMillis() / 1000L;
        }
        // Cleared on every resume; if timing never started, startTimeSec stays 0 and the first
        // PLAYING still sets it.
        wasStopped = false;
        super.onResume();
    }

    /**
     * Banks the time since startTimeSec; a start of 2000 and a stop at 2030 add 30 seconds, and
     * onResume then moves the start forward so they are not counted twice.
     */
    @Override
    public void onStop() {
        wasStopped = true;
        if (startTimeSec != 0) {
            durationSec += (System.currentTimeMillis() / 1000L - startTimeSec);
            log("SameDIfferent", "duration onStop: " + durationSec);
        }
        super.onStop();
    }

    /**
     * Compares the code against the PlaybackState codes; PREPARING and READY return early, and a
     * code that matches none changes nothing.
     */
    public final void setControlState(int state) {
        if (state == NoteBarUtils.PlaybackState.PREPARING.code) {
            rootView.findViewById(R.id.play_button1).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.play_button2).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.play_button1).setEnabled(false);
            rootView.findViewById(R.id.play_button2).setEnabled(false);
            rootView.findViewById(R.id.submitbutton).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.answerbutton).setVisibility(View.INVISIBLE);
            return;
        }
        if (state == NoteBarUtils.PlaybackState.READY.code) {
            rootView.findViewById(R.id.play_button1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.play_button2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.play_button1).setEnabled(true);
            rootView.findViewById(R.id.play_button2).setEnabled(true);
            rootView.findViewById(R.id.submitbutton).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.answerbutton).setVisibility(View.INVISIBLE);
            return;
        }
        // While a set plays, both play buttons, the choices and the buttons are disabled and
        // dimmed to 0.2 alpha so no second playback or answer can start.
        if (state == NoteBarUtils.PlaybackState.PLAYING.code) {
            rootView.findViewById(R.id.play_button1).setEnabled(false);
            rootView.findViewById(R.id.play_button2).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.play_button1)).setImageAlpha(51);
            ((ImageView) rootView.findViewById(R.id.play_button2)).setImageAlpha(51);
            rootView.findViewById(R.id.keyword_title1).setAlpha(0.2f);
            rootView.findViewById(R.id.keyword_title2).setAlpha(0.2f);
            rootView.findViewById(R.id.submitbutton).setAlpha(0.2f);
            rootView.findViewById(R.id.submitbutton).setEnabled(false);
            rootView.findViewById(R.id.answerbutton).setAlpha(0.2f);
            rootView.findViewById(R.id.answerbutton).setEnabled(false);
            rootView.findViewById(R.id.keyword1).setEnabled(false);
            rootView.findViewById(R.id.keyword2).setEnabled(false);
            rootView.findViewById(R.id.userresult).setAlpha(0.2f);
            rootView.findViewById(R.id.keyword1).setAlpha(0.2f);
            rootView.findViewById(R.id.keyword2).setAlpha(0.2f);
            rootView.findViewById(R.id.passresult).setAlpha(0.2f);
            // Only the first playback starts the timer; later replays keep the same start so
            // replays count toward one span.
            if (startTimeSec == 0) {
                startTimeSec = System.currentTimeMillis() / 1000L;
            }
        } else if (state == NoteBarUtils.PlaybackState.ANSWERING.code) {
            // Entered when playback reports its end; it restores full alpha, re-enables the
            // controls and reveals both choices and the result views.
            rootView.findViewById(R.id.play_button1).setEnabled(true);
            rootView.findViewById(R.id.play_button2).setEnabled(true);
            ((ImageView) rootView.findViewById(R.id.play_button1)).setImageAlpha(255);
            ((ImageView) rootView.findViewById(R.id.play_button2)).setImageAlpha(255);
            rootView.findViewById(R.id.keyword_title1).setAlpha(1.0f);
            rootView.findViewById(R.id.keyword_title2).setAlpha(1.0f);
            rootView.findViewById(R.id.submitbutton).setAlpha(1.0f);
            rootView.findViewById(R.id.submitbutton).setEnabled(true);
            rootView.findViewById(R.id.answerbutton).setAlpha(1.0f);
            rootView.findViewById(R.id.answerbutton).setEnabled(true);
            rootView.findViewById(R.id.passresult).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.passresult).setAlpha(1.0f);
            rootView.findViewById(R.id.keyword1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.keyword1).setAlpha(1.0f);
            rootView.findViewById(R.id.keyword1).setEnabled(true);
            rootView.findViewById(R.id.userresult).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.keyword2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.keyword2).setAlpha(1.0f);
            rootView.findViewById(R.id.keyword2).setEnabled(true);
        } else if (state == NoteBarUtils.PlaybackState.ANSWERED.code) {
            // Only reveals the answer button; every other view keeps the ANSWERING settings.
            rootView.findViewById(R.id.answerbutton).setVisibility(View.VISIBLE);
        } else if (state == NoteBarUtils.PlaybackState.SUBMITTED.code) {
            // Hides the result and answer button, shows the submit button, and locks the choices
            // with setClickable(false) while leaving them visible for the marker.
            rootView.findViewById(R.id.passresult).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.answerbutton).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.submitbutton).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.keyword1).setClickable(false);
            rootView.findViewById(R.id.keyword2).setClickable(false);
            rootView.findViewById(R.id.keyword1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.keyword2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logging goes through the reflective helper with the given tag and message.
     */
    static void log(String tag, String message) {
        invokeCached(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class}, tag, message);
    }

    /**
     * The helper decides how the size is applied to the view.
     */
    private static void applyTextSize(TextView view, float size) {
        invokeCached(380796771, "ato_", new Class<?>[]{TextView.class, float.class}, view, size);
    }

    /**
     * Returns new layout params built by the helper from the view's current ones; callers must set
     * them on the view.
     */
    private static ViewGroup.LayoutParams scaledLayoutParams(View view, int size, float ratio, float scale) {
        return (ViewGroup.LayoutParams) invokeCached(-1296225332, "atq_", new Class<?>[]{View.class, int.class, float.class, float.class}, view, size, ratio, scale);
    }

    // Looks up a static method of the hidden helper class by name, caches it under the key and invokes it;
    // failures are rethrown unchecked, unwrapped to their cause when there is one
    static Object invokeCached(int cacheKey, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            // Methods are cached by the integer key alone, so once a key is filled later calls
            // reuse that method and ignore methodName and parameterTypes; each name and signature
            // needs its own key.
            Object method = ReflectionCache.methodCache.get(cacheKey);
            if (method == null) {
                // The first use of a key resolves the helper class and looks up a public method of
                // that name and signature.
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0)).getMethod(methodName, parameterTypes);
                ReflectionCache.methodCache.put(cacheKey, method);
            }
            // Invoked with a null receiver, so every target must be static; a failure inside the
            // target arrives wrapped, which the catch below unwraps.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Because the generic cast is erased, the Throwable is thrown as it is even when checked; the
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

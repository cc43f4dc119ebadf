/*
 * A two-option listening question screen. onCreate parses the question from the "data" argument
 * with Gson and records screen metrics. onCreateView then inflates the layout, styles and sizes
 * its views through invokeUtility, fills in labels and feedback text, and wires the click
 * handlers. setState maps each playback code to the visibility, alpha and enabled flags of the
 * controls; the option, submit and replay handlers drive it, and so does SubmitCallback while
 * MidiPlayerTask plays the notes. startTime and elapsedSeconds form a seconds-resolution clock
 * that starts on first playback, pauses across onStop and onResume, and is reported with the score
 * through MusicSenseActivity.submitAnswer.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;

import androidx.core.content.ContextCompat;

/**
 * The host must be MusicSenseActivity: onCreateView, the submit and jam handlers and
 * onViewStateRestored all cast getActivity() to it, so any other host throws ClassCastException.
 */
public class AnswerFragment extends Fragment {
    /**
     * Parsed in onCreate. Its arrays are indexed without bounds checks, so answerIndex, firstNotes
     * and secondNotes need at least one element and labels at least two.
     */
    ShaderConfig config;
    private int screenWidth = 0, screenHeight = 0;
    /**
     * columnWidth is one eighth of the screen width in pixels; density is the display scale factor
     * that turns widthScale() into pixel sizes below.
     */
    private float columnWidth = 0, density;
    /**
     * Pixel equivalents of 56, 16 and 8 dp, computed once in onCreate.
     */
    private int spacingLarge = 0, spacingMedium = 0, spacingSmall = 0;
    /**
     * -1 means no option has been picked; until an option click sets 0 or 1, the submit handler
     * submits nothing.
     */
    int selectedIndex = -1;
    /**
     * Copied from answerIndex[0] and compared with selectedIndex to give a score of 100 or 0.
     */
    int correctIndex = 0;
    /**
     * Epoch seconds at which the current timing interval began. 0 means the clock has not started;
     * only the PLAYING branch of setState or the replay listener starts it.
     */
    Long startTime = 0l;
    /**
     * Answering time accumulated in whole seconds over all intervals, sent with the score on
     * submit.
     */
    Long elapsedSeconds = 0l;
    private boolean isResumed = false;
    /**
     * Set by onStop so the next onResume does not add the interval that onStop already counted.
     */
    private boolean isStopped = false;

    /**
     * Inflated in onCreateView and read by setState, updateOptionIcon and every listener, so none
     * of them may run before that.
     */
    public View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        // A missing arguments bundle fails here. Gson returns null for a null string, so a missing
        // "data" key fails one line later, on config.answerIndex.
        config = gson.fromJson(getArguments().getString("data"), ShaderConfig.class);
        correctIndex = config.answerIndex[0];

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = (float) metrics.density;

        // For example, a 1080-pixel-wide screen gives columns of 135.0 pixels.
        columnWidth = (float) screenWidth / 8;
        Resources r = getResources();
        // applyDimension multiplies dp by the display density, so at density 2.0 these come to
        // 112, 32 and 16 pixels; Math.round keeps them whole.
        spacingLarge = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, r.getDisplayMetrics()));
        spacingMedium = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, r.getDisplayMetrics()));
        spacingSmall = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_answer, container, false);
        // PREPARING has an empty branch in setState, so this call changes nothing on screen; the
        // visible start state comes from READY at the end of this method.
        setState(NoteBarUtils.PlaybackState.PREPARING.code);

        // The same preference is read again before each utility call; an absent key or a null
        // preferences object both give an empty string.
        SharedPreferences shp = getActivity().getSharedPreferences(
                "UserPrefernces", Context.MODE_PRIVATE);
        String currentTarget = shp == null ? "" : shp.getString("interfaceLanguage", "");
        // The cast unboxes the result into a primitive float, so a null return would throw
        // NullPointerException here. The value scales most text sizes below.
        float scaledDensity = (Float) invokeUtility(623821903, "jitterDelayMs",
                new Class<?>[]{String.class}, currentTarget);
        shp = getActivity().getSharedPreferences(
                "UserPrefernces", Context.MODE_PRIVATE);
        currentTarget = shp == null ? "" : shp.getString("interfaceLanguage", "");
        Typeface font = (Typeface) invokeUtility(-241194114, "atj_",
                new Class<?>[]{Context.class, String.class}, getActivity(), currentTarget);
        shp = getActivity().getSharedPreferences(
                "UserPrefernces", Context.MODE_PRIVATE);
        currentTarget = shp == null ? "" : shp.getString("interfaceLanguage", "");
        invokeUtility(-248953473, "atk_",
                new Class<?>[]{Context.class, String.class}, getActivity(), currentTarget);
        shp = getActivity().getSharedPreferences(
                "UserPrefernces", Context.MODE_PRIVATE);
        currentTarget = shp == null ? "" : shp.getString("interfaceLanguage", "");
        invokeUtility(-256712832, "atl_",
                new Class<?>[]{Context.class, String.class}, getActivity(), currentTarget);
        shp = getActivity().getSharedPreferences(
                "UserPrefernces", Context.MODE_PRIVATE);
        currentTarget = shp == null ? "" : shp.getString("interfaceLanguage", "");
        Typeface fontBold = (Typeface) invokeUtility(-225675396, "ath_",
                new Class<?>[]{Context.class, String.class}, getActivity(), currentTarget);
        // Fonts are applied only when the utility returned one; otherwise the typefaces from the
        // layout stay.
        if (null != font) {
            ((TextView) rootView.findViewById(R.id.title)).setTypeface(font);
            ((TextView) rootView.findViewById(R.id.content)).setTypeface(font);
            ((TextView) rootView.findViewById(R.id.message)).setTypeface(font);
            ((TextView) rootView.findViewById(R.id.tv_result)).setTypeface(font);
            ((TextView) rootView.findViewById(R.id.correct_msg)).setTypeface(font);
            ((TextView) rootView.findViewById(R.id.wrong_msg)).setTypeface(font);
            ((TextView) rootView.findViewById(R.id.submit)).setTypeface(font);
            ((TextView) rootView.findViewById(R.id.jam)).setTypeface(font);
        }

        if (null != fontBold) {
            ((TextView) rootView.findViewById(R.id.option1)).setTypeface(fontBold);
            ((TextView) rootView.findViewById(R.id.option2)).setTypeface(fontBold);
            ((TextView) rootView.findViewById(R.id.correct_answer)).setTypeface(fontBold);
        }

        // Each size is base × scaledDensity × widthScale(). For example, scaledDensity 2.0 and
        // widthScale 1.0 give the title 26, content and message 20, and each option 40.
        TextView title = rootView.findViewById(R.id.title);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                title, 13 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());
        TextView content = rootView.findViewById(R.id.content);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                content, 10 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());
        TextView message = rootView.findViewById(R.id.message);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                message, 10 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());
        TextView tvResult = rootView.findViewById(R.id.tv_result);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                tvResult, 14 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());
        TextView option1 = rootView.findViewById(R.id.option1);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                option1, 20 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());
        TextView option2 = rootView.findViewById(R.id.option2);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                option2, 20 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());
        // These three sizes leave out scaledDensity, so at widthScale 1.0 the correct answer is 20
        // and each message 14 whatever the density.
        TextView correctAnswer = rootView.findViewById(R.id.correct_answer);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                correctAnswer, 20 * ((MusicSenseActivity) getActivity()).widthScale());
        TextView correctMsg = rootView.findViewById(R.id.correct_msg);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                correctMsg, 14 * ((MusicSenseActivity) getActivity()).widthScale());
        TextView wrongMsg = rootView.findViewById(R.id.wrong_msg);
        invokeUtility(380796771, "ato_", new Class<?>[]{TextView.class, float.class},
                wrongMsg, 14 * ((MusicSenseActivity) getActivity()).widthScale());

        Button submitButton = rootView.findViewById(R.id.submit);
        invokeUtility(1426878916, "atn_", new Class<?>[]{Button.class, float.class},
                submitButton, 20 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());
        Button jamButton = rootView.findViewById(R.id.jam);
        invokeUtility(1426878916, "atn_", new Class<?>[]{Button.class, float.class},
                jamButton, 20 * scaledDensity * ((MusicSenseActivity) getActivity()).widthScale());

        // Each call passes the view, a base size, a ratio and widthScale() × density to the
        // utility, then installs the layout params it returns. A result that is not
        // ViewGroup.LayoutParams fails the cast.
        View section1 = rootView.findViewById(R.id.answer_correct1);
        section1.setLayoutParams((ViewGroup.LayoutParams) invokeUtility(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                rootView.findViewById(R.id.answer_correct1), 15, 1.0f,
                ((MusicSenseActivity) getActivity()).widthScale() * density));
        View section2 = rootView.findViewById(R.id.answer_correct2);
        section2.setLayoutParams((ViewGroup.LayoutParams) invokeUtility(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                rootView.findViewById(R.id.answer_correct2), 15, 1.0f,
                ((MusicSenseActivity) getActivity()).widthScale() * density));
        View section3 = rootView.findViewById(R.id.section3);
        section3.setLayoutParams((ViewGroup.LayoutParams) invokeUtility(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                rootView.findViewById(R.id.section3), 15, 1.0f,
                ((MusicSenseActivity) getActivity()).widthScale() * density));
        View symbolIcon = rootView.findViewById(R.id.symbolIcon);
        symbolIcon.setLayoutParams((ViewGroup.LayoutParams) invokeUtility(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                rootView.findViewById(R.id.symbolIcon), 15, 1.0f,
                ((MusicSenseActivity) getActivity()).widthScale() * density));

        // The initial enabled flag and image alpha follow midiReady: 255 is fully opaque and 51 is
        // 20%.
        if (((MusicSenseActivity) getActivity()).midiReady) {
            rootView.findViewById(R.id.replay_btn).setEnabled(true);
            ((ImageView) rootView.findViewById(R.id.replay_btn)).setImageAlpha(255);
        } else {
            rootView.findViewById(R.id.replay_btn).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.replay_btn)).setImageAlpha(51);
        }

        rootView.findViewById(R.id.replay_btn).setLayoutParams((ViewGroup.LayoutParams) invokeUtility(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                rootView.findViewById(R.id.replay_btn), 200, 1.0f,
                ((MusicSenseActivity) getActivity()).widthScale() * density));
        rootView.findViewById(R.id.option1_section).setLayoutParams((ViewGroup.LayoutParams) invokeUtility(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                rootView.findViewById(R.id.option1_section), 45, 0.7297297f,
                ((MusicSenseActivity) getActivity()).widthScale() * density));
        rootView.findViewById(R.id.option2_section).setLayoutParams((ViewGroup.LayoutParams) invokeUtility(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class},
                rootView.findViewById(R.id.option2_section), 45, 0.7297297f,
                ((MusicSenseActivity) getActivity()).widthScale() * density));
        // bottom_section takes one pixel value; for example, widthScale 1.0 at density 2.0 gives
        // Math.round(200.0) = 200.
        rootView.findViewById(R.id.bottom_section).setLayoutParams((ViewGroup.LayoutParams) invokeUtility(1088337581, "atp_",
                new Class<?>[]{View.class, int.class},
                rootView.findViewById(R.id.bottom_section),
                Math.round(((MusicSenseActivity) getActivity()).widthScale() * density * 100.0f)));

        ((TextView) rootView.findViewById(R.id.title)).setText(config.title);
        ((TextView) rootView.findViewById(R.id.option1)).setText(config.labels[0]);
        ((TextView) rootView.findViewById(R.id.option2)).setText(config.labels[1]);

        // Which string counts as correct depends on both the order of the first notes and the
        // answer index. For example, firstNotes[0]=64, secondNotes[0]=60 and answerIndex[0]=0 put
        // R.string.jam in correct_msg and R.string.speaking in wrong_msg. Equal first notes take
        // the else branch, and an answerIndex other than 0 or 1 leaves both messages as inflated.
        if (config.firstNotes[0] > config.secondNotes[0]) {
            if (config.answerIndex[0] == 0) {
                ((TextView) rootView.findViewById(R.id.correct_msg)).setText(getString(R.string.jam));
                ((TextView) rootView.findViewById(R.id.wrong_msg)).setText(getString(R.string.speaking));
            } else if (config.answerIndex[0] == 1) {
                ((TextView) rootView.findViewById(R.id.correct_msg)).setText(getString(R.string.speaking));
                ((TextView) rootView.findViewById(R.id.wrong_msg)).setText(getString(R.string.jam));
            }
        } else {
            if (config.answerIndex[0] == 0) {
                ((TextView) rootView.findViewById(R.id.correct_msg)).setText(getString(R.string.speaking));
                ((TextView) rootView.findViewById(R.id.wrong_msg)).setText(getString(R.string.jam));
            } else if (config.answerIndex[0] == 1) {
                ((TextView) rootView.findViewById(R.id.correct_msg)).setText(getString(R.string.jam));
                ((TextView) rootView.findViewById(R.id.wrong_msg)).setText(getString(R.string.speaking));
            }
        }

        rootView.findViewById(R.id.option1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setState(ANSWERED) below hides both messages, so the earlier setVisibility is
                // undone and correct_msg has to be shown again after that call.
                selectedIndex = 0;
                rootView.findViewById(R.id.correct_msg).setVisibility(View.VISIBLE);
                // A failed colour lookup is ignored and leaves the option colours unchanged; the
                // selection and state still update.
                try {
                    ((TextView) rootView.findViewById(R.id.option1)).setTextColor(
                            ContextCompat.getColorStateList(getActivity(),
                            R.color.colorAccent));
                    ((TextView) rootView.findViewById(R.id.option2)).setTextColor(
                            ContextCompat.getColorStateList(getActivity(),
                            R.color.colorGray));
                } catch (Exception e) {

                }
                setState(NoteBarUtils.PlaybackState.ANSWERED.code);
                rootView.findViewById(R.id.correct_msg).setVisibility(View.VISIBLE);
            }
        });

        rootView.findViewById(R.id.option2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This mirrors option1 with the colours swapped. wrong_msg is made visible only
                // after setState(ANSWERED) has hidden both messages.
                selectedIndex = 1;
                try {
                    ((TextView) rootView.findViewById(R.id.option2)).setTextColor(
                            ContextCompat.getColorStateList(getActivity(),
                            R.color.colorAccent));
                    ((TextView) rootView.findViewById(R.id.option1)).setTextColor(
                            ContextCompat.getColorStateList(getActivity(),
                            R.color.colorGray));
                } catch (Exception e) {

                }

                setState(NoteBarUtils.PlaybackState.ANSWERED.code);
                rootView.findViewById(R.id.wrong_msg).setVisibility(View.VISIBLE);
            }
        });

        rootView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != -1) {
                    setState(NoteBarUtils.PlaybackState.SUBMITTED.code);
                    long currentTime = System.currentTimeMillis() / 1000;
                    // This closes the current timing interval: for example, startTime 1000 and a
                    // click at 1012 add 12 seconds to elapsedSeconds.
                    elapsedSeconds += (System.currentTimeMillis() / 1000 - startTime);
                    invokeUtility(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                            "AscDescFragment1", "duration: " + elapsedSeconds);
                    final float score;
                    if (correctIndex == selectedIndex) {
                        score = 100;
                    } else {
                        score = 0;
                    }

                    ((MusicSenseActivity) getActivity()).submitAnswer(score, config.tutorId,
                            config.packageId,
                            config.day,
                            config.ordering,
                            config.maxOrdering,
                            config.reset,
                            config.packageVersion,
                            config.lessonType,
                            config.level,
                            elapsedSeconds,
                            0, config.uid);
                    // Only the chosen option gets a marker: right_green when it matches
                    // correctIndex, wrong otherwise. The other option's marker is left as it was.
                    if (correctIndex == selectedIndex) {
                        if (selectedIndex == 0) {
                            rootView.findViewById(R.id.answer_correct1).setBackgroundResource(R.drawable.right_green);
                            rootView.findViewById(R.id.answer_correct1).setVisibility(View.VISIBLE);
                        } else if (selectedIndex == 1) {
                            rootView.findViewById(R.id.answer_correct2).setBackgroundResource(R.drawable.right_green);
                            rootView.findViewById(R.id.answer_correct2).setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (selectedIndex == 0) {
                            rootView.findViewById(R.id.answer_correct1).setBackgroundResource(R.drawable.wrong);
                            rootView.findViewById(R.id.answer_correct1).setVisibility(View.VISIBLE);
                        } else if (selectedIndex == 1) {
                            rootView.findViewById(R.id.answer_correct2).setBackgroundResource(R.drawable.wrong);
                            rootView.findViewById(R.id.answer_correct2).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Without a selection, only the utility call with the "no answer" text runs;
                    // nothing is submitted and the state does not change.
                    invokeUtility(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                            "AscDescFragment1", "no answer");
                }
            }
        });

        // Replay builds and plays the note sequence for both options through AnswerSubmitListener.
        rootView.findViewById(R.id.replay_btn).setOnClickListener(new AnswerSubmitListener(this));

        rootView.findViewById(R.id.jam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The activity's dispatch receives the activity and integer arguments computed
                    // at call time. The jam button becomes unclickable only if dispatch returns
                    // without throwing.
                    MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity()},
                            1281543388, -1281543387,
                            ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null)).getApplicationContext()
                                    .getResources().getString(R.string.or).substring(0, 2).length() - 2029697907);
                    rootView.findViewById(R.id.jam).setClickable(false);
                } catch (Throwable e) {
                    // Any throwable, checked or not, is rethrown with its own type through
                    // sneakyThrow and escapes the click handler.
                    throw sneakyThrow(e);
                }
            }
        });


        // The screen starts with both option icons unselected and the READY layout: replay
        // visible, jam and submit hidden.
        updateOptionIcon(false, R.id.option1_section);
        updateOptionIcon(false, R.id.option2_section);
        setState(NoteBarUtils.PlaybackState.READY.code);
        return rootView;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only when the fragment is recreated from saved state does it register itself again with
        // the activity, under its "index" argument.
        if (savedInstanceState != null) {
            ((MusicSenseActivity) getActivity()).setFragment(this, getArguments().getInt("index"));
        }
    }

    /**
     * Unselected icons show note_normal at alpha 179 of 255 (about 70%); selected ones show
     * note_selected fully opaque. id must name an ImageView inside rootView.
     */
    final void updateOptionIcon(boolean isSelected, int id) {
        if (!isSelected) {
            ((ImageView) rootView.findViewById(id)).setImageAlpha(179);
            ((ImageView) rootView.findViewById(id)).setImageDrawable(
                    getResources().getDrawable(R.drawable.note_normal));
        } else {
            ((ImageView) rootView.findViewById(id)).setImageAlpha(255);
            ((ImageView) rootView.findViewById(id)).setImageDrawable(
                    getResources().getDrawable(R.drawable.note_selected));
        }
        return;
    }


    @Override
    public void onResume() {
        isResumed = true;
        // This runs only once the clock has started. The interval up to now is added unless onStop
        // already counted it, and a new interval starts here. For example: startTime 100, onStop
        // at 130 adds 30, and onResume at 200 skips adding and restarts at 200, so the 70 stopped
        // seconds are never counted.
        if (startTime != 0l) {
            if (!isStopped)
                elapsedSeconds += (System.currentTimeMillis() / 1000 - startTime);
            startTime = System.currentTimeMillis() / 1000;
            invokeUtility(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                    "AscDescFragment1", "duration onStop: " + elapsedSeconds);
        }
        isStopped = false;
        super.onResume();
    }

    @Override
    public void onStop() {
        isResumed = true;
        isStopped = true;
        // The interval since startTime is counted but startTime is not moved; isStopped stops
        // onResume from adding it a second time before it restarts the clock.
        if (startTime != 0l) {
            elapsedSeconds += (System.currentTimeMillis() / 1000 - startTime);
            invokeUtility(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class},
                    "AscDescFragment1", "duration onStop: " + elapsedSeconds);
        }
        super.onStop();
    }


    public final void setState(int state) {
        // PREPARING and any code that matches no branch leave the views untouched. Every other
        // branch dereferences rootView, so calls made before onCreateView fail.
        if (state == NoteBarUtils.PlaybackState.PREPARING.code) {
        } else if (state == NoteBarUtils.PlaybackState.READY.code) {
            // READY hides jam and submit until answering and submitting bring them back.
            rootView.findViewById(R.id.replay_btn).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.replay_btn).setEnabled(true);
            rootView.findViewById(R.id.jam).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.submit).setVisibility(View.INVISIBLE);
        } else if (state == NoteBarUtils.PlaybackState.PLAYING.code) {
            // PLAYING disables replay, jam, submit and both options and dims text and buttons to
            // 20%, so nothing can be answered during playback. The first playback also starts the
            // clock.
            rootView.findViewById(R.id.replay_btn).setEnabled(false);
            ((ImageView) rootView.findViewById(R.id.replay_btn)).setImageAlpha(51);
            rootView.findViewById(R.id.jam).setAlpha(0.2f);
            rootView.findViewById(R.id.jam).setEnabled(false);
            rootView.findViewById(R.id.submit).setAlpha(0.2f);
            rootView.findViewById(R.id.submit).setEnabled(false);
            rootView.findViewById(R.id.option1).setEnabled(false);
            rootView.findViewById(R.id.option2).setEnabled(false);
            rootView.findViewById(R.id.correct_answer).setAlpha(0.2f);
            rootView.findViewById(R.id.option1).setAlpha(0.2f);
            rootView.findViewById(R.id.option2).setAlpha(0.2f);

            rootView.findViewById(R.id.tv_result).setAlpha(0.2f);
            rootView.findViewById(R.id.correct_msg).setAlpha(0.2f);
            rootView.findViewById(R.id.wrong_msg).setAlpha(0.2f);
            if (startTime == 0l)
                startTime = System.currentTimeMillis() / 1000;

        } else if (state == NoteBarUtils.PlaybackState.ANSWERING.code) {
            // ANSWERING resets both option icons and restores everything PLAYING dimmed or
            // disabled.
            this.updateOptionIcon(false, R.id.option1_section);
            this.updateOptionIcon(false, R.id.option2_section);

            rootView.findViewById(R.id.replay_btn).setEnabled(true);
            ((ImageView) rootView.findViewById(R.id.replay_btn)).setImageAlpha(255);

            rootView.findViewById(R.id.jam).setAlpha(1f);
            rootView.findViewById(R.id.jam).setEnabled(true);

            rootView.findViewById(R.id.submit).setAlpha(1f);
            rootView.findViewById(R.id.submit).setEnabled(true);

            rootView.findViewById(R.id.tv_result).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tv_result).setAlpha(1f);

            rootView.findViewById(R.id.option1).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.option1).setAlpha(1f);
            rootView.findViewById(R.id.option1).setEnabled(true);
            rootView.findViewById(R.id.correct_answer).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.option2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.option2).setAlpha(1f);

            // jam is visible only after SUBMITTED, because READY hides it. A replay after
            // submission therefore leaves both options disabled, overriding the enable call above.
            if (rootView.findViewById(R.id.jam).getVisibility() == View.VISIBLE) {
                rootView.findViewById(R.id.option2).setEnabled(false);
                rootView.findViewById(R.id.option1).setEnabled(false);
            } else {
                rootView.findViewById(R.id.option2).setEnabled(true);
                rootView.findViewById(R.id.option1).setEnabled(true);
            }

            rootView.findViewById(R.id.correct_msg).setAlpha(1f);
            rootView.findViewById(R.id.wrong_msg).setAlpha(1f);

        } else if (state == NoteBarUtils.PlaybackState.ANSWERED.code) {
            // ANSWERED shows submit and hides both messages; the option handlers then reveal the
            // relevant message again.
            rootView.findViewById(R.id.submit).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.correct_msg).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.wrong_msg).setVisibility(View.INVISIBLE);
        } else if (state == NoteBarUtils.PlaybackState.SUBMITTED.code) {
            // SUBMITTED locks both options, hides the result text and submit, and shows jam.
            rootView.findViewById(R.id.option1).setEnabled(false);
            rootView.findViewById(R.id.option2).setEnabled(false);
            rootView.findViewById(R.id.tv_result).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.submit).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.jam).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls a static method of the reflectively resolved utility class, caching the method
     * under the given key; a failure is rethrown as its cause when it has one.
     */
    static Object invokeUtility(int key, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            // Methods are cached by the int key alone, not by name or signature, so each key must
            // always go with one method name and parameter list. That is why the (String) and
            // (String, String) forms of jitterDelayMs use separate keys.
            Object method = ReflectionCache.methodCache.get(key);
            if (method == null) {
                // On first use of a key the class comes from resolveClass. Only public static
                // methods can be reached this way: getMethod finds public members and invoke is
                // given a null receiver.
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod(methodName, parameterTypes);
                ReflectionCache.methodCache.put(key, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so its cause is rethrown to give callers the original exception. Failures without a
            // cause are rethrown as they are.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable propagates with its real
        // type. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

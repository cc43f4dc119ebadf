/*
 * Runs a rhythm tapping exercise as a fragment. onCreate turns the JSON config into one
 * time-sorted list of drum, empty-beat, hi-hat and row-scroll events, and onCreateView lays those
 * events out as a grid of icons with one row per bar. Pressing start sets the stage to PLAYING and
 * calls playNextBeat, which fires every event sharing the next time and then posts itself on
 * handler for the following event, timed from startTime. When that chain runs out during PLAYING,
 * the stage becomes ANSWERING and the chain replays without bass or snare sounds, while touches on
 * the tap area are judged by checkingCorrectAndScore. When the answering chain ends, untapped
 * drums count as misses, the stage becomes ANSWERED and a score from 0 to 100 goes to
 * MusicSenseActivity.submitAnswer; onStop and onResume drop an unanswered run and return to READY.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import o.DetectedActivity.jitterDelayMs;

public class TapTapFragment extends Fragment {
    public View rootView;
    private FrameLayout tempoBarFrame;
    private int marginPx;
    private int gapPx;
    int screenWidth;
    /**
     * Width of one beat column in the grid; a row is beatsPerBar columns wide, so the frame's
     * width is beatWidth times beatsPerBar.
     */
    int beatWidth;
    private int beatSize;
    private int screenHeight;
    float density;
    /**
     * Every timeline event in play order, sorted by time, with scroll markers after the other
     * events of the same time. After onCreateView, each entry's jitterDelayMs holds its icon view.
     */
    ArrayList<DetectedActivity> beats = new ArrayList<>();
    /**
     * Every entry built from config.beatTimes, in input order. These are the same objects held in
     * beats, so a drum judged through beats shows up here.
     */
    ArrayList<DetectedActivity> drumBeats = new ArrayList<>();
    /**
     * Count of entries built from config.beatTimes; it is the divisor of the final score.
     */
    int totalBeats;
    /**
     * Index in beats of the next event playNextBeat will fire; resetState puts it back to 0 so
     * each pass replays from the top.
     */
    int currentIndex = 0;
    private int baseSize = 30;
    /**
     * Rows reached so far, starting at 1; scrolling stops once it equals rowCount.
     */
    private int scrollCount = 1;
    private int rowCount;
    int rowHeight;
    /**
     * prevDrumIndex is the first index of the group playNextBeat fired last, and currDrumIndex is
     * the index right after that group; checkingCorrectAndScore moves both in place to the nearest
     * drum or empty beat.
     */
    int prevDrumIndex;
    int currDrumIndex;
    /**
     * Parsed from the "data" argument in onCreate and read almost everywhere afterwards, so the
     * fragment needs that argument.
     */
    ShaderConfig config;
    private ValueAnimator pulseAnimator;
    private ValueAnimator beatAnimator;

    // -1 until the first stage has been set
    int stage = -1;
    /**
     * System.nanoTime at the start of the current pass; every event time and tap time is measured
     * in seconds since it.
     */
    long startTime = 0;
    /**
     * Wall-clock seconds at which PLAYING was first entered, or 0 when no timing is running;
     * totalDuration accumulates the seconds between that point and the end of the exercise or a
     * stop.
     */
    Long stageStartSeconds = (long)0;
    Long totalDuration = (long)0;
    /**
     * Judgement of the latest tap; onTap reads it to pick the sound and the feedback label.
     */
    int lastResult = NoteBarUtils.judgement.UNKNOWN.value;
    /**
     * Seconds since startTime at which playNextBeat last fired a non-scroll event. A tap judged
     * against the earlier candidate is compared with this actual time rather than the scheduled
     * one.
     */
    float midiTime;
    float tappedTime = 0;
    /**
     * handler runs the playNextBeat chain and handler2 the miss-check loop; both are emptied in
     * onStop when the stage is not ANSWERED, and in onDestroy.
     */
    private Handler handler = new Handler();
    Handler handler2 = new Handler();
    /**
     * Counts misses, not points. Every place that increments it also records a miss, and the final
     * fraction subtracts it.
     */
    int score = 0;
    int perfectCount = 0;
    int greatCount = 0;
    int goodCount = 0;
    private long elapsedNanos = 0;
    int tapCount = 0;
    /**
     * lastIndex is the beat the latest tap was judged against, -1 before the first tap. spamCount
     * takes the previous lastIndex so a repeat tap on the same beat can be caught.
     */
    int lastIndex = -1;
    int spamCount = 0;
    private int scaledWidth;
    private int scaledHeight;
    float textScale = 1.0f;
    Typeface typeface = null;
    /**
     * Set in onStop and cleared at the end of onResume; posted runnables check it so that a chain
     * ends once the fragment stops.
     */
    private boolean stopped = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size and density come from the default display; density turns the scaled sizes
        // below into pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
        Resources r = getResources();
        marginPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, r.getDisplayMetrics()));
        gapPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics()));

        // baseSize is scaled once by the activity's width scale, and beatSize and beatWidth apply
        // that scale again. With widthScale 1.5 this gives baseSize 45, beatSize 67 (from 67.5)
        // and beatWidth 202 (from 202.5).
        baseSize = (int)(baseSize * ((MusicSenseActivity)getActivity()).widthScale());
        beatSize = (int)(baseSize * ((MusicSenseActivity)getActivity()).widthScale());
        beatWidth = (int)((baseSize + (baseSize * 2)) * ((MusicSenseActivity)getActivity()).widthScale());
        // rowHeight is one icon's pixel size, beatSize times widthScale times density. It is both
        // the grid row height and the distance of one scroll.
        rowHeight = Math.round(beatSize * ((MusicSenseActivity)(getActivity())).widthScale() * density);

        Gson gson = new Gson();
        // Every later step reads config, so the "data" argument must hold the JSON of a
        // ShaderConfig.
        config = gson.fromJson(getArguments().getString("data"), ShaderConfig.class);

        // beatTime is the next whole beat not yet covered, and the loop adds an empty beat for
        // each whole beat below the next drum. With beatTimes {1, 2.5, 4} the list becomes drum 1,
        // empty 2, drum 2.5, empty 3, drum 4.
        int beatTime = 1;
        beats.clear();
        for (int i = 0; i < config.beatTimes.length; i++) {
            // fill the whole beats before this drum beat with empty beats
            while (config.beatTimes[i] > beatTime) {
                DetectedActivity fillingBeat = new DetectedActivity();
                fillingBeat.performOnCurrentTab = beatTime;
                fillingBeat.setIconSize = true;
                fillingBeat.isValidPerfMetric = jitterDelayMs.FILLING;
                beats.add(fillingBeat);
                beatTime = beatTime + 1;
            }
            // The counter steps past the drum's own beat only when the drum sits at or past
            // beatTime. For a drum at 2.5 with beatTime already 3, nothing changes, so beat 3
            // still gets an empty icon before the drum at 4.
            if (beatTime <= config.beatTimes[i]) {
                beatTime = beatTime + 1;
            }

            totalBeats++;
            // Drums start unjudged, with setIconSize true. Type code 24 maps to BASS and 26 to
            // SNARE, and any other code leaves the type as the new object has it.
            DetectedActivity drumActivity = new DetectedActivity();
            drumActivity.performOnCurrentTab = config.beatTimes[i];
            drumActivity.setIconSize = true;
            if (config.beatTypes[i] == 24) {
                drumActivity.isValidPerfMetric = jitterDelayMs.BASS;
            }
            else if (config.beatTypes[i] == 26) {
                drumActivity.isValidPerfMetric = jitterDelayMs.SNARE;
            }

            drumBeats.add(drumActivity);
            beats.add(drumActivity);
        }
        // Hi-hats are only appended here and placed by the sort below. They get no empty-beat
        // filling and are not added to drumBeats, and the judging code skips them.
        for (int i = 0; i < config.hihatTimes.length; i++) {
            DetectedActivity hihat = new DetectedActivity();
            hihat.performOnCurrentTab = config.hihatTimes[i];
            hihat.isValidPerfMetric = jitterDelayMs.HIHAT;
            beats.add(hihat);
        }
        log("beat data", "about to init scroll object BPM: " + config.beatsPerBar);
        // Adds one scroll marker per bar boundary before the last drum's bar, at three quarters of
        // each bar's last beat. With the last drum at 16 and 4 beats per bar, the markers sit at
        // 4.75, 8.75 and 12.75.
        for(int i = 1; i < config.beatTimes[config.beatTimes.length-1]/config.beatsPerBar; i++) {
            DetectedActivity scroll = new DetectedActivity();
            scroll.performOnCurrentTab = i * config.beatsPerBar + (float) 0.75;
            scroll.isValidPerfMetric = jitterDelayMs.SCROLL;
            beats.add(scroll);
        }
        // Sorts by time. At equal times a scroll marker goes after the other events, and the
        // stable sort keeps the rest in insertion order, so drums and empty beats come before
        // hi-hats.
        Collections.sort(beats, new Comparator<DetectedActivity>() {
            @Override
            public int compare(DetectedActivity o1, DetectedActivity o2) {
                if (o1.performOnCurrentTab > o2.performOnCurrentTab) {
                    return 1;
                }
                if (o1.performOnCurrentTab < o2.performOnCurrentTab) {
                    return -1;
                }
                boolean firstIsScroll = o1.isValidPerfMetric == jitterDelayMs.SCROLL;
                boolean secondIsScroll = o2.isValidPerfMetric == jitterDelayMs.SCROLL;
                if (firstIsScroll == secondIsScroll) {
                    return 0;
                }
                return firstIsScroll ? 1 : -1;
            }
        });
        log("TapTapFragment", "onCreate done, BPM: " + config.bpm);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.musicsense_taptap_game, container, false);
        // PREPARING set from the initial -1 only records the stage; the READY call at the end does
        // the reset and the view setup.
        setStage(NoteBarUtils.PlaybackState.PREPARING.code);
        beatSize = (int)(baseSize * ((MusicSenseActivity)getActivity()).widthScale());
        beatWidth = (int)((baseSize + (baseSize * 2)) * ((MusicSenseActivity)getActivity()).widthScale());
        rowHeight = Math.round(beatSize * ((MusicSenseActivity)(getActivity())).widthScale() * density);

        if (rootView == null) {
            return null;
        }
        tempoBarFrame = rootView.findViewById(R.id.tempoBarFrame);
        ((TextView)rootView.findViewById(R.id.beatsInfo)).setText(getResources().getString(R.string.taptap_beatinfo, config.beatsPerBar, config.noteValue));

        View startButtonCircle = rootView.findViewById(R.id.startButtonCircle);
        // The start button is sized from 200 scaled by widthScale times density through the
        // helper, and the bottom bar from 100 times the same factor, rounded.
        ViewGroup.LayoutParams lp = scaledLayoutParams(startButtonCircle, 200, 1.0F, ((MusicSenseActivity)getActivity()).widthScale() * density);
        startButtonCircle.setLayoutParams(lp);

        View startButtonBar = rootView.findViewById(R.id.bottomBar);
        ViewGroup.LayoutParams lp2 = sizedLayoutParams(startButtonBar, Math.round(((MusicSenseActivity)getActivity()).widthScale() * density * 100.0F));
        startButtonBar.setLayoutParams(lp2);

        // Start switches to PLAYING, which resets the counters. It then sets startTime before
        // startPlaying, because playNextBeat measures elapsed time from it.
        rootView.findViewById(R.id.startButtonCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                setStage(NoteBarUtils.PlaybackState.PLAYING.code);
                startTime = System.nanoTime();
                log("TapTapFragment", "startTime: " + startTime);
                startPlaying(TapTapFragment.this);
            }
        });
        log("TapTapFragment", "initTempoBarLayout called");
        // One row per bar plus one. A last drum at 14 with 4 beats per bar gives 14/4+1 = 4 rows,
        // and a last drum at 16 gives 5, which leaves a spare row at the bottom.
        rowCount = (int)config.beatTimes[config.beatTimes.length - 1]/config.beatsPerBar + 1;
        // The frame holds the whole grid, beatsPerBar columns by rowCount rows; the scroll view
        // below shows two rows of it.
        ViewGroup.LayoutParams tempoBarFrameLayout = tempoBarFrame.getLayoutParams();
        tempoBarFrameLayout.width =  beatWidth * config.beatsPerBar;
        tempoBarFrameLayout.height =  rowCount * rowHeight;
        log("TapTapFragment", "initTempoBarLayout tempoBarFrameLayout width:" +tempoBarFrameLayout.width + " height:" + tempoBarFrameLayout.height);
        tempoBarFrame.setLayoutParams(tempoBarFrameLayout);

        ScrollView tempoSection = rootView.findViewById(R.id.tempoSection);

        ViewGroup.LayoutParams scrollViewLayout = tempoSection.getLayoutParams();
        // Two rows are visible: the bar being played at the top and the next bar under it, until
        // the next scroll marker moves the grid up.
        scrollViewLayout.height = rowHeight * 2;
        tempoSection.setLayoutParams(scrollViewLayout);

        // The grey bar behind the scroll view takes the same two-row height.
        RelativeLayout.LayoutParams greyBarLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight * 2);
        rootView.findViewById(R.id.greyBarInTempoSection).setLayoutParams(greyBarLayout);
        rootView.findViewById(R.id.greyBarInTempoSection).setX(0);

        // Consumes every touch on the scroll view so the user cannot scroll it; only
        // scrollTempoBar moves the grid.
        tempoSection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Inflates one icon view per event, hi-hats and scroll markers included. Each view is
        // stored in the event's jitterDelayMs so that animateBeat and onResume can change its
        // image later.
        for (int i = 0; i < beats.size(); i++) {
            View singleBeat = LayoutInflater.from(getContext()).inflate(R.layout.musicsense_taptap_tempobar_beat, tempoBarFrame, false);
            View beatView = singleBeat.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_);
            ViewGroup.LayoutParams beatviewLayout = scaledLayoutParams(beatView, beatSize, 1.0F, ((MusicSenseActivity)getActivity()).widthScale() * density);
            beatView.setLayoutParams(beatviewLayout);
            beats.get(i).jitterDelayMs = singleBeat;

            // measure is the whole beat number and beatInMeasure its fraction. A drum on a whole
            // beat (fraction under 0.001) shows the main-beat icon, and an off-beat drum shows the
            // sub-beat icon.
            int measure = (int)beats.get(i).performOnCurrentTab;
            float beatInMeasure = (beats.get(i).performOnCurrentTab - measure);

            switch (beats.get(i).isValidPerfMetric) {
                case FILLING:
                    ((ImageView)beats.get(i).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_empty_);
                    break;
                case BASS:
                case SNARE:
                    if (beatInMeasure < 0.001) {
                        ((ImageView)beats.get(i).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_required_);
                    }
                    else {
                        ((ImageView)beats.get(i).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_subbeat_required_);
                    }
                    break;
                case SCROLL:
                default:
                    break;
            }

            // The column is (beat mod beatsPerBar) - 1 plus the fraction, and the row is beat /
            // beatsPerBar. A beat that is a multiple of beatsPerBar belongs at the end of the
            // previous row. With 4 beats per bar, beat 6.5 goes to column 1.5 of row 1, and beat 8
            // to column 3 of row 1.
            float viewX = (beatInMeasure + (measure % config.beatsPerBar) - 1) * beatWidth;
            float viewY = (measure / config.beatsPerBar) * rowHeight;
            if (measure % config.beatsPerBar == 0) {
                viewX = (config.beatsPerBar + beatInMeasure - 1) * beatWidth;
                viewY = (measure / config.beatsPerBar - 1) * rowHeight;
            }
            // shiftX centres the icon, which is beatSize times widthScale times density wide,
            // inside its beatWidth column.
            float shiftX = (beatWidth - beatSize * ((MusicSenseActivity)getActivity()).widthScale() * density) / 2;
            beats.get(i).jitterDelayMs.setX(viewX + shiftX);
            beats.get(i).jitterDelayMs.setY(viewY);
            // addView throws if the view already has a parent, so any parent is detached first.
            if (beats.get(i).jitterDelayMs.getParent() != null) {
                ((ViewGroup)beats.get(i).jitterDelayMs.getParent()).removeView(beats.get(i).jitterDelayMs);
            }
            tempoBarFrame.addView(beats.get(i).jitterDelayMs);
        }
        // Pads the last row with empty icons after the last drum, starting from the right end. A
        // last drum at 14 with 4 beats per bar gives 4*4-14 = 2 icons, at columns 3 and 2 of row
        // 3.
        int extraEmptyBeats = rowCount * config.beatsPerBar - (int)config.beatTimes[config.beatTimes.length - 1];
        if (extraEmptyBeats > 0) {
            float viewX;
            float viewY;
            float shiftX;
            for (int i = 0; i < extraEmptyBeats; i++) {
                View singleBeat = LayoutInflater.from(getContext()).inflate(R.layout.musicsense_taptap_tempobar_beat, tempoBarFrame, false);
                View beatView = singleBeat.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_);
                ViewGroup.LayoutParams beatviewLayout = scaledLayoutParams(beatView, beatSize, 1.0F, ((MusicSenseActivity)getActivity()).widthScale() * density);
                beatView.setLayoutParams(beatviewLayout);
                ((ImageView)singleBeat.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_empty_);

                viewX = (config.beatsPerBar - i - 1) * beatWidth;
                viewY = (rowCount - 1) * rowHeight;
                shiftX = (beatWidth - beatSize * ((MusicSenseActivity)getActivity()).widthScale() * density) / 2;
                singleBeat.setX(viewX + shiftX);
                singleBeat.setY(viewY);
                tempoBarFrame.addView(singleBeat);
            }
        }

        // textScale and typeface come from reflected helper methods, each given the saved
        // interfaceLanguage preference.
        SharedPreferences prefs = getActivity().getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        String language =  (prefs != null) ? prefs.getString("interfaceLanguage", "") : "";
        this.textScale = (Float) invokeHelper(623821903, "jitterDelayMs", new Class<?>[]{String.class}, language);
        FragmentActivity fragmentActivity = getActivity();
        SharedPreferences prefs2 = getActivity().getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        String language2 =  (prefs2 != null) ? prefs2.getString("interfaceLanguage", "") : "";
        this.typeface = (Typeface) invokeHelper(-241194114, "atj_", new Class<?>[]{Context.class, String.class}, fragmentActivity, language2);
        FragmentActivity fragmentActivity2 = getActivity();
        SharedPreferences prefs3 = getActivity().getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        String language3 =  (prefs3 != null) ? prefs3.getString("interfaceLanguage", "") : "";
        invokeHelper(-248953473, "atk_", new Class<?>[]{Context.class, String.class}, fragmentActivity2, language3);
        FragmentActivity fragmentActivity3 = getActivity();
        SharedPreferences prefs4 = getActivity().getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        String language4 =  (prefs4 != null) ? prefs4.getString("interfaceLanguage", "") : "";
        invokeHelper(-256712832, "atl_", new Class<?>[]{Context.class, String.class}, fragmentActivity3, language4);
        // A null typeface leaves the layout's fonts as they are.
        if (this.typeface != null) {
            ((TextView)rootView.findViewById(R.id.scoreText)).setTypeface(this.typeface);
            ((TextView)rootView.findViewById(R.id.scoreRecordText)).setTypeface(this.typeface);
            ((TextView)rootView.findViewById(R.id.resultText)).setTypeface(this.typeface);
            ((TextView)rootView.findViewById(R.id.beatsTitle)).setTypeface(this.typeface);
            ((TextView)rootView.findViewById(R.id.beatsInfo)).setTypeface(this.typeface);
            ((TextView)rootView.findViewById(R.id.taptapText)).setTypeface(this.typeface);
            ((TextView)rootView.findViewById(R.id.tapTapBackButton)).setTypeface(this.typeface);
        }

        // Each text size is its base size times the language text scale times the activity's width
        // scale, so all the texts scale together: scale 1 and widthScale 1.5 give 19.5 for the
        // title.
        setTextSize((TextView)rootView.findViewById(R.id.taptapText), this.textScale * 13.0F * ((MusicSenseActivity) getActivity()).widthScale());
        setTextSize((TextView)rootView.findViewById(R.id.beatsTitle), this.textScale * 13.0F * ((MusicSenseActivity) getActivity()).widthScale());
        setTextSize((TextView)rootView.findViewById(R.id.scoreText), this.textScale * 17.0F * ((MusicSenseActivity) getActivity()).widthScale());
        setTextSize((TextView)rootView.findViewById(R.id.scoreRecordText), this.textScale * 14.0F * ((MusicSenseActivity) getActivity()).widthScale());
        setTextSize((TextView)rootView.findViewById(R.id.resultText), this.textScale * 14.0F * ((MusicSenseActivity) getActivity()).widthScale());
        setTextSize((TextView)rootView.findViewById(R.id.beatsInfo), this.textScale * 13.0F * ((MusicSenseActivity) getActivity()).widthScale());
        setTextSize((TextView)rootView.findViewById(R.id.tapTapBackButton), this.textScale * 20.0F * ((MusicSenseActivity) getActivity()).widthScale());

        Drawable quarterdrawable = ContextCompat.getDrawable(getContext(),R.drawable.musicsense_taptap_1xbpm_);
        Drawable eightdrawable = ContextCompat.getDrawable(getContext(),R.drawable.musicsense_taptap_3xbpm_);
        // At widthScale 1 the tempo icon for noteValue 4 is 15 by 37 (height 2.5 times width,
        // truncated). The icon for noteValue 8 is 1.8 times that width and 1.2 times that height,
        // which gives 27 by 44.
        int pictureWidth = (int)(15 * ((MusicSenseActivity)getActivity()).widthScale());
        int pictureHeight = (int)(2.5f * pictureWidth);
        quarterdrawable.setBounds(0, 0, pictureWidth, pictureHeight);
        eightdrawable.setBounds(0, 0, (int)(1.8f * pictureWidth), (int)(1.2f * pictureHeight));

        // Only noteValue 4 or 8 gets an icon; any other value shows only the " = bpm" text.
        if (config.noteValue == 4) {
            ((TextView)rootView.findViewById(R.id.beatsTitle)).setCompoundDrawables(quarterdrawable, null, null, null);
        } else if (config.noteValue == 8) {
            ((TextView)rootView.findViewById(R.id.beatsTitle)).setCompoundDrawables(eightdrawable, null, null, null);
        }
        ((TextView)rootView.findViewById(R.id.beatsTitle)).setText(" = " + config.bpm);
        ((TextView)rootView.findViewById(R.id.beatsTitle)).setCompoundDrawablePadding(5);

        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        ((TextView)rootView.findViewById(R.id.taptapText)).setText(config.title);
        // Start stays disabled and dimmed until the activity reports midiReady: image alpha 51 of
        // 255 and background alpha 0.4.
        if (((MusicSenseActivity)getActivity()).midiReady) {
            rootView.findViewById(R.id.startButtonCircle).setEnabled(true);
            ((ImageView)rootView.findViewById(R.id.startButtonCircle)).setImageAlpha(255);
            rootView.findViewById(R.id.emptyBackground).setAlpha(1);
        }
        else {
            rootView.findViewById(R.id.startButtonCircle).setEnabled(false);
            ((ImageView)rootView.findViewById(R.id.startButtonCircle)).setImageAlpha(51);
            rootView.findViewById(R.id.emptyBackground).setAlpha((float)0.4);
        }

        // Back hands off to the activity through dispatch and then makes itself unclickable, so a
        // second tap cannot dispatch again.
        rootView.findViewById(R.id.tapTapBackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) getActivity()}, 1281543388, -1281543387, -2029697905);
                rootView.findViewById(R.id.tapTapBackButton).setClickable(false);
            }
        });
        // The board can be sized only once emptyBackground has a laid-out width and height. Sizing
        // and the tap listener therefore wait for the first layout pass, and the listener removes
        // itself so it runs once.
        rootView.findViewById(R.id.emptyBackground).getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                rootView.findViewById(R.id.emptyBackground).getViewTreeObserver().removeOnGlobalLayoutListener( this );
                applyBoardSize(TapTapFragment.this, rootView.findViewById(R.id.emptyBackground).getWidth(),
                        rootView.findViewById(R.id.emptyBackground).getHeight());
                attachTapListener(TapTapFragment.this);
            }
        });
        // READY does the first reset and shows the start button. It has to come after all the
        // views above are set up, since setStage changes them.
        setStage(NoteBarUtils.PlaybackState.READY.code);
        log("TapTapFragment", "create view done, BPM: " + config.bpm);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        log("TapTapFragment", "destroy view " + config.bpm);
    }

    /**
     * Writes the four values back into the fields before formatting them, so the shown text and
     * the fields used for the final score always match.
     */
    final void updateScoreText(int perfectCount, int greatCount, int goodCount, int score) {
        this.perfectCount = perfectCount;
        this.greatCount = greatCount;
        this.goodCount = goodCount;
        this.score = score;
        ((TextView)rootView.findViewById(R.id.scoreRecordText)).setText(getResources().getString(R.string.taptap_scoreText, perfectCount, greatCount, goodCount, score));
    }

    /**
     * Flashes the score board: alpha falls from 1 to 0.28 over 300 ms on the highlight background,
     * then the normal background and full alpha return. A running flash is cancelled first, and
     * cancelling fires its end listener, so the board is restored before the new flash starts.
     */
    final void startPulseAnimation() {
        if (this.pulseAnimator != null && this.pulseAnimator.isRunning()) {
            this.pulseAnimator.cancel();
        }
        this.pulseAnimator = ValueAnimator.ofFloat(0f, 0.72f);
        this.pulseAnimator.setDuration(300);
        this.pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                float value = (float)animation.getAnimatedValue();
                rootView.findViewById(R.id.scoreBoard).setAlpha(1 - value);
            }
        });
        this.pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rootView.findViewById(R.id.scoreBoard).setBackgroundResource(R.drawable.musicsense_taptap_tappingarea_perfect_02);
            }
        });
        this.pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rootView.findViewById(R.id.scoreBoard).setBackgroundResource(R.drawable.musicsense_taptap_tappingarea_normal_02);
                rootView.findViewById(R.id.scoreBoard).setAlpha(1);
            }
        });
        this.pulseAnimator.start();
    }

    /**
     * Elapsed time is taken on entry, and the next delay is computed from it. Each delay therefore
     * aims at the event's absolute time from startTime, and the lateness of one callback is not
     * carried into the next.
     */
    final void playNextBeat() {
        elapsedNanos = System.nanoTime() - startTime;
        if (currentIndex < beats.size()) {
            // With times 1, 1, 1.5 and currentIndex 0, the count stops at index 2 with numEvent 2;
            // the count also stops at the end of the list.
            int numEvent = 1;
            int i = currentIndex;
            float eventTime;
            // count the events that share the current start time
            do {
                eventTime = beats.get(i).performOnCurrentTab;
                i = i + 1;
                if (i >= beats.size() || eventTime != beats.get(i).performOnCurrentTab) {
                    break;
                }
                numEvent = numEvent + 1;
            } while (i < beats.size() - 1);
            // Fires each event of the group. Empty beats and drums animate their icon, drums also
            // sound and flash the board only in PLAYING, and every event except a scroll marker
            // records midiTime.
            for (int k = 0; k < numEvent; k++) {
                log("TapTapFragment", "indexInTapTapArray: " + (currentIndex+k) + " event: " + beats.get(currentIndex+k).isValidPerfMetric.toString() + " startTime:" + beats.get(currentIndex+k).performOnCurrentTab);
                switch (beats.get(currentIndex+k).isValidPerfMetric) {
                    case FILLING:
                        animateBeat(currentIndex+k);
                        midiTime = (System.nanoTime() - startTime) / 1E09F;
                        break;
                    case BASS:
                        animateBeat(currentIndex+k);
                        if (stage == NoteBarUtils.PlaybackState.PLAYING.code) {
                            ((MusicSenseActivity)getActivity()).playSoundEffect(36);
                            startPulseAnimation();
                        }
                        midiTime = (System.nanoTime() - startTime) / 1E09F;
                        break;
                    case SNARE:
                        animateBeat(currentIndex+k);
                        if (stage == NoteBarUtils.PlaybackState.PLAYING.code) {
                            log("TapTapFragment", beats.get(currentIndex+k).isValidPerfMetric.toString() +
                                    " playDrumMidiPlayer called: 40" + ": index" + (currentIndex+k));
                            ((MusicSenseActivity)getActivity()).playSoundEffect(40);
                            startPulseAnimation();
                        }
                        midiTime = (System.nanoTime() - startTime) / 1E09F;
                        log("checkingCorrectAndScore", "light on snare:" + midiTime);
                        break;
                    // Hi-hats sound in both passes and have no icon animation.
                    case HIHAT:
                        ((MusicSenseActivity)getActivity()).playSoundEffect(42);
                        midiTime = (System.nanoTime() - startTime) / 1E09F;
                        break;
                    // Scroll markers move the grid up one row, at most rowCount - 1 times per
                    // pass, since scrollCount starts at 1.
                    case SCROLL:
                        if (scrollCount < rowCount) {
                            scrollTempoBar();
                            scrollCount += 1;
                        }
                        break;
                    default:
                        break;
                }
                log("TapTapFragment", "midiTime: " + midiTime);
            }
            // prevDrumIndex keeps the group just fired and currDrumIndex the next one, so a tap
            // arriving before the next call lies between them.
            prevDrumIndex = currentIndex;
            currentIndex += numEvent;
            currDrumIndex = currentIndex;
            float timeDiffInSec;

            // The delay is the next event's due time, (beat - 1) * 60 / bpm seconds from
            // startTime, minus the time already elapsed. At 120 bpm an event at beat 2.5 is due at
            // 0.75 s, so with 0.5 s elapsed the delay is 250 ms. A late call gives a delay at or
            // below zero, and such a post runs as soon as possible.
            if (currentIndex < beats.size()) {
                float nextTappingBarTime = beats.get(currentIndex).performOnCurrentTab;
                timeDiffInSec = (nextTappingBarTime - 1) * 60 / config.bpm - elapsedNanos /  1000000000f;
            }
            else {
               // After the last group the chain waits half a second and then takes the end branch
               // below.
               timeDiffInSec = (float)0.5;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // A stopped fragment ends the chain here, in addition to
                    // removeCallbacksAndMessages in onStop.
                    if (!isStopped(TapTapFragment.this)) {
                        playNextBeat();
                    }
                }
            }, (long)(1000 * timeDiffInSec));
        }
        else {
            log("TapTapFragment", "index out of bound");
            // The chain has ended (the end-of-chain steps of the other version, TapTapFragment$4): after
            // the demo the player taps the same beats from the top; after the player's turn each drum
            // not hit counts as a miss, the result shows and the score goes to the activity.
            if (stage == NoteBarUtils.PlaybackState.PLAYING.code) {
                // setStage resets currentIndex and scrollCount before the clock restarts, so the
                // answering pass replays from the first event.
                setStage(NoteBarUtils.PlaybackState.ANSWERING.code);
                startTime = System.nanoTime();
                startPlaying(this);
            } else if (stage == NoteBarUtils.PlaybackState.ANSWERING.code) {
                // showMissed adds each of these to score and places its label at column (beat - 1)
                // mod beatsPerBar; a drum at 6.5 with 4 beats per bar lands at 1.5.
                for (DetectedActivity drum : drumBeats) {
                    if (drum.setIconSize) {
                        showMissed(this, (drum.performOnCurrentTab - 1) % config.beatsPerBar);
                    }
                }
                // ANSWERED does not reset, unlike the other stages, so the counts are still in
                // place for the fraction below.
                setStage(NoteBarUtils.PlaybackState.ANSWERED.code);
                // A perfect counts 1.1, a great 1, a good 0.5 and a miss -1, over the drums, kept
                // within 0..1: perfect 1, great 1, good 1 and 2 misses on 4 drums give 0.6 / 4, just
                // under 0.15 in float, so 14 is shown and sent (truncated).
                float fraction = (perfectCount * 1.1f + greatCount + goodCount * 0.5f - score) / totalBeats;
                float scorePercent = fraction < 0.0f ? 0.0f : fraction > 1.0f ? 1.0f : fraction;
                ((TextView) rootView.findViewById(R.id.resultText)).setText(getResources().getString(R.string.taptap_result, (int) (scorePercent * 100.0f)));
                // Adds the seconds since stageStartSeconds to totalDuration before it is sent.
                totalDuration = totalDuration + System.currentTimeMillis() / 1000 - stageStartSeconds;
                ((MusicSenseActivity) getActivity()).submitAnswer(scorePercent * 100.0f, config.tutorId, config.packageId,
                        config.day, config.ordering, config.maxOrdering, config.reset, config.packageVersion,
                        config.lessonType, config.level, totalDuration, 0, config.uid);
            }
        }
    }

    /**
     * Highlights one icon for 300 ms: it switches to its current image and fades from alpha 1 to
     * 0.58, then returns to its resting image at full alpha. The images follow the same rule as
     * onCreateView, with separate pairs for empty beats, whole-beat drums and off-beat drums.
     */
    private void animateBeat(int beatIndex) {
        int measure = (int)beats.get(beatIndex).performOnCurrentTab;
        float beatInMeasure = beats.get(beatIndex).performOnCurrentTab - measure;

        // Each call makes a new animator and keeps only the latest in beatAnimator; an animator
        // still running for an earlier beat is left to finish.
        this.beatAnimator = ValueAnimator.ofFloat(0f, 0.42f);
        this.beatAnimator.setDuration(300);

        this.beatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                // Errors in these callbacks are swallowed. This also covers callbacks that run
                // after onDestroy has set beats to null.
                try {
                    float value = (float) animation.getAnimatedValue();
                    ((ImageView) beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setAlpha(1 - value);
                } catch (Exception e) {

                }
            }
        });
        this.beatAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                try {
                    super.onAnimationStart(animation);
                    if (beats.get(beatIndex).isValidPerfMetric == jitterDelayMs.FILLING) {
                        ((ImageView) beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_empty_current_);
                    }
                    else if (beatInMeasure < 0.001) {
                        ((ImageView) beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_current_);
                        log("TapTapFragment", "SNARE onAnimationStart image Changed:" + beatIndex);
                    }
                    else {
                        ((ImageView) beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_subbeat_current_);
                    }
                }
                catch (Exception e) {
                }
            }
        });
        this.beatAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                try {
                    super.onAnimationEnd(animation);
                    if (beats.get(beatIndex).isValidPerfMetric == jitterDelayMs.FILLING) {
                        ((ImageView) beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_empty_);
                    }
                    else if (beatInMeasure < 0.001) {
                        ((ImageView) beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_required_);
                        log("TapTapFragment", "SNARE onAnimationEnd image Changed:" + beatIndex);
                    }
                    else {
                        ((ImageView) beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_subbeat_required_);
                    }
                    ((ImageView)beats.get(beatIndex).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setAlpha(1);
                }
                catch (Exception e) {

                }
            }
        });
        this.beatAnimator.start();
    }

    /**
     * Slides the grid up one rowHeight over 200 ms, starting from the frame's current Y, so
     * successive scrolls add up. startPlaying, startAnswering and onResume put the frame back at
     * 0.
     */
    private void scrollTempoBar() {
        float startY = rootView.findViewById(R.id.tempoBarFrame).getY();
        ValueAnimator beatAnimator = ValueAnimator.ofFloat(startY, startY - rowHeight);
        beatAnimator.setDuration(200);
        beatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                try {
                    float value = (float) animation.getAnimatedValue();
                    rootView.findViewById(R.id.tempoBarFrame).setY(value);
                } catch (Exception e) {

                }
            }
        });
        beatAnimator.start();
    }

    /**
     * Only after a recreation with saved state does the fragment register itself again with the
     * activity, under its "index" argument.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
                ((MusicSenseActivity)getActivity()).setFragment(this, getArguments().getInt("index"));
        }
    }

    /**
     * Clears everything a pass changes (position, scroll count, tap-judging state and the counts)
     * and marks every drum unjudged again. Stage, timing totals, startTime and icon images are
     * left as they are.
     */
    private void resetState() {
        currentIndex = 0;
        scrollCount = 1;
        tapCount = 0;
        tappedTime = 0;
        lastIndex = -1;
        spamCount = 0;
        lastResult = NoteBarUtils.judgement.UNKNOWN.value;
        elapsedNanos = 0;
        score = 0;
        perfectCount = 0;
        greatCount = 0;
        goodCount = 0;
        for (DetectedActivity drum : drumBeats) {
            drum.setIconSize = true;
        }
    }

    /**
     * Acts only when the stage value changes, so repeating the current stage does nothing; this
     * means onResume's READY call has no effect when the stage is already READY. PREPARING and
     * SUBMITTED only record the value.
     */
    final void setStage(int stage) {
        if (this.stage == stage) {
            return;
        }
        this.stage = stage;
        if (stage == NoteBarUtils.PlaybackState.PREPARING.code) {
            return;
        }
        else if (stage == NoteBarUtils.PlaybackState.READY.code) {
            // READY, PLAYING and ANSWERING each start with a reset, and updateScoreText then shows
            // the zeroed counts.
            resetState();
            updateScoreText(perfectCount, greatCount, goodCount, score);
            rootView.findViewById(R.id.resultText).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.touchControllingArea).setClickable(false);
            rootView.findViewById(R.id.scoreText).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.scoreRecordText).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.scoreText).setAlpha(0.2f);

            rootView.findViewById(R.id.startButtonCircle).setClickable(true);
            rootView.findViewById(R.id.startButtonCircle).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.onlineBar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tapTapBackButton).setVisibility(View.GONE);
            // After 400 ms the online bar gives way to the start button and the score record.
            new Handler().postDelayed(newStartButtonRunnable(), 400);
            log("setStage", "set to ready");
        }
        else if (stage == NoteBarUtils.PlaybackState.PLAYING.code) {
            resetState();
            updateScoreText(perfectCount, greatCount, goodCount, score);
            ((TextView)rootView.findViewById(R.id.resultText)).setText(getResources().getString(R.string.taptap_result_playing));
            rootView.findViewById(R.id.emptyBackground).setClickable(false);
            rootView.findViewById(R.id.touchControllingArea).setClickable(false);
            rootView.findViewById(R.id.resultText).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.scoreText).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.scoreRecordText).setVisibility(View.INVISIBLE);

            rootView.findViewById(R.id.startButtonCircle).setClickable(false);
            rootView.findViewById(R.id.startButtonCircle).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.onlineBar).clearAnimation();
            rootView.findViewById(R.id.onlineBar).setVisibility(View.GONE);
            rootView.findViewById(R.id.tapTapBackButton).setVisibility(View.GONE);
            // Timing starts at the first PLAYING only; later passes keep that start until onResume
            // clears it after a stop.
            if (stageStartSeconds == 0) {
                stageStartSeconds = System.currentTimeMillis() / 1000;
            }
            log("setStage", "set to playing");
        }
        else if (stage == NoteBarUtils.PlaybackState.ANSWERING.code) {
            // resetState here returns currentIndex and scrollCount to the start for the replay and
            // marks every drum unjudged for this pass.
            resetState();
            updateScoreText(perfectCount, greatCount, goodCount, score);
            rootView.findViewById(R.id.onlineBar).clearAnimation();
            rootView.findViewById(R.id.onlineBar).setVisibility(View.GONE);
            rootView.findViewById(R.id.resultText).setVisibility(View.GONE);
            rootView.findViewById(R.id.scoreText).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.scoreRecordText).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.startButtonCircle).setClickable(false);
            rootView.findViewById(R.id.startButtonCircle).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.tapTapBackButton).setVisibility(View.GONE);
            log("setStage", "set to answering");
        }
        else if (stage == NoteBarUtils.PlaybackState.ANSWERED.code) {
            // Keeps the counts and shows the result, the score record and the back button.
            updateScoreText(perfectCount, greatCount, goodCount, score);
            rootView.findViewById(R.id.resultText).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.scoreRecordText).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.scoreText).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.startButtonCircle).setClickable(false);
            rootView.findViewById(R.id.startButtonCircle).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.onlineBar).clearAnimation();
            rootView.findViewById(R.id.onlineBar).setVisibility(View.GONE);
            rootView.findViewById(R.id.tapTapBackButton).setVisibility(View.VISIBLE);
            log("setStage", "set to answered");
        }
        else if (stage == NoteBarUtils.PlaybackState.SUBMITTED.code) {
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        log("TapTapFragment", "is Started");
    }

    /**
     * Only a fragment stopped before ANSWERED goes back to READY. Its icons return to their
     * resting images, the grid to the top, and the last judgement and the stage timer are cleared;
     * in that case onStop has already reset the counters and cancelled the chain.
     */
    @Override
    public void onResume() {
        super.onResume();
        log("TapTapFragment", "is Resumed");
        if (stopped && stage != NoteBarUtils.PlaybackState.ANSWERED.code) {
            // Hi-hat and scroll icons are skipped, since animateBeat never changes them.
            for (int k = beats.size() - 1; k >= 0; k--) {
                int measure = 0;
                switch (beats.get(k).isValidPerfMetric) {
                    case FILLING:
                        ((ImageView) beats.get(k).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_empty_);
                        break;
                    case BASS:
                    case SNARE:
                        measure = (int)beats.get(k).performOnCurrentTab;
                        float beatInMeasure = beats.get(k).performOnCurrentTab - measure;
                        if (beatInMeasure < 0.001) {
                            ((ImageView) beats.get(k).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_mainbeat_required_);
                        } else {
                            ((ImageView) beats.get(k).jitterDelayMs.findViewById(R.id.taptap_layout_in_sensepopupwindow_beat_)).setImageResource(R.drawable.musicsense_taptap_subbeat_required_);
                        }
                        break;
                    default:
                        break;
                }
            }
            rootView.findViewById(R.id.tempoBarFrame).setY(0);
            lastResult = NoteBarUtils.judgement.UNKNOWN.value;
            stageStartSeconds = (long)0;
            setStage(NoteBarUtils.PlaybackState.READY.code);
            ((TextView)rootView.findViewById(R.id.scoreText)).setText(getResources().getString(R.string.taptap_scoreText_ready));
        }
        // Cleared last so that the check above sees the state onStop left.
        stopped = false;
    }

    /**
     * Stopping adds the elapsed seconds to totalDuration and disables the tap area. Unless the
     * stage is ANSWERED, it also cancels both handler loops and resets progress, so onResume can
     * restart from READY.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        // stageStartSeconds is 0 when no PLAYING has started since the last resume, and then
        // nothing is added.
        if (stageStartSeconds != 0) {
            totalDuration = totalDuration + System.currentTimeMillis() / 1000 - stageStartSeconds;
            log("TapTapFragment", "duration onStop: " + totalDuration);
        }
        rootView.findViewById(R.id.touchControllingArea).setClickable(false);
        if (stage != NoteBarUtils.PlaybackState.ANSWERED.code) {
            handler.removeCallbacksAndMessages(null);
            handler2.removeCallbacksAndMessages(null);
            resetState();
        }
        log("TapTapFragment", "is Stopped " + config.bpm);
    }

    /**
     * Drops the event lists and the handlers, swallowing any error. Animation callbacks that touch
     * beats later fail inside their own try blocks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        log("TapTapFragment", "is Destroyed " + config.bpm);
        try {
            beats.clear();
            beats = null;
            drumBeats.clear();
            drumBeats = null;
            handler.removeCallbacksAndMessages(null);
            handler = null;
            handler2.removeCallbacksAndMessages(null);
            handler2 = null;
        } catch (Exception e) {
        }
    }

    /**
     * A new runnable is built for each post; it is used 400 ms after READY and after the board is
     * sized.
     */
    private Runnable newStartButtonRunnable() {
        return new Runnable() {
            @Override
            public final void run() {
                rootView.findViewById(R.id.onlineBar).clearAnimation();
                rootView.findViewById(R.id.onlineBar).setVisibility(View.GONE);
                rootView.findViewById(R.id.startButtonCircle).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.scoreRecordText).setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Re-posts itself through scheduleMissCheck every 100 ms on handler2 while the stage is
     * ANSWERING and the fragment is not stopped. The loop ends by itself when either condition
     * changes.
     */
    private Runnable newMissCheckRunnable() {
        return new Runnable() {
            @Override
            public final void run() {
                if (!isStopped(TapTapFragment.this) && stage == NoteBarUtils.PlaybackState.ANSWERING.code) {
                    scheduleMissCheck(TapTapFragment.this);
                }
            }
        };
    }

    /**
     * Acts on ACTION_DOWN only and consumes every event. The tap time is taken first, and in
     * ANSWERING the tap is judged before onTap runs, because onTap picks its sound and label from
     * the lastResult and lastIndex that judging sets.
     */
    private View.OnTouchListener newTapListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tappedTime = (System.nanoTime() - startTime) / 1E09F;
                    if (stage == NoteBarUtils.PlaybackState.ANSWERING.code) {
                        checkingCorrectAndScore(TapTapFragment.this);
                    }
                    onTap(TapTapFragment.this, (int) event.getRawX(), (int) event.getRawY());
                }
                return true;
            }
        };
    }

    /**
     * Posts one 100 ms step of the loop built by newMissCheckRunnable.
     */
    static void scheduleMissCheck(TapTapFragment fragment) {
        fragment.handler2.postDelayed(fragment.newMissCheckRunnable(), 100L);
    }

    /**
     * Judges one tap against the nearer of two candidates: the latest drum or empty beat fired and
     * the next one due, with times from (beat - 1) * 60 / bpm. prevDrumIndex and currDrumIndex are
     * moved in place past hi-hats and scroll markers, so later taps in the same gap reuse the
     * indices already found.
     */
    static void checkingCorrectAndScore(TapTapFragment fragment) {
        log("checkingCorrectAndScore", "checkingCorrectAndScore called prevDrum:" + fragment.prevDrumIndex + " currDrum:" + fragment.currDrumIndex);
        float prevDrumTime;
        int prevIndex;
        // nearest drum or empty beat at or before the previous event
        while (true) {
            // With no earlier candidate the time used is 0, the time of beat 1.
            if (fragment.prevDrumIndex < 0) {
                prevIndex = 0;
                prevDrumTime = 0.0F;
                break;
            }
            jitterDelayMs type = fragment.beats.get(fragment.prevDrumIndex).isValidPerfMetric;
            if (type == jitterDelayMs.BASS || type == jitterDelayMs.SNARE || type == jitterDelayMs.FILLING) {
                prevDrumTime = (fragment.beats.get(fragment.prevDrumIndex).performOnCurrentTab - 1.0F) * 60.0F / fragment.config.bpm;
                prevIndex = fragment.prevDrumIndex;
                break;
            }
            fragment.prevDrumIndex--;
        }
        float currDrumTime;
        int currIndex;
        // nearest drum or empty beat at or after the current event
        while (true) {
            // Past the last list entry there is no candidate. A time of 0 puts the later candidate
            // far from any tap made after the start, so the earlier one wins.
            if (fragment.currDrumIndex >= fragment.beats.size()) {
                currIndex = 0;
                currDrumTime = 0.0F;
                break;
            }
            jitterDelayMs type = fragment.beats.get(fragment.currDrumIndex).isValidPerfMetric;
            if (type == jitterDelayMs.BASS || type == jitterDelayMs.SNARE || type == jitterDelayMs.FILLING) {
                currDrumTime = (fragment.beats.get(fragment.currDrumIndex).performOnCurrentTab - 1.0F) * 60.0F / fragment.config.bpm;
                currIndex = fragment.currDrumIndex;
                break;
            }
            fragment.currDrumIndex++;
        }
        log("checkingCorrectAndScore", "yes: " + prevDrumTime + " index:" + prevIndex + " currDrumTime: " + currDrumTime
                + " index:" + currIndex + " tappedTime:" + fragment.tappedTime);
        log("checkingCorrectAndScore", "tapping-pre: " + Math.abs(fragment.tappedTime - prevDrumTime) + " tapping-curr:"
                + Math.abs(fragment.tappedTime - currDrumTime));
        float differentTime;
        // Ties go to the earlier candidate. At 120 bpm with drums at beats 2 (0.5 s) and 3 (1.0
        // s), a tap at 0.93 s is nearer the later drum and differs by 0.07 s, which is a great.
        if (Math.abs(fragment.tappedTime - prevDrumTime) <= Math.abs(fragment.tappedTime - currDrumTime)) {
            log("checkingCorrectAndScore", "tappingTime is closer to current playing note");
            fragment.spamCount = fragment.lastIndex;
            fragment.lastIndex = fragment.prevDrumIndex;
            // A tap whose nearer beat is an empty one is a miss, and no drum is marked as judged.
            if (fragment.beats.get(fragment.lastIndex).isValidPerfMetric == jitterDelayMs.FILLING) {
                fragment.lastResult = NoteBarUtils.judgement.MISSING.value;
                fragment.updateScoreText(fragment.perfectCount, fragment.greatCount, fragment.goodCount, ++fragment.score);
                return;
            }
            // Against the earlier candidate the tap is compared with midiTime, the moment
            // playNextBeat actually fired the latest event, not with its scheduled time.
            differentTime = Math.abs(fragment.tappedTime - fragment.midiTime);
            log("checkingCorrectAndScore", "1midiTime: " + fragment.midiTime + " index:" + currIndex + " tappedTime:"
                    + fragment.tappedTime + " differentTime:" + differentTime);
        } else {
            log("checkingCorrectAndScore", "tappingTime is closer to next playing note");
            fragment.spamCount = fragment.lastIndex;
            fragment.lastIndex = fragment.currDrumIndex;
            if (fragment.beats.get(fragment.lastIndex).isValidPerfMetric == jitterDelayMs.FILLING) {
                fragment.lastResult = NoteBarUtils.judgement.MISSING.value;
                fragment.updateScoreText(fragment.perfectCount, fragment.greatCount, fragment.goodCount, ++fragment.score);
                return;
            }
            // Against the later candidate only the scheduled time is known yet.
            differentTime = Math.abs(currDrumTime - fragment.tappedTime);
            log("checkingCorrectAndScore", "2currentTime: " + currDrumTime + " index:" + currIndex + " tappedTime:"
                    + fragment.tappedTime + " differentTime:" + differentTime);
        }
        // a second tap on the same beat counts as a miss
        if (fragment.spamCount == fragment.lastIndex) {
            log("checkingCorrectAndScore", "showingSpamming:" + fragment.spamCount);
            fragment.lastResult = NoteBarUtils.judgement.MISSING.value;
            fragment.updateScoreText(fragment.perfectCount, fragment.greatCount, fragment.goodCount, ++fragment.score);
            return;
        }
        // The windows are inclusive: up to 0.05 s is perfect, up to 0.1 s great, up to 0.2 s good,
        // and anything beyond is a miss that adds to score.
        if (differentTime <= 0.05F) {
            log("checkingCorrectAndScore", "showingPerfect: <=" + 0.05F);
            fragment.lastResult = NoteBarUtils.judgement.PERFECT.value;
            fragment.perfectCount++;
        } else if (differentTime <= 0.1F) {
            log("checkingCorrectAndScore", "showingGreat: <=" + 0.1F);
            fragment.lastResult = NoteBarUtils.judgement.GREAT.value;
            fragment.greatCount++;
        } else if (differentTime <= 0.2F) {
            log("checkingCorrectAndScore", "showingGood: <=" + 0.2F);
            fragment.lastResult = NoteBarUtils.judgement.GOOD.value;
            fragment.goodCount++;
        } else {
            log("checkingCorrectAndScore", "showingMissing");
            fragment.lastResult = NoteBarUtils.judgement.MISSING.value;
            fragment.score++;
        }
        // A drum judged (hit or missed) is counted; the end of the turn counts the untapped ones
        // as misses.
        fragment.beats.get(fragment.lastIndex).setIconSize = false;
        fragment.updateScoreText(fragment.perfectCount, fragment.greatCount, fragment.goodCount, fragment.score);
    }

    /**
     * Beat 1 is time 0; at 90 bpm, beat 4 is (4 - 1) * 60 / 90 = 2 s.
     */
    static float beatToSeconds(TapTapFragment fragment, float beat) {
        return (beat - 1) * 60 / fragment.config.bpm;
    }

    /**
     * Returns the grid column, fraction included, of the event fired just before currentIndex,
     * using the same column rule as the layout. The result is 0 before the first event and once
     * the list is used up. With 4 beats per bar, a last event at 8 gives 3, and one at 6.5 gives
     * 1.5.
     */
    static float currentBeatPosition(TapTapFragment fragment) {
        if (fragment.currentIndex >= fragment.beats.size()) {
            return 0.0F;
        }
        int beatsPerBar = fragment.config.beatsPerBar;
        if (fragment.currentIndex <= 0) {
            return 0.0F;
        }
        int measure = (int) fragment.beats.get(fragment.currentIndex - 1).performOnCurrentTab;
        float beatInMeasure = fragment.beats.get(fragment.currentIndex - 1).performOnCurrentTab - measure;
        int beatInBar = measure % beatsPerBar;
        return beatInBar == 0 ? beatsPerBar + beatInMeasure - 1.0F : beatInBar + beatInMeasure - 1.0F;
    }

    /**
     * Fits the largest box of width to height 1.3636 inside the measured size, keeping the
     * limiting side; 1000 by 600 is too wide, so the board becomes 818 by 600. The tap area is
     * about 71 percent of that width and 68 percent of the height (582 by 408 here), and the
     * online bar is a square of half the shorter side (300); all three are centred.
     */
    static void applyBoardSize(TapTapFragment fragment, int width, int height) {
        double scale = 1.3636363636363635;
        double viewScale = (double)width / height;
        if (scale > viewScale) {
            height = (int)(width / scale);
        }
        else {
            width = (int)(height * scale);
        }
        fragment.scaledWidth = width;
        fragment.scaledHeight = height;
        RelativeLayout.LayoutParams scaledLparam = new RelativeLayout.LayoutParams(fragment.scaledWidth, fragment.scaledHeight);
        scaledLparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        fragment.rootView.findViewById(R.id.scoreBoard).setLayoutParams(scaledLparam);
        RelativeLayout.LayoutParams insideBoardLparam = new RelativeLayout.LayoutParams((int)(scaledLparam.width * 0.8902439024390244 * 0.8f),
                (int)(scaledLparam.height * 0.8507462686567164 * 0.8f));
        insideBoardLparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        fragment.rootView.findViewById(R.id.touchControllingArea).setLayoutParams(insideBoardLparam);
        int onlineBarSize = Math.min(fragment.scaledHeight, fragment.scaledWidth) / 2;
        RelativeLayout.LayoutParams onlineBarLparams = new RelativeLayout.LayoutParams(onlineBarSize, onlineBarSize);
        onlineBarLparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fragment.rootView.findViewById(R.id.onlineBar).setLayoutParams(onlineBarLparams);
        // Posts the start-button runnable again 400 ms later, now that the board has its size.
        new Handler().postDelayed(fragment.newStartButtonRunnable(), 400);
    }

    /**
     * Called once, after the first layout, so taps are handled only once the board has its size.
     */
    static void attachTapListener(TapTapFragment fragment) {
        fragment.rootView.findViewById(R.id.touchControllingArea).setOnTouchListener(fragment.newTapListener());
    }

    /**
     * Gives feedback for one tap at raw screen coordinates. ANSWERING gets a sound and a result
     * label, READY gets a sound only, and every stage gets a ripple under the finger and a board
     * flash.
     */
    static void onTap(TapTapFragment fragment, int x, int y) {
        int[] boardLocation = new int[2];
        fragment.rootView.findViewById(R.id.emptyBackground).getLocationOnScreen(boardLocation);
        log("TapTapFragment", "onTap SNARE xTouchPoint:" + x + " yTouchPoint:" + y);
        if (fragment.stage == NoteBarUtils.PlaybackState.ANSWERING.code) {
            // The sound follows the judgement just made: a miss, or a hit on anything but a snare,
            // plays effect 36, and a hit on a snare plays 40.
            if (fragment.lastResult != NoteBarUtils.judgement.UNKNOWN.value) {
                if (fragment.lastResult == NoteBarUtils.judgement.MISSING.value) {
                    ((MusicSenseActivity) fragment.getActivity()).playSoundEffect(36);
                    log("TapTapFragment", "not SNARE playingMidiAnswering 36");
                } else if (fragment.beats.get(fragment.lastIndex).isValidPerfMetric == jitterDelayMs.SNARE) {
                    ((MusicSenseActivity) fragment.getActivity()).playSoundEffect(40);
                    log("TapTapFragment", "SNARE playingMidiAnswering 40");
                } else {
                    ((MusicSenseActivity) fragment.getActivity()).playSoundEffect(36);
                    log("TapTapFragment", "not SNARE playingMidiAnswering 36");
                }
            }
            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.taptap_feedback);
            final View feedback = LayoutInflater.from(fragment.getContext()).inflate(R.layout.musicsense_taptap_feedback, null, false);
            feedback.setVisibility(View.VISIBLE);
            TextView feedbackText = feedback.findViewById(R.id.feedbackText);
            // Label text and colour follow lastResult: perfect is white, great and good are
            // translucent white, and a miss is red. Any other result keeps the layout's text.
            if (fragment.lastResult == NoteBarUtils.judgement.PERFECT.value) {
                feedbackText.setText(fragment.getResources().getString(2131820956));
                feedbackText.setTextColor(Color.WHITE);
            } else if (fragment.lastResult == NoteBarUtils.judgement.GREAT.value) {
                feedbackText.setText(fragment.getResources().getString(2131820815));
                feedbackText.setTextColor(0x50FFFFFF);
            } else if (fragment.lastResult == NoteBarUtils.judgement.GOOD.value) {
                feedbackText.setText(fragment.getResources().getString(2131820808));
                feedbackText.setTextColor(0x50FFFFFF);
            } else if (fragment.lastResult == NoteBarUtils.judgement.MISSING.value) {
                feedbackText.setText(fragment.getResources().getString(2131820889));
                feedbackText.setTextColor(Color.RED);
            }
            if (fragment.typeface != null) {
                feedbackText.setTypeface(fragment.typeface);
            }
            setTextSize(feedbackText, fragment.textScale * 15.0F * ((MusicSenseActivity) fragment.getActivity()).widthScale());
            int[] titleLocation = new int[2];
            fragment.rootView.findViewById(R.id.taptapText).getLocationOnScreen(titleLocation);
            // The label sits at the touch point, with Y taken relative to the title's top on
            // screen.
            feedback.setX(x);
            feedback.setY(y - titleLocation[1]);
            ((ViewGroup) fragment.rootView.findViewById(R.id.tapArea)).addView(feedback);
            feedback.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    feedback.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else if (fragment.stage == NoteBarUtils.PlaybackState.READY.code) {
            ((MusicSenseActivity) fragment.getActivity()).playSoundEffect(36);
        }
        // The ripple is 100 dp across. It grows from a quarter to full scale while fading out over
        // 600 ms, then is removed from the tap area.
        final View ripple = LayoutInflater.from(fragment.getContext()).inflate(R.layout.musicsense_taptap_ripple, null, false);
        int rippleSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, fragment.getResources().getDisplayMetrics()));
        scaledLayoutParams(ripple, rippleSize, 1.0F, 1.0F);
        ValueAnimator rippleAnimator = ValueAnimator.ofFloat(0.25F, 1.0F);
        rippleAnimator.setDuration(600L);
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ripple.setScaleX(value);
                ripple.setScaleY(value);
                ripple.setAlpha(1 - value);
            }
        });
        rippleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) fragment.rootView.findViewById(R.id.touchControllingArea)).removeView(ripple);
            }
        });
        // Centres the ripple on the touch by converting the raw screen point into coordinates
        // relative to emptyBackground's position on screen.
        float half = rippleSize / 2.0F;
        ripple.setX(x - boardLocation[0] - half);
        ripple.setY(y - boardLocation[1] - half);
        ((ViewGroup) fragment.rootView.findViewById(R.id.touchControllingArea)).addView(ripple);
        rippleAnimator.start();
        fragment.startPulseAnimation();
    }

    /**
     * Puts the grid back at the top before the chain starts, since the previous pass left it
     * scrolled.
     */
    static void startPlaying(TapTapFragment fragment) {
        fragment.rootView.findViewById(R.id.tempoBarFrame).setY(0);
        fragment.playNextBeat();
    }

    /**
     * Counts one miss and shows a red miss label over the grid, in ANSWERING only. position is a
     * column in beat widths from the frame's left edge.
     */
    static void showMissed(TapTapFragment fragment, float position) {
        if (fragment.stage == NoteBarUtils.PlaybackState.ANSWERING.code) {
            fragment.updateScoreText(fragment.perfectCount, fragment.greatCount, fragment.goodCount, ++fragment.score);
            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.taptap_feedback);
            final View feedback = LayoutInflater.from(fragment.getContext()).inflate(R.layout.musicsense_taptap_feedback, null, false);
            feedback.setVisibility(View.VISIBLE);
            TextView feedbackText = feedback.findViewById(R.id.feedbackText);
            feedbackText.setText(fragment.getResources().getString(2131820889));
            feedbackText.setTextColor(Color.RED);
            if (fragment.typeface != null) {
                feedbackText.setTypeface(fragment.typeface);
            }
            setTextSize(feedbackText, fragment.textScale * 15.0F * ((MusicSenseActivity) fragment.getActivity()).widthScale());
            int[] frameLocation = new int[2];
            fragment.rootView.findViewById(R.id.tempoBarFrame).getLocationOnScreen(frameLocation);
            float titleHeight = fragment.rootView.findViewById(R.id.taptapText).getHeight();
            // At the end of the chain (currentIndex equal to the list size, as when playNextBeat
            // calls this), the label drops one row below the title height.
            float feedbackY = fragment.currentIndex == fragment.beats.size() ? titleHeight + fragment.rowHeight : titleHeight;
            feedback.setX(frameLocation[0] + position * fragment.beatWidth);
            feedback.setY(feedbackY);
            ((ViewGroup) fragment.rootView.findViewById(R.id.tapArea)).addView(feedback);
            feedback.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    feedback.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Another way into the answering pass: it resets the grid, attaches a new tap listener, starts
     * the beat chain and, 100 ms later, the miss-check loop on handler2.
     */
    static void startAnswering(TapTapFragment fragment) {
        fragment.rootView.findViewById(R.id.tempoBarFrame).setY(0);
        fragment.rootView.findViewById(R.id.touchControllingArea).setOnTouchListener(fragment.newTapListener());
        fragment.playNextBeat();
        fragment.handler2.postDelayed(fragment.newMissCheckRunnable(), 100L);
    }

    static boolean isStopped(TapTapFragment fragment) {
        return fragment.stopped;
    }

    /**
     * Log lines go through invokeHelper, like the layout and text helpers below; each message
     * string is built by the caller before the call.
     */
    private static void log(String tag, String message) {
        invokeHelper(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class}, tag, message);
    }

    /**
     * Returns layout params from the reflected helper for a size, a ratio and a scale; callers in
     * onCreateView apply the result with setLayoutParams.
     */
    private static ViewGroup.LayoutParams scaledLayoutParams(View view, int size, float ratio, float scale) {
        return (ViewGroup.LayoutParams) invokeHelper(-1296225332, "atq_",
                new Class<?>[]{View.class, int.class, float.class, float.class}, view, size, ratio, scale);
    }

    private static ViewGroup.LayoutParams sizedLayoutParams(View view, int size) {
        return (ViewGroup.LayoutParams) invokeHelper(1088337581, "atp_", new Class<?>[]{View.class, int.class}, view, size);
    }

    private static void setTextSize(TextView view, float size) {
        invokeHelper(380796771, "ato_", new Class<?>[]{TextView.class, float.class}, view, size);
    }

    // Calls a static method of the helper class loaded by MethodCache, caching the method under the given key.
    private static Object invokeHelper(int key, String name, Class<?>[] parameterTypes, Object... args) {
        // Primitive arguments arrive boxed in args, and Method.invoke unboxes them to the declared
        // parameter types.
        try {
            // Methods are cached by the int key alone, so each key must always be used with the
            // same name and parameter types.
            Object method = ReflectionCache.methods.get(key);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0)).getMethod(name, parameterTypes);
                ReflectionCache.methods.put(key, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Method.invoke wraps the helper's own exception in InvocationTargetException, so its
            // cause is thrown instead; an error with no cause, such as a failed lookup, is thrown
            // as it is.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Throws any Throwable unchecked: the cast to T is erased, so checked exceptions pass without
     * a throws clause. It never returns; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

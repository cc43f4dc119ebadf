package com.zenrenor.singsharp.main.music_sense_fragment;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.WritableMap;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import common.MusicSenseCallback;
import o.PlaybackConstants;
import common.QuestionPager;
import o.ReflectionCache;
import common.SessionHelper;
import o.ShaderConfig;
import o.SolfegePracticeFragment;

public class MusicSenseActivity extends FragmentActivity implements MusicSenseCallback {

    static int sequenceIndex = 1;
    static int sequenceState = 0;

    public boolean active = false;


    private QuestionPager pager;

    private SessionHelper sessionHelper;

    private final List<Fragment> fragments = new ArrayList<>();

    private WritableMap resultMap;

    private MediaPlayer mediaPlayer;

    ArrayList<ShaderConfig> shaderConfigs;
    private RecordAudioTask recordTask;
    private int referenceValue;
    private boolean finished;
    private Long startTime;


    /**
     * Number of consecutive agreeing notes needed before a sung note is stored as an answer.
     */
    private int requiredCount;

    private float translationScale;
    private float scoreScale;
    private float pitchOffset = 0.0F;
    /**
     * Detected pitches as fractional MIDI numbers with the newest last; cleared once an answer is
     * committed.
     */
    private List<Float> detectedNotes;

    // Averages the latest detected pitches into one note; once enough notes agree it is stored as the
    // answer of the active question, otherwise the note's mark is only moved and faded in.
    private static Object checkMidiChainForAnswerAndUpdateRedDot(Object[] args) {
        // args[0] must be a MusicSenseActivity; no other element is read.
        try {
            MusicSenseActivity activity = (MusicSenseActivity) args[0];
            String message = "checkMIDIChainForAnswerAndUpdateRedDot:" + activity.detectedNotes.size();
            // Debug log through the reflectively resolved logger
            try {
                Object[] logArgs = {"MusicSenseAc", message};
                // The logger method is looked up once and cached under a fixed key, so later calls
                // skip the lookup.
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                // A reflective call wraps the logger's own exception; unwrapping it passes the
                // real cause to the outer catch.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            ArrayList<Float> floatDetectedMIDIs;
            floatDetectedMIDIs = new ArrayList<>();
            for (int i = 0; i < activity.detectedNotes.size(); i++) {
                // Folds each pitch into a pitch class with a signed fraction in -0.5..11.5, so
                // 60.4 becomes 0.4 and 61.7 rounds up to 2 with fraction -0.3, giving 1.7.
                int midiNumber = activity.detectedNotes.get(i).intValue() % 12;
                float preDecimal = (float) (activity.detectedNotes.get(i) - Math.floor(activity.detectedNotes.get(i)));
                if (preDecimal > 0.5) {
                    //Is note part of higher note?
                    if (midiNumber == 11) {
                        midiNumber = 0;
                    } else {
                        midiNumber += 1;
                    }
                    preDecimal = -(1f - preDecimal);
                }
                floatDetectedMIDIs.add((float) midiNumber + preDecimal);

                message = "checkMIDIChainForAnswerAndUpdateRedDot was:" + activity.detectedNotes.get(i) + " now:" + floatDetectedMIDIs.get(i);
                try {
                    Object[] logArgs = {"MusicSenseAc", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            float acceptedBottomMIDI = (float) (-.5);
            float acceptedTopMIDI = (float) 11.5;

            float extraMIDI = .6f;
            // Averaging starts from the newest note; an empty detectedNotes list makes this get
            // throw, so at least one note must be present.
            float detectedMIDIsSum = floatDetectedMIDIs.get(floatDetectedMIDIs.size() - 1);
            float average = detectedMIDIsSum;
            int counter = 1;
            // Averaging window is 30% of requiredCount but never under 5, so 20 gives 6 and 10
            // gives 5.
            int averageOverNumberOfNotes = Math.round(activity.requiredCount * 0.3F);
            if (averageOverNumberOfNotes < 5) averageOverNumberOfNotes = 5;
            float middleAverage = 0f;
            // Walks backwards from the second newest note and stops at the first one that does not
            // agree, so only the most recent unbroken run is averaged.
            for (int i = floatDetectedMIDIs.size() - 2; i >= 0; i--) {
                float currentMIDI = floatDetectedMIDIs.get(i);
                float answerAcceptedBottomMIDI = average - extraMIDI;
                float answerAcceptedTopMIDI = average + extraMIDI;
                float currentAcceptedBottomMIDI = acceptedBottomMIDI;
                float currentAcceptedTopMIDI = acceptedTopMIDI;

                // Near an octave edge the accepted range wraps around to the other end of the octave
                if (answerAcceptedBottomMIDI < acceptedBottomMIDI) {
                    // With average -0.3 the lower bound is -0.9, so the top shrinks to 11.1 and
                    // notes above it count as the same pitch one octave down.
                    currentAcceptedTopMIDI = acceptedTopMIDI - (acceptedBottomMIDI - answerAcceptedBottomMIDI);
                }
                if (answerAcceptedTopMIDI > acceptedTopMIDI) {
                    sequenceIndex = (sequenceState + 33) % 128;
                    // With average 11.2 the upper bound is 11.8, so the bottom becomes -0.2 and
                    // notes below it count as the same pitch one octave up.
                    currentAcceptedBottomMIDI = answerAcceptedTopMIDI - acceptedTopMIDI - 0.5f;
                }

                if (currentMIDI > currentAcceptedTopMIDI) {
                    message = "checkMIDIChainForAnswerAndUpdateRedDot:" + currentMIDI + "  extraAcceptedTopMIDI:" + currentAcceptedTopMIDI + "-" + average;
                    try {
                        Object[] logArgs = {"MusicSenseAc", message};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                if (currentMIDI < currentAcceptedBottomMIDI) {
                    message = "checkMIDIChainForAnswerAndUpdateRedDot:" + currentMIDI + "  extraAcceptedBottomMIDI:" + currentAcceptedBottomMIDI + "-" + average;
                    try {
                        Object[] logArgs = {"MusicSenseAc", message};
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }

                //if outside extra accepted MIDI cancel
                if (!(currentMIDI > answerAcceptedBottomMIDI && currentMIDI < answerAcceptedTopMIDI) &&
                        !(currentMIDI > currentAcceptedTopMIDI) &&
                        !(currentMIDI < currentAcceptedBottomMIDI)) {
                    break;
                }

                if (currentMIDI < currentAcceptedBottomMIDI) {
                    int sequenceCheck = sequenceState + 37;
                    sequenceIndex = sequenceCheck % 128;
                    if (sequenceCheck % 2 == 0) {
                        currentMIDI = currentMIDI % 12;
                    } else {
                        currentMIDI += 12;
                    }
                }

                // Lowers a wrapped high note so it averages with a low one, for example 11.3
                // becomes -0.7 next to an average of -0.3.
                if (currentMIDI > currentAcceptedTopMIDI) {
                    currentMIDI -= 12;
                }
                detectedMIDIsSum += currentMIDI;
                counter++;
                average = detectedMIDIsSum / counter;
                // middleAverage keeps the average of only the newest averageOverNumberOfNotes
                // notes, so older notes in a long run do not shift it.
                if (counter == averageOverNumberOfNotes) {
                    middleAverage = average;
                }
            }

            // A run shorter than averageOverNumberOfNotes uses the average of the whole run
            // instead.
            if (counter < averageOverNumberOfNotes) {
                middleAverage = average;
            }

            // An answer is committed only when the run length equals requiredCount exactly; any
            // other length only updates the preview mark.
            if (counter == activity.requiredCount) {
                // Clearing makes the next answer start a fresh run, so notes from this answer are
                // not counted again.
                activity.detectedNotes.clear();

                // Rounds, then wraps into 0..11, so 11.6 becomes 0, -0.4 becomes 0 and -0.6
                // becomes 11.
                middleAverage = Math.round(middleAverage);
                while (middleAverage >= 12) {
                    middleAverage = middleAverage - 12;
                }
                while (middleAverage < 0) {
                    middleAverage = middleAverage + 12;
                }
                message = "addAnswer:" + Math.round(middleAverage);
                try {
                    Object[] logArgs = {"MusicSenseAc", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The current pager item must be a SolfegePracticeFragment, or this cast throws.
                SolfegePracticeFragment activeFragment = (SolfegePracticeFragment) activity.fragments.get(activity.pager.getCurrentItem());

                int midi = Math.round(middleAverage);

                message = "midi:" + midi;
                try {
                    Object[] logArgs = {"SingTheNoteFragment", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                activeFragment.onNoteDetected();

                // Stores the note in the first free answer slot; -1 when every slot is taken
                int pos = 0;
                while (true) {
                    if (pos >= activeFragment.selectedAnswers.length) {
                        pos = -1;
                        break;
                    }
                    int sequenceCheck = sequenceState + 123;
                    sequenceIndex = sequenceCheck % 128;
                    if (sequenceCheck % 2 == 0) {
                        activeFragment.selectedAnswers[pos].intValue();
                        throw null;
                    }
                    if (activeFragment.selectedAnswers[pos] == -1) {
                        activeFragment.rootView.findViewById(R.id.nextButton).setVisibility(View.INVISIBLE);
                        activeFragment.selectedAnswers[pos] = midi;
                        break;
                    }
                    pos++;
                }

                // Only slots 0 to 4 have views; pos -1 or any higher slot leaves both ids at 0 and
                // nothing is drawn.
                int firstId = 0;
                int otherId = 0;

                if (pos == 0) {
                    firstId = R.id.redLineFirstNoteFirst;
                    otherId = R.id.numberFirstNoteFirst;
                } else if (pos == 1) {
                    firstId = R.id.redLineSecondNoteFirst;
                    otherId = R.id.numberSecondNoteFirst;
                } else if (pos == 2) {
                    firstId = R.id.redLineThirdNoteFirst;
                    otherId = R.id.numberThirdNoteFirst;
                } else if (pos == 3) {
                    firstId = R.id.redLineFourthNoteFirst;
                    otherId = R.id.numberFourthNoteFirst;
                } else if (pos == 4) {
                    sequenceIndex = (sequenceState + 9) % 128;
                    firstId = R.id.redLineFifthNoteFirst;
                    otherId = R.id.numberFifthNoteFirst;
                }

                if (firstId != 0 && otherId != 0) {
                    // Note rows are in reverse pitch order, so pitch class midi is at index size -
                    // midi - 1, for example row 11 for C with 12 rows; noteRows must hold more
                    // than midi rows.
                    if (activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).getVisibility() != View.VISIBLE) {
                        activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.background).setVisibility(View.INVISIBLE);
                    }
                    if (activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(otherId).getVisibility() != View.VISIBLE) {
                        activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - midi - 1).findViewById(otherId).findViewById(R.id.background).setVisibility(View.INVISIBLE);
                    }
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).setVisibility(View.VISIBLE);
                    // A committed mark sits at zero offset with full alpha, unlike the partial
                    // preview mark.
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.mark).setTranslationY(0f);
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.mark).setVisibility(View.VISIBLE);
                    activeFragment.noteRows.get
                            (activeFragment.noteRows.size() - midi - 1).findViewById(firstId).findViewById(R.id.mark).setAlpha(1f);
                }


                // Scoring runs only once the last slot has been filled and only while singTxt is
                // INVISIBLE; either way the method returns here without the POS log.
                if (pos == activeFragment.selectedAnswers.length - 1) {
                    if (activeFragment.rootView.findViewById(R.id.singTxt).getVisibility() == View.INVISIBLE) {
                        int correctAnswers = 0;
                        int answered = 0;
                        // Both branches count the same matches; logAnswers only adds a log line
                        // per slot, and answered only rises alongside correctAnswers.
                        if (!activeFragment.question.logAnswers) {
                            for (int i = 0; i < activeFragment.selectedAnswers.length; i++) {
                                // Expected answers are compared modulo 12 because stored answers
                                // are pitch classes 0..11.
                                if (activeFragment.selectedAnswers[i] == activeFragment.question.answers[i] % 12) {
                                    correctAnswers++;
                                    answered++;
                                }
                            }
                        } else {
                            for (int i = 0; i < activeFragment.selectedAnswers.length; i++) {
                                message = "selectedAnswer:" + activeFragment.selectedAnswers[i] + " getAnswer:" + (activeFragment.question.answers[i] % 12);
                                try {
                                    Object[] logArgs = {"MidiPlayerTask", message};
                                    Object logMethod = ReflectionCache.methods.get(1099811729);
                                    if (logMethod == null) {
                                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methods.put(1099811729, logMethod);
                                    }
                                    ((Method) logMethod).invoke(null, logArgs);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (activeFragment.selectedAnswers[i] == activeFragment.question.answers[i] % 12) {

                                    correctAnswers++;
                                    answered++;
                                }
                            }
                        }

                        // Adds whole seconds elapsed since startOffset, so startOffset must also
                        // be in epoch seconds.
                        activeFragment.duration = activeFragment.duration + ((System.currentTimeMillis() / 1000) - activeFragment.startOffset);

                        message = "duration: " + activeFragment.duration;
                        try {
                            Object[] logArgs = {"SingTheNoteFragment1", message};
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        MusicSenseActivity musicSenseActivity = ((MusicSenseActivity) activeFragment.getActivity());
                        // The float cast comes before the division so 3 of 5 gives 60.0 rather
                        // than 0.
                        float rightResponse = (float) correctAnswers / activeFragment.selectedAnswers.length * 100f;

                        musicSenseActivity.showResult(rightResponse, activeFragment.question.title, activeFragment.question.subtitle,
                                activeFragment.question.categoryId, activeFragment.question.levelId, activeFragment.question.lessonId,
                                activeFragment.question.exerciseId, activeFragment.question.questionId, activeFragment.question.questionCount,
                                activeFragment.question.noteCount,
                                activeFragment.duration, answered, activeFragment.question.resultKey);

                        // The answer state is set only after showResult has been called.
                        activeFragment.setAnswerState(PlaybackConstants.AnswerState.ANSWERED.code);
                    }

                    return null;
                }

                message = "POS: " + pos;
                try {
                    Object[] logArgs = {"SingTheNoteFragment1", message};
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                return null;
            } else {

                // In the preview path the average is wrapped into 0..12 without rounding, so its
                // fraction can offset the mark.
                while (middleAverage >= 12) {
                    middleAverage = (middleAverage - 12);
                }
                while (middleAverage < 0) {
                    middleAverage = (middleAverage + 12);
                }

                // Maps run length to an alpha between 0.1 and 1.0, for example 5 of 10 notes gives
                // 0.55.
                float percentage = 0.9f * (float) counter / activity.requiredCount;
                percentage = percentage + 0.1f;

                SolfegePracticeFragment activeFragment = (SolfegePracticeFragment) activity.fragments.get(activity.pager.getCurrentItem());
                activeFragment.onNoteDetected();

                // middleAverage is never negative here, so the cast floors it, for example 3.7
                // draws on pitch 3's row raised by 0.7 times translationScale.
                int noteIndex = (int) middleAverage;

                // Finds the slot being filled without writing to it, so the preview never changes
                // selectedAnswers.
                int pos = 0;
                while (true) {
                    if (pos >= activeFragment.selectedAnswers.length) {
                        pos = -1;
                        break;
                    }
                    sequenceState = (sequenceIndex + 87) % 128;
                    if (activeFragment.selectedAnswers[pos] == -1) {
                        activeFragment.rootView.findViewById(R.id.nextButton).setVisibility(View.INVISIBLE);
                        break;
                    }
                    pos++;
                }

                int firstId = 0;
                int otherId = 0;

                if (pos == 0) {
                    firstId = R.id.redLineFirstNoteFirst;
                    otherId = R.id.numberFirstNoteFirst;
                } else if (pos == 1) {
                    firstId = R.id.redLineSecondNoteFirst;
                    otherId = R.id.numberSecondNoteFirst;
                } else if (pos == 2) {
                    firstId = R.id.redLineThirdNoteFirst;
                    otherId = R.id.numberThirdNoteFirst;
                } else if (pos == 3) {
                    firstId = R.id.redLineFourthNoteFirst;
                    otherId = R.id.numberFourthNoteFirst;
                } else if (pos == 4) {
                    sequenceState = (sequenceIndex + 63) % 128;
                    firstId = R.id.redLineFifthNoteFirst;
                    otherId = R.id.numberFifthNoteFirst;
                }


                // Preview marks are drawn only for slots 0 to 4.
                if (firstId != 0) {
                    sequenceState = (sequenceIndex + 25) % 128;
                    if (otherId != 0) {
                        if (activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - noteIndex - 1).findViewById(firstId).getVisibility() != View.VISIBLE) {
                            sequenceState = (sequenceIndex + 45) % 128;
                            activeFragment.noteRows.get
                                    (activeFragment.noteRows.size() - noteIndex - 1).findViewById(firstId).findViewById(R.id.background).setVisibility(View.INVISIBLE);
                        }

                        View numberView = activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - noteIndex - 1).findViewById(otherId);
                        View redLineView = activeFragment.noteRows.get
                                (activeFragment.noteRows.size() - noteIndex - 1).findViewById(firstId);
                        View markView = redLineView.findViewById(R.id.mark);
                        if (numberView.getVisibility() != View.VISIBLE) {
                            sequenceState = (sequenceIndex + 65) % 128;
                            numberView.findViewById(R.id.background).setVisibility(View.INVISIBLE);
                        }

                        // The mark is shifted by the fractional part of the note and fades in as more notes agree
                        markView.setTranslationY(-(middleAverage - noteIndex) * activeFragment.translationScale);
                        markView.setVisibility(View.VISIBLE);
                        markView.setAlpha(percentage);
                        redLineView.setVisibility(View.VISIBLE);
                        sequenceState = (sequenceIndex + 65) % 128;
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            // Every failure, including checked ones from reflection, leaves the method through
            // rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }

}

package com.zenrenor.singsharp.main.singboardFragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Method;
import java.util.ArrayList;
import o.FloatingActionButtonImpl5;
import o.MusicPlayer;
import o.NoteUtil;
import o.ReflectionCache;
import shared.SingboardHost;
import shared.TrackPlayer;
import o.WriteProto;

/**
 * Activity acting as the singboard host, recording listener and button listener. The flags
 * introInterrupted, showFlag and completed hold the UI state, and updateControls reads them to
 * decide which controls are visible.
 */
public class SingboardActivity extends FragmentActivity implements
        SingboardHost,
        WriteProto.RecordingListener,
        FloatingActionButtonImpl5.ButtonListener {

    static int counter = 1;
    static int secondCounter;
    WriteProto writeProto;
    private FloatingActionButtonImpl5 floatingButton;
    Handler handler;
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    MusicPlayer audioPlayer;
    int scrollOffset = 0;
    // views containing notes
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Seconds added to the track player's elapsed seconds when the time label is written at song
     * completion.
     */
    float audioPlayerPosition = 0.0F;
    Boolean introInterrupted = Boolean.FALSE;
    boolean showFlag = false;
    boolean completed = false;
    private CountDownTimer timer;
    private int binding;

    // interface to allow progress to be updated
    public interface ProgressListener {
        void onProgress(int position);
    }

    // shows or hides the playback and recording controls
    private static Object updateControls(Object[] objArr) {
        // objArr[0] must be the activity and objArr[1] a Boolean. Unboxing a null second element
        // throws NullPointerException.
        SingboardActivity tempMixin = (SingboardActivity) objArr[0];
        boolean showControls = (Boolean) objArr[1];
        int zero = 2 % 2;
        int nextState = counter + 1;
        secondCounter = nextState % 128;
        if (nextState % 2 != 0) {
            throw null;
        }
        if (showControls) {
            // set controls to visible
            MusicPlayer audioPlayer;
            // introInterrupted is unboxed here, so it must never be null. Only TRUE and FALSE are
            // assigned in this class.
            if (!tempMixin.introInterrupted && (audioPlayer = tempMixin.audioPlayer) != null) {
                if (audioPlayer != null) {
                    tempMixin.findViewById(2131362152).setVisibility(View.VISIBLE);
                    // The progress view is shown only once something has played, meaning progress
                    // is above 0.
                    if (((ProgressBar) tempMixin.findViewById(2131362767)).getProgress() > 0) {
                        int state = counter + 69;
                        secondCounter = state % 128;
                        int parity = state % 2;
                        // show progress bar
                        tempMixin.findViewById(2131362193).setVisibility(View.VISIBLE);
                    } else {
                        tempMixin.findViewById(2131362193).setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // show try again button
                tempMixin.findViewById(2131362518).setVisibility(View.VISIBLE);
                tempMixin.findViewById(2131362193).setVisibility(View.INVISIBLE);
                tempMixin.findViewById(2131362152).setVisibility(View.INVISIBLE);
            }

            TrackPlayer trackPlayer = tempMixin.writeProto.trackPlayer;
            updateButtons:
            {
                int branchState;
                // A null track player has no branch of its own. It falls through to the
                // not-recording handling below.
                if (trackPlayer == null) {
                    int state = counter + 21;
                    secondCounter = state % 128;
                    int parity = state % 2;
                } else if (trackPlayer.recording) {
                    // show flag if necessary
                    if (tempMixin.showFlag) {
                        tempMixin.findViewById(2131362649).setVisibility(View.VISIBLE);
                    } else {
                        tempMixin.findViewById(2131362649).setVisibility(View.INVISIBLE);
                    }

                    // show stop button
                    tempMixin.findViewById(2131362040).setVisibility(View.VISIBLE);

                    // set button to pause icon
                    ((ImageView) tempMixin.findViewById(2131362519))
                            .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_pause_button);
                    ((TextView) tempMixin.findViewById(2131362520)).setText(tempMixin.getString(2131820955));

                    if (((ProgressBar) tempMixin.findViewById(2131362767)).getProgress() > 0) {
                        tempMixin.findViewById(2131362561).setVisibility(View.VISIBLE);

                        // show timer
                        tempMixin.findViewById(2131362521).setVisibility(View.VISIBLE);
                        branchState = secondCounter + 119;
                        counter = branchState % 128;
                        int parity = branchState % 2;
                        // Leaves the labelled block so the not-recording handling is skipped. The
                        // completed check after the block still runs.
                        break updateButtons;
                    }
                    tempMixin.findViewById(2131362561).setVisibility(View.INVISIBLE);

                    // hide timer
                    tempMixin.findViewById(2131362521).setVisibility(View.INVISIBLE);
                    break updateButtons;
                }
                // if writeProto is not recording
                if (tempMixin.showFlag) {
                    tempMixin.findViewById(2131362649).setVisibility(View.VISIBLE);
                } else {
                    tempMixin.findViewById(2131362649).setVisibility(View.INVISIBLE);
                }

                tempMixin.findViewById(2131362040).setVisibility(View.VISIBLE);

                // Progress of 0 or less means nothing has played yet, so show the play label.
                // Otherwise show the replay label.
                if (((ProgressBar) tempMixin.findViewById(2131362767)).getProgress() <= 0) {
                    // show play button
                    ((ImageView) tempMixin.findViewById(2131362519))
                            .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                    ((TextView) tempMixin.findViewById(2131362520)).setText(tempMixin.getString(2131821010));

                    tempMixin.findViewById(2131362561).setVisibility(View.INVISIBLE);

                    // hide timer
                    tempMixin.findViewById(2131362521).setVisibility(View.INVISIBLE);
                } else {
                    // set button to replay icon
                    ((ImageView) tempMixin.findViewById(2131362519))
                            .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                    ((TextView) tempMixin.findViewById(2131362520)).setText(tempMixin.getString(2131820977));

                    tempMixin.findViewById(2131362561).setVisibility(View.VISIBLE);
                    WriteProto proto = tempMixin.writeProto;
                    if (proto != null) {
                        int state = counter + 101;
                        secondCounter = state % 128;
                        int parity = state % 2;
                        // The timer appears only after some time has elapsed. For example, 250 ms
                        // gives 0.25 s, which is above 0.
                        if (proto.trackPlayer.timeElapsedMs / 1000.0F > 0.0F) {
                            int innerState = secondCounter + 19;
                            counter = innerState % 128;
                            int innerParity = innerState % 2;

                            // show timer
                            tempMixin.findViewById(2131362521).setVisibility(View.VISIBLE);
                            branchState = counter + 27;
                            secondCounter = branchState % 128;
                            int lastParity = branchState % 2;
                        }
                    }
                }
            }

            // if entire song played through
            if (tempMixin.completed) {
                tempMixin.findViewById(2131362649).setVisibility(View.INVISIBLE);
                tempMixin.findViewById(2131362040).setVisibility(View.INVISIBLE);
                tempMixin.findViewById(2131362561).setVisibility(View.INVISIBLE);

                // set button to replay icon
                ((ImageView) tempMixin.findViewById(2131362519))
                        .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                ((TextView) tempMixin.findViewById(2131362520)).setText(tempMixin.getString(2131820976));

                // show timer
                tempMixin.findViewById(2131362521).setVisibility(View.VISIBLE);
                return null;
            }
        } else {
            // set controls to not visible
            tempMixin.findViewById(2131362649).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(2131362518).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(2131362152).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(2131362193).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(2131362040).setVisibility(View.INVISIBLE);
            tempMixin.findViewById(2131362561).setVisibility(View.INVISIBLE);

            // hide timer
            tempMixin.findViewById(2131362521).setVisibility(View.INVISIBLE);
        }
        return null;
    }

    // scroll back to the top and reset the clip of every note view
    private void resetScroll() {
        int zero = 2 % 2;
        // Kept in step with the scroll position, which is reset to the top on the next line.
        scrollOffset = 0;
        ((ScrollView) findViewById(2131362283)).scrollTo(0, 0);

        // reset clip
        int index = 0;
        while (index < views.size()) {
            // A zero-size clip rectangle draws nothing, so each note view's 2131362282 child stays
            // hidden until its clip is widened again.
            views.get(index).findViewById(2131362282).setClipBounds(new Rect(0, 0, 0, 0));
            index++;
            int state = secondCounter + 55;
            counter = state % 128;
            if (state % 2 == 0) {
                int one = 4 / 4;
            }
        }
        int state = secondCounter + 3;
        counter = state % 128;
        int parity = state % 2;
    }

    public final void onIntroAudioCompleted() {
        try {
            int zero = 2 % 2;
            // log the event
            try {
                Object[] logArgs = {"SingboardActivity", "introAudioCompleted called"};
                // The resolved logging Method is cached under one key shared by every log call in
                // this class. Any site that fills the cache must resolve a method with the same
                // (String, String) signature, or the other sites will invoke the wrong thing.
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    int length = 7 - Color.alpha(0);
                    char key = (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    logMethod = ((Class) ReflectionCache.resolveClass(length, key,
                            -1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    // Store the Method so later calls skip class resolution and lookup.
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target method, and that exception
                // comes back as the cause. It is rethrown as is so callers see the logger's own
                // failure. Reflection failures with no cause are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // From now on, updateControls shows the try-again button instead of the playback
            // controls.
            introInterrupted = Boolean.TRUE;
            if (handler != null) {
                // A null token removes every pending callback and message on this handler, not
                // just those of one runnable.
                handler.removeCallbacksAndMessages(null);
            }

            MusicPlayer audioPlayer = this.audioPlayer;
            if (audioPlayer != null) {
                int state = counter + 21;
                secondCounter = state % 128;
                if (state % 2 != 0) {
                    audioPlayer.mediaPlayer.isPlaying();
                    ((Object) null).hashCode();
                    throw null;
                }
                // pause is only reached while the MediaPlayer reports playing, so it is never
                // called in a non-playing state.
                if (audioPlayer.mediaPlayer.isPlaying()) {
                    MusicPlayer currentPlayer = this.audioPlayer;
                    if (currentPlayer.mediaPlayer.isPlaying()) {
                        int next = secondCounter + 99;
                        counter = next % 128;
                        int parity = next % 2;
                        // pause audio playback
                        currentPlayer.mediaPlayer.pause();
                    }
                }
            }
            // Same visibility set as the else branch in updateControls: try again shown,
            // 2131362152 and 2131362193 hidden.
            findViewById(2131362518).setVisibility(View.VISIBLE);

            findViewById(2131362152).setVisibility(View.INVISIBLE);
            findViewById(2131362193).setVisibility(View.INVISIBLE);

            // hide countdown
            findViewById(2131362241).setVisibility(View.GONE);

            if (writeProto != null) {
                int state = secondCounter + 9;
                counter = state % 128;
                if (state % 2 == 0) {
                    dispatch(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                    int crash = 58 / 0;
                } else {
                    dispatch(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions from the reflective log call without a throws clause on
            // this callback.
            throw sneakyThrow(undeclared);
        }
    }

    // callback called when the song is finished
    public final void onSongCompleted(boolean playThrough) {
        try {
            int zero = 2 % 2;
            // log the event
            try {
                Object[] logArgs = {"SingboardActivity", "songCompleted"};
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    int length = (ViewConfiguration.getTouchSlop() >> 8) + 7;
                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                    logMethod = ((Class) ReflectionCache.resolveClass(length,
                            (char) (19372 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)),
                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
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
            // Set first so that any later updateControls call takes the completed branch, even
            // when this method returns early below.
            completed = true;
            // Null-guarded because the countdown timer may never have been created.
            if (timer != null) {
                timer.cancel();
            }
            // If the song was not played through, stop here unless the track player is still
            // playing. An early return skips the progress, time and flag updates.
            if (!playThrough) {
                int state = secondCounter + 125;
                counter = state % 128;
                if (state % 2 == 0) {
                    boolean playing = writeProto.trackPlayer.playing;
                    int crash = 30 / 0;
                    if (!playing) {
                        return;
                    }
                } else if (!writeProto.trackPlayer.playing) {
                    return;
                }
            }
            if (playThrough) {
                WriteProto proto = writeProto;
                if (proto != null) {
                    int state = secondCounter + 73;
                    counter = state % 128;
                    if (state % 2 == 0) {
                        TrackPlayer trackPlayer = proto.trackPlayer;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    TrackPlayer trackPlayer = proto.trackPlayer;
                    if (trackPlayer == null) {
                        int next = secondCounter + 121;
                        counter = next % 128;
                        int parity = next % 2;
                    } else if (trackPlayer.recording) {
                        dispatch(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                    }
                }

                // get progress bar to max position
                ((ProgressBar) findViewById(2131362767)).setProgress(((ProgressBar) findViewById(2131362767)).getMax());

                if (writeProto != null) {
                    ((TextView) findViewById(2131362029)).setText(NoteUtil.formatTime(
                            (int) Math.floor(audioPlayerPosition + writeProto.trackPlayer.elapsedSeconds)));
                    int state = counter + 59;
                    secondCounter = state % 128;
                    int parity = state % 2;
                }
            }

            // hide flag
            findViewById(2131362649).setVisibility(View.INVISIBLE);

            SingboardActivity activity = this;
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise. In the posted case, cleanUpAfterSong below runs before the record task is
            // released and before refreshAfterSong.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        activity.findViewById(2131362322).setTag("visible");
                        // log the event
                        try {
                            Object[] logArgs = {"SingboardActivity", "raTask songCompleted"};
                            Object logMethod = ReflectionCache.methods.get(1099811729);
                            if (logMethod == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                logMethod = ((Class) ReflectionCache.resolveClass(8
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (Drawable.resolveOpacity(0, 0) + 19371),
                                        View.MeasureSpec.makeMeasureSpec(0, 0)))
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
                        // A failure while deactivating or releasing the record task is swallowed,
                        // so refreshAfterSong still runs.
                        try {
                            if (SingboardActivity.getRecordAudioTask(activity) != null) {
                                SingboardActivity.getRecordAudioTask(activity).setActive(false);
                                SingboardActivity.releaseRecordAudioTask(activity);
                            }
                        } catch (Exception ignored) {
                        }
                        activity.refreshAfterSong();
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }

                // T is inferred as RuntimeException at the call site and the cast is erased, so
                // any Throwable, checked or not, passes through unchanged. Writing "throw
                // sneakyThrow(...)" lets the compiler treat the path as ending.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });

            cleanUpAfterSong();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

}

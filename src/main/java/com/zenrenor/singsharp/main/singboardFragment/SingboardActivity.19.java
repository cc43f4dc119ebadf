package com.zenrenor.singsharp.main.singboardFragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import core.PitchMeter;
import core.SingSession;
import core.PitchCallback;
import o.TunerGLSurfaceView;
import o.ComponentSpec;
import core.NoteBarUtils;
import core.AudioPlayer;
import core.NoteNameFormatter;
import core.LyricLine;

public class SingboardActivity extends FragmentActivity implements
        PitchCallback, SingSession.Callback,
        PitchMeter.Callback {
  static int counter = 1;
  static int index = 0;

  private ComponentSpec spec;
  Handler handler;

  private String title = "";
  String label = "";
  private RecordAudioTask recordTask;
  TunerGLSurfaceView tunerView;
  AudioManager.OnAudioFocusChangeListener focusListener;
  private Long startTime = 0L;
  SingSession proto;
  int lastHighlight = 0;
  int lineHeight = 0;
  int pendingCount = 0;
  private WritableMap eventMap = null;
  float seekPosition = 0f;
  float duration = 0f;
  AudioPlayer audioPlayer;
  private Animation fadeAnimation;
  Boolean muted = false;
  private boolean paused = false;
  private int delayMs = 1500;
  boolean warned = false;

  /**
   * Called with the playback position, and also when seeking. All view work is posted to the UI
   * thread, so this may be called from another thread. Views are only written when their value
   * changes, to avoid redundant layout and redraw.
   */
  public final void updateProgress(float currentPlaybackPosition, boolean isSeeking) {
    int zero = 2 % 2;
    runOnUiThread(
        () -> {
          // The waiting spinner is hidden when there is no player or the sound is muted, and shown
          // otherwise.
          if (this.audioPlayer == null || muted) {
            if (findViewById(R.id.progressBar_waiting).getVisibility() == View.VISIBLE) {
              findViewById(R.id.progressBar_waiting).setVisibility(View.GONE);
            }
          } else {
            if (findViewById(R.id.progressBar_waiting).getVisibility() == View.GONE) {
              findViewById(R.id.progressBar_waiting).setVisibility(View.VISIBLE);
            }
          }
          // Progress is only drawn while the track is active, or during a seek so the bar follows
          // the drag.
          if ((proto != null
                  && proto.track != null
                  && proto.track.active)
              || isSeeking) {
            // Progress bar
            if (Math.round(
                    (currentPlaybackPosition + duration)
                        * 3000
                        / (duration + proto.track.length))
                != ((ProgressBar) findViewById(R.id.progressBar)).getProgress()) {
              ((ProgressBar) findViewById(R.id.progressBar))
                  .setProgress(
                      Math.round(
                          (currentPlaybackPosition + duration)
                              * 3000
                              / (duration + proto.track.length)));
            }
            // Past 70% of the total length the time warning is shown, once per crossing. Example:
            // duration 0 and length 60 give a threshold of 42, so a position of 43 shows it. The
            // warned flag lets a seek back below 42 hide the warning again.
            if (Math.floor(duration + currentPlaybackPosition)
                    > (duration + proto.track.length) * 0.7) {
              if (!warned) {
                warned = true;
                // The warning bar only changes inside the challenge timer, and only when that
                // container is visible.
                if (findViewById(R.id.challenge_time_container).getVisibility() == View.VISIBLE) {
                  findViewById(R.id.progressBar_time).setVisibility(View.VISIBLE);
                }
              }
            } else if (warned) {
              warned = false;
              if (findViewById(R.id.challenge_time_container).getVisibility() == View.VISIBLE) {
                findViewById(R.id.progressBar_time).setVisibility(View.INVISIBLE);
              }
            }

            // The label is compared with the newly formatted time, so setText runs at most once
            // per whole second.
            if (!((TextView) findViewById(R.id.textTime))
                .getText()
                .toString()
                .equals(NoteNameFormatter.format((int) Math.floor(duration + currentPlaybackPosition)))) {
              ((TextView) findViewById(R.id.textTime))
                  .setText(
                          NoteNameFormatter.format((int) Math.floor(duration + currentPlaybackPosition)));
            }
            // Lyrics highlight: scroll once playback has passed the previous line
            for (int i = 0;
                i < (proto.track.displayMode == NoteBarUtils.DisplayMode.SHOW.code
                        ? proto.track.lyricLines
                        : new ArrayList<>())
                    .size();
                i++) {
              // Lines are highlighted in order up to the first one that causes a scroll. The break
              // below means each tick scrolls at most once.
              highlightLine(currentPlaybackPosition, i);
              // The view scrolls only when playback has passed the previous line's time and the
              // index is at least two past the last scrolled line. This keeps it from scrolling on
              // every line.
              if (i > 0
                  && currentPlaybackPosition
                      > ((LyricLine) (proto.track.displayMode == NoteBarUtils.DisplayMode.SHOW.code
                              ? proto.track.lyricLines
                              : new ArrayList<>())
                          .get(i - 1))
                          .time
                  && (i - lastHighlight) > 1) {
                // The scroll offset assumes every lyric line is lineHeight tall. Example: index 5
                // with a line height of 40 scrolls to 200.
                lastHighlight = i;
                ((ScrollView) findViewById(R.id.scrollView_lyric))
                    .smoothScrollTo(0, lastHighlight * lineHeight);
                break;
              }
            }
          }
        });
    int i1 = counter + 43;
    index = i1 % 128;
    if (i1 % 2 != 0) {
      int i2 = 19 / 0;
    }
  }

  /**
   * Builds the result event and sends it to the React side. It does nothing unless reporting is
   * enabled in the spec.
   */
  private void reportResult() {
    int i = 2 % 2;
    int i1 = counter + 21;
    index = i1 % 128;
    if (i1 % 2 != 0) {
      boolean enabled = spec.reportEnabled;
      throw null;
    }
    if (!spec.reportEnabled) return;
    Long now = System.currentTimeMillis() / 1000;
    WritableMap params = Arguments.createMap();
    if (spec.questionType == NoteBarUtils.QuestionType.VOCAL_SONG.code) {
      int i2 = index + 41;
      counter = i2 % 128;
      params.putInt("type", i2 % 2 == 0 ? 30 : 7);
    } else {
      params.putInt("type", spec.questionType);
    }
    // A score of -1 means no notes were recorded.
    Float score = -1f;
    // No notes recorded: score = -1
    if (proto.notes.size() > 0) {
      Float correctRate = 0f;
      if (proto.sampleCount > 0) {
        // Scaled by 130 and then clamped to 0..100. Example: 50 matches out of 100 samples give
        // 65, and 80 out of 100 give 104, which clamps to 100. A sampleCount of 0 leaves the rate
        // at 0 and avoids a division by zero.
        correctRate =
            proto.matchCount
                * 130.0F
                / proto.sampleCount;
      }
      if (correctRate < 0) {
        correctRate = 0f;
      }
      if (correctRate > 100) {
        correctRate = 100f;
      }
      // The score is the rate weighted by the share of notes hit. Example: a rate of 65 with 8 of
      // 10 notes hit gives 52.
      score = correctRate * proto.getHitCount() / proto.notes.size();
    }
    WritableMap dataMap = Arguments.createMap();
    dataMap.putString("uid", spec.uid);
    dataMap.putString("tutor_id", spec.tutorId);
    dataMap.putString("package_id", spec.packageId);
    dataMap.putInt("day", spec.day);
    dataMap.putInt("ordering", spec.ordering);
    dataMap.putInt(
        "max_ordering",
        spec.maxOrdering);
    dataMap.putInt("reset", spec.reset);
    dataMap.putInt("package_version", spec.packageVersion);
    dataMap.putInt("question_type", spec.questionType);
    dataMap.putInt("source_type", spec.sourceType);
    // A startKey of 100000 is reported as 0.
    dataMap.putInt(
        "start_key",
        (int)
            (proto.track.startKey
                    != 100000.0F
                ? proto.track.startKey
                : 0f));
    dataMap.putInt("end_key", (int) proto.track.endKey);
    dataMap.putInt("level", spec.level);
    dataMap.putInt("score", Math.round(score));
    dataMap.putString("lesson_id", spec.lessonId);
    dataMap.putString("lesson_name", spec.lessonName);
    dataMap.putString("create_time", now.toString());
    // The basic track is only serialized for MIDI sources.
    if (spec.sourceType == NoteBarUtils.SourceType.MIDI.code) {
      dataMap.putString("basic_track", new Gson().toJson(spec.basicTrack));
    }
    dataMap.putInt("hit_note", 0);
    // Elapsed seconds are measured from startTime, which is also in seconds. A startTime of 0
    // means the session never started, so the duration is reported as 0 rather than the full epoch
    // time.
    long elapsed = System.currentTimeMillis() / 1000 - startTime;
    if (startTime == 0L) {
      int i3 = counter + 55;
      index = i3 % 128;
      int i4 = i3 % 2;
      elapsed = 0L;
    }
    dataMap.putDouble("duration", elapsed);
    params.putMap("data", dataMap);
    // A copy is kept in eventMap because params itself is handed to emitEvent.
    eventMap = params.copy();
    ((MainApplication) getApplicationContext()).emitEvent(params);
  }

  // Each of these hands the call to the shared dispatcher; the last argument is derived at run time.
  private void checkEnvironment()
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    decodeKeys(new Object[]{this}, 1993690636, -1993690635,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131821053).substring(0, 2)
            .length() + 693616535);
  }

  public final void updateText(String text) throws ClassNotFoundException, IllegalAccessException,
          NoSuchMethodException, InvocationTargetException {
    decodeKeys(new Object[]{this, text}, 1309129782, -1309129778,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 285485504);
  }

  public final void reset()
  {
    decodeKeys(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
  }

  private void setListener(
          SingboardActivity.ProgressListener listener)
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    decodeKeys(new Object[]{this, listener}, -690816338, 690816344,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131821044).substring(0, 2)
            .length() - 257643942);
  }

  public final void start() throws ClassNotFoundException, IllegalAccessException,
          NoSuchMethodException, InvocationTargetException {
    decodeKeys(new Object[]{this}, 426558709, -426558706,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 159176149);
  }

  public final void stop() throws ClassNotFoundException, IllegalAccessException,
          NoSuchMethodException, InvocationTargetException {
    decodeKeys(new Object[]{this}, 889291662, -889291662,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2)
            .length() + 629277158);
  }

  private void seek(float mask)
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    decodeKeys(new Object[]{this, Float.valueOf(mask)}, 208817281, -208817273,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getResources().getString(2131820702).substring(0, 3)
            .codePointAt(1) - 1755436967);
  }

  private void setActive(boolean active)
          throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
          InvocationTargetException {
    decodeKeys(new Object[]{this, Boolean.valueOf(active)}, 126997873, -126997871,
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 1099401164);
  }

  static void dispatchAction(final SingboardActivity activity) {
    decodeKeys(new Object[]{activity}, -1473887239, 1473887246, (int) System.currentTimeMillis());
  }

  static Animation getFadeAnimation(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 85;
    counter = i1 % 128;
    int i2 = i1 % 2;
    Animation animation = param1.fadeAnimation;
    if (i2 == 0) {
      int i3 = 72 / 0;
    }
    return animation;
  }

  static String getLabel(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 49;
    counter = i1 % 128;
    int i2 = i1 % 2;
    String label = param1.label;
    if (i2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return label;
  }

  static int getDelayMs(final SingboardActivity param1) {
    int i = 2 % 2;
    int index = SingboardActivity.index;
    int i1 = index + 107;
    counter = i1 % 128;
    int i2 = i1 % 2;
    int delayMs = param1.delayMs;
    int i3 = index + 41;
    counter = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return delayMs;
  }

  static boolean isPaused(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 53;
    counter = i1 % 128;
    int i2 = i1 % 2;
    boolean paused = param1.paused;
    if (i2 == 0) {
      int i3 = 0 / 0;
    }
    return paused;
  }

  static String getTitle(final SingboardActivity param1) {
    int i = 2 % 2;
    int counter = SingboardActivity.counter;
    int i1 = counter + 69;
    index = i1 % 128;
    int i2 = i1 % 2;
    String title = param1.title;
    int i3 = counter + 123;
    index = i3 % 128;
    int i4 = i3 % 2;
    return title;
  }

  static void clearRecordTask(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 83;
    int i2 = i1 % 128;
    counter = i2;
    int i3 = i1 % 2;
    param1.recordTask = null;
    if (i3 == 0) {
      int i4 = 99 / 0;
    }
    i2 += 25;
    index = i2 % 128;
    int i4 = i2 % 2;
  }

  static RecordAudioTask getRecordTask(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = index + 109;
    int i2 = counter = i1 % 128;
    int i3 = i1 % 2;
    RecordAudioTask recordTask = param1.recordTask;
    int i4 = i2 + 91;
    index = i4 % 128;
    if (i4 % 2 != 0) {
      throw null;
    }
    return recordTask;
  }

  static void toggleState(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = counter + 101;
    index = i1 % 128;
    param1.applyState(i1 % 2 != 0);
  }

  /**
   * Same dispatch as setActive(false), but callable through an Object[] signature. Reflection's
   * checked exceptions are passed through unchanged by rethrow.
   */
  private static Object invokeSetActive(final Object[] paramArrayOfObject) {
    try {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = (SingboardActivity) paramArrayOfObject[0];
      int i = 2 % 2;
      int i1 = index + 5;
      counter = i1 % 128;
      int i2 = i1 % 2;
      arrayOfObject[1] = false;
      decodeKeys(arrayOfObject, 126997873, -126997871,
              ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
              .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 1099401164);
      int i3 = index + 39;
      counter = i3 % 128;
      if (i3 % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static ComponentSpec getSpec(final SingboardActivity param1) {
    int i = 2 % 2;
    int i1 = counter + 47;
    index = i1 % 128;
    int i2 = i1 % 2;
    ComponentSpec spec = param1.spec;
    if (i2 != 0) {
      throw null;
    }
    return spec;
  }

  @Override
  public final void onValueChanged(float timeMeta) {
    int i = 2 % 2;
    int i1 = counter + 105;
    index = i1 % 128;
    if (i1 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  public native void ewflkm(String s);

  public native void hellologsingboard(String s);

  public native void hurfjk(String s, String s1, int a , int b);

  @Override
  public final void onRangeChanged(float a1, float a2) {
    int i = 2 % 2;
    int i1 = index + 101;
    counter = i1 % 128;
    if (i1 % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Lets a checked exception pass through a method that does not declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Receives the current time on each tick.
   */
  public interface ProgressListener {

    void onTick(int time);
  }
}

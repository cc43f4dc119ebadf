/*
 * Plays groups of MIDI notes as a timed sequence on a MidiOutput and reports progress to a
 * listener. The constructor flattens the groups into a time-ordered event list, where each group's
 * notes turn on together and turn off startOffset seconds later, when the next group starts. Once
 * the task runs, a Timer fires every 100 ms and posts a tick to the Handler. Each tick advances
 * elapsed in 0.1 s steps and sends the events that fall due. Progress goes out through
 * publishProgress, and -1 marks the end or a failed start.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;

import common.MidiOutput;
import common.Synthesizer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MidiPlayerTask extends AsyncTask<Void, Float, Integer> {

    private Synthesizer callback;

    /**
     * Sends a note-on (status 0x90) or note-off (0x80) message; send errors are printed and
     * dropped, so one bad note does not stop the tick.
     */
    public void playNote(int midiNote, boolean onOff, int velocity) {
        if (onOff) {
            try {
                MetricRequest message = new MetricRequest();
                message.setMessage(0x90, PlaybackConstants.Instrument.PIANO.value, midiNote, velocity);
                sender.send(message, -1L);
                log("MidiPlayerTask", "Play NOTE ON:" + midiNote);
            } catch (Exception e) {
                log("MidiPlayerTask", "Exception");
                e.printStackTrace();
            }
        }else
        {
            try {
                MetricRequest message = new MetricRequest();
                message.setMessage(0x80, PlaybackConstants.Instrument.PIANO.value, midiNote, velocity);
                sender.send(message, -1L);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private MidiOutput sender;
    // 1 = ready, -1 = initialisation failed
    private int status;
    /**
     * Each inner array is one chord, and its notes sound at the same time.
     */
    private final int[][] noteGroups;

    private ProgressListener listener = null;
    /**
     * setStatus is called from the constructor, setTime from onPreExecute with the total length in
     * seconds, and onProgress with elapsed seconds, or -1 when playback ends or startup failed.
     */
    public interface ProgressListener
    {
        void setStatus(int status);
        void setTime(float time);
        void onProgress(Float... progress);

    }

    @Override
    protected void onProgressUpdate(Float... progress) {
        super.onProgressUpdate(progress);
        // AsyncTask delivers progress on the main thread, so the listener may update views here.
        listener.onProgress(progress);

    }
    public MidiPlayerTask(Synthesizer callback, MidiOutput sender, int[][] noteGroups, ProgressListener listener) {
        this.listener = listener;
        this.noteGroups = noteGroups;
         try {

             this.callback = callback;
             this.sender = sender;
             status = 1;
             this.listener.setStatus(1);
        } catch (Exception e){
            status = -1;
            this.listener.setStatus(-1);
            e.printStackTrace();

            ExecutorService executor = Executors.newSingleThreadExecutor();

            executor.execute(() -> {
                if (this.callback != null) {
                    this.callback.close();
                }
                executor.shutdown();
            });
            log("MidiPlayerTask", "Init error1 close");

        }

        // For groups {{60,64},{67}} this yields 60 and 64 on at 0, both off at 0.6, then 67 on at
        // 0.6 and off at 1.2; each group's note-offs come before the next group's note-ons, so the
        // list stays sorted by time.
        noteEvents.clear();
        float time = 0f;
        for (int i = 0; i < noteGroups.length; i++) {
            for (int j = 0; j < noteGroups[i].length; j++) {

                noteEvents.add(new Range(noteGroups[i][j], PlaybackConstants.EventType.NOTE_ON.value, 100, 127, roundTo2Dec(time)));
                log("MidiPlayerTask", "midi:" + noteGroups[i][j] + ":time:" + time + ":on");
            }

            // Rounding to two decimals keeps float sums such as 0.6+0.6 equal to the tick's
            // rounded clock.
            time = roundTo2Dec(time + startOffset);
            for (int j = 0; j < noteGroups[i].length; j++) {
                noteEvents.add(
                        new Range(noteGroups[i][j],
                                PlaybackConstants.EventType.NOTE_OFF.value, 100, 0,
                                roundTo2Dec(time))
                );
                log("MidiPlayerTask", "midi:" + noteGroups[i][j] + ":time:" + time + ":off");
            }
        }


        // The timer is created here but is only started in doInBackground.
        timer = new Timer();
    }

    java.util.Timer timer;
    /**
     * Seconds each group sounds before its notes turn off and the next group begins.
     */
    private float startOffset = 0.6f;
     float elapsed = 0;

    /**
     * Built without a Looper argument, so it posts to the thread that constructs the task; ticks
     * therefore run there, not on the timer thread.
     */
    Handler handler = new Handler();
    class TickTask extends TimerTask {

        public void run() {

            handler.post(() -> {

                // Due events are handled in a loop, so all notes that share a time, such as a
                // chord, go out in one tick.
                if (noteEvents.size() > 0) {

                    while (true) {
                        log("MidiPlayerTask", roundTo2Dec(elapsed) + ":a:" + roundTo2Dec(noteEvents.get(0).scale));
                        // Rounding both sides absorbs drift from adding 0.1f repeatedly; for
                        // example, six steps give about 0.6000001, which rounds to 0.6.
                        if (roundTo2Dec(elapsed) != roundTo2Dec(noteEvents.get(0).scale)) {
                            publishProgress(elapsed);
                            elapsed = elapsed + 0.1f;
                            return;
                        }
                        // The tick treats max as the event type, min as the MIDI note, and flags
                        // as the velocity.
                        if (noteEvents.get(0).max == PlaybackConstants.EventType.NOTE_ON.value) {
                            log("MidiPlayerTask", "play on at:" + elapsed + " midi:" + noteEvents.get(0).min);
                            playNote(noteEvents.get(0).min, true, noteEvents.get(0).flags);
                        } else {
                            log("MidiPlayerTask", "play off at:" + elapsed + " midi:" + noteEvents.get(0).min);
                            playNote(noteEvents.get(0).min, false, noteEvents.get(0).flags);
                        }
                        noteEvents.remove(0);
                        // Returns without advancing elapsed, so the next tick finds the list
                        // empty.
                        if (noteEvents.size() == 0) return;


                    }
                } else {
                    // On the tick after the last event, -1 tells the listener that playback ended,
                    // and the timer stops firing.
                    publishProgress(-1f);
                    timer.cancel();
                }

            });


        }
    }

    ArrayList<Range> noteEvents = new ArrayList<Range>();

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The last event is the final note-off, so its time is the total length, for example 1.2 s
        // for groups {{60,64},{67}}.
        listener.setTime(noteEvents.get(noteEvents.size() - 1).scale);
    }

   @Override
    protected Integer doInBackground(Void... voids) {
        if (status == -1){
            publishProgress(-1f);
            return -1;
        }
        log("MidiPlayerTask", "doInBackground");

        // The first tick fires at once, then one every 100 ms to match the 0.1 s step of elapsed;
        // the method returns right after scheduling, so playback outlasts this background phase.
        timer.scheduleAtFixedRate(new TickTask(), 0, 100);

        return null;
    }


    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
    }

    private static float roundTo2Dec(float value) {
        // Multiplies by 100, rounds, then divides: 0.6000001 becomes 60 and then 0.6.
        float scale = (long) Math.pow(10.0, 2.0);
        return (long) Math.round(value * scale) / scale;
    }

    // Resolves the logging method reflectively once, caches it, then invokes it.
    private static void log(String tag, String message) {
        try {
            Object[] args = {tag, message};
            // The reflective lookup runs only on the first call; later calls reuse the Method
            // cached under the same key.
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // An exception thrown inside the invoked method arrives wrapped, so its cause is
            // rethrown in place of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without being
     * declared or wrapped, and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

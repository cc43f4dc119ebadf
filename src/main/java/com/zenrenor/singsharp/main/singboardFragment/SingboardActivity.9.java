package com.zenrenor.singsharp.main.singboardFragment;
import android.content.Intent;
import android.graphics.PointF;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import common.ActionPanel;
import common.ChartView;
import common.HostCallbacks;
import common.RecordingInfo;
import common.TrackEntry;
import o.PlaybackActivity;
import o.TunerGLSurfaceView;
import common.TrackPlayer;
import o.ComponentSpec;
import o.PlaybackConstants;
import o.AppUtils;
import o.ReflectionCache;
import o.MusicPlayer;
import o.RowData;
import o.Point2f;

public class SingboardActivity extends androidx.fragment.app.FragmentActivity implements HostCallbacks, ChartView.OnChartChangeListener,
        ActionPanel.Listener {
    private static final String              TAG     = "SingboardActivity";
    Handler handler;
    private TrackPlayer trackPlayer;
    private ComponentSpec componentSpec;
    ChartView chart;

    MusicPlayer audioPlayer;
    TunerGLSurfaceView tunerSurfaceView;
    private RecordAudioTask recordTask;
    private Future<?> future;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener focusChangeListener;

    private String fileBaseName = "";
    String cacheDir = "";
    private String label = "";
    private int pendingCount = 0;
    private int retryCount = 0;
    private ArrayList<View> views = new ArrayList();
    String extension = "m4a";
    private ArrayList<int[]> pitchRanges = new ArrayList();
    float scale = 0;
    float offset = 0;
    static int sequence;
    static int counter=1;
    private boolean usingSpeaker = false;
    private int outputType = PlaybackConstants.AudioOutput.UNKNOWN.value;
    boolean paused = false;
    private CountDownTimer countDownTimer;
    private float startX;
    private int selectedIndex;

    public interface IntListener {
        void onValue(int value);
    }

    // Renames the recorded audio after the output route, writes its description file and opens playback.
    private static Object playRecorded(Object[] args) {
        try {
            SingboardActivity activity = (SingboardActivity) args[0];
            // args[0] must be the activity and args[1] the format. The format only names the file
            // in the stored "/Recorded/" paths; the file renamed on disk keeps activity.extension.
            String format = (String) args[1];
            int zero = 2 % 2;
            int next = counter + 87;
            sequence = next % 128;
            int parity = next % 2;

            Point2f[] points = new Point2f[activity.chart.points.size()];
            // Each stored x adds the viewport's offsetX to the point's own x; y is kept unchanged.
            // An empty chart yields an empty array.
            for (int i = 0; i < activity.chart.points.size(); i++) {
                float x = activity.chart.points.get(i).x + activity.chart.viewport.offsetX;
                float y = activity.chart.points.get(i).y;
                points[i] = new Point2f(x, y);
            }

            String name = activity.fileBaseName;
            // usingSpeaker wins over outputType. DEFAULT is also labelled "-speaker", and any
            // other outputType adds no suffix. For example, base "take1" on a wired headset
            // becomes "take1-headset".
            if (activity.usingSpeaker) {
                name = name + "-speaker";
            } else if (activity.outputType == PlaybackConstants.AudioOutput.UNKNOWN.value) {
                name = name + "-unknown";
            } else if (activity.outputType == PlaybackConstants.AudioOutput.DEFAULT.value) {
                name = name + "-speaker";
                int step = counter + 125;
                sequence = step % 128;
                if (step % 2 != 0) {
                    int half = 3 / 2;
                }
            } else if (activity.outputType == PlaybackConstants.AudioOutput.WIREDHEADSET.value) {
                name = name + "-headset";
            } else if (activity.outputType == PlaybackConstants.AudioOutput.BLUETOOTH.value) {
                name = name + "-bluetooth";
            }

            // The stream stays null until it is opened, so the finally block closes it only when
            // it exists.
            OutputStream stream = null;
            try {
                String message = "playRecorded :" + name + " haveEverUseSpeaker:" + activity.usingSpeaker;
                try {
                    Object[] logArgs = {TAG, message};
                    // the logging method is resolved once and cached
                    Object logMethod = ReflectionCache.methods.get(1099811729);
                    if (logMethod == null) {
                        long now = SystemClock.elapsedRealtimeNanos();
                        logMethod = ((Class<?>) ReflectionCache.loadClass(7 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (Long.signum(now) + 19370), Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable t) {
                    // Method.invoke wraps the logger's own exception, so the cause is rethrown
                    // instead. An Exception then lands in the catch below, shows the dialog and
                    // aborts the save.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // The recording is found under the unsuffixed base name and moved to the suffixed
                // name, which the info file also uses.
                File recordedFile = new File(activity.cacheDir, activity.fileBaseName + "." + activity.extension);
                File infoFile = new File(activity.cacheDir, name + ".txt");
                recordedFile.renameTo(new File(activity.cacheDir, name + "." + activity.extension));
                // The tracks are parsed before the stream is opened, so a parse failure creates no
                // info file.
                ArrayList<TrackEntry> entries = new Gson().fromJson(activity.trackPlayer.getTracksJson(),
                        new TypeToken<ArrayList<TrackEntry>>() {}.getType());
                stream = new FileOutputStream(infoFile);

                RecordingInfo info;
                // Non-MIDI sources store audio source and info; MIDI sources store notes and times
                // instead.
                if (activity.componentSpec.sourceType != PlaybackConstants.SourceType.MIDI.value) {
                    activity.trackPlayer.getTracksJson();
                    info = new RecordingInfo(entries.toArray(new TrackEntry[entries.size()]), points,
                            "/Recorded/" + name + "." + format, activity.scale,
                            activity.componentSpec.audioSource, activity.componentSpec.audioInfo.value);
                } else {
                    info = new RecordingInfo(entries.toArray(new TrackEntry[entries.size()]), points,
                            "/Recorded/" + name + "." + format, activity.scale,
                            activity.componentSpec.midiNotes, activity.componentSpec.midiTimes);
                }
                stream.write(new Gson().toJson(info).getBytes());
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showDialog(activity, -1, 2131820792, true, 2131820947,
                        (dialog, which) -> dialog.dismiss(), -1, null);
                activity.findViewById(2131362642).setVisibility(View.GONE);
                // On failure the playback screen is not opened.
                return null;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The view is hidden on both the success and the failure path.
                activity.findViewById(2131362642).setVisibility(View.GONE);
            }

            ComponentSpec spec = activity.componentSpec;
            float marker = activity.chart.viewport.markerX;
            // 100000 stands for no marker
            int markerPosition = (int) (marker == 100000.0F ? 0.0F : marker);
            int scrollPosition = (int) activity.chart.viewport.scrollX;
            RowData row = new RowData(spec.songId, spec.sourceType, spec.title, activity.label, spec.subtitle,
                    spec.description, spec.category, spec.level, spec.tempo, spec.pitchShift, spec.score,
                    markerPosition, scrollPosition, "/Recorded/" + name + ".txt", spec.trainingId,
                    spec.trainingIndex, spec.assignmentId);
            Intent intent = new Intent(activity, PlaybackActivity.class);
            intent.putExtra("data", new Gson().toJson(row));
            intent.putExtra("isSave", 0);
            String trainingMessage = " training2 getAssignment_id:" + activity.componentSpec.assignmentId
                    + "training3:" + activity.componentSpec.trainingId;
            try {
                Object[] logArgs = {"casicascinasnca", trainingMessage};
                // This shares cache key 1099811729 with the first log call, so whichever call runs
                // first fills the entry for the other.
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    logMethod = ((Class<?>) ReflectionCache.loadClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                            (char) (19371 - Long.signum(packedPosition)), View.MeasureSpec.getMode(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            activity.startActivity(intent);
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

}

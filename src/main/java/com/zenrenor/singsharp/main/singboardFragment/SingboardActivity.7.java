package com.zenrenor.singsharp.main.singboardFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import core.ContentChangeObserver;
import o.MusicPlayer;
import o.ReflectionCache;
import core.SingboardCallback;
import core.TrackManager;
import core.TrackPlayer;

/**
 * Screen hosting the sing board; its stop and destroy hooks tear down playback, recording, timers
 * and observers, and any Throwable from either hook is rethrown through sneakyThrow.
 */
public class SingboardActivity extends FragmentActivity
		implements SingboardCallback, TrackManager.Listener, ContentChangeObserver.Listener {

    private ExecutorService executor = Executors.newSingleThreadExecutor();
    MusicPlayer audioPlayer;
    private AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener focusListener;
    float volume = 0F;
    private boolean destroyed = false;
    private boolean wasPlaying = false;
    static int counterAlt = 0;
    static int counter = 1;
    private RecordAudioTask recordTask;
    private ContentChangeObserver contentObserver;
	private Bitmap icon;
    Handler deviceHandler = new Handler();
	private Runnable deviceConnectTimer;
	Handler handler;
    TrackManager proto;

    public interface ValueCallback {
        void onValue(int value);
    }

    /**
     * Pauses audio, cancels the device timer and stops an active recording. When a recording was
     * running, wasPlaying is set and the method returns before the else branch runs.
     */
    @Override
    public void onStop() {
        try {
            int unusedZero = 2 % 2;
            int next = counterAlt + 95;
            counter = next % 128;
            int parity = next % 2;
            // Debug log through a reflectively resolved method, cached after the first lookup
            try {
                Object[] args = {"SingboardActivity", "onStop called"};
                // The log Method is cached under one fixed key shared by both lifecycle hooks, so
                // only the first call pays for the reflective lookup.
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                // A reflective call wraps the target's own exception, so its cause is rethrown
                // when present. Either way, a failing log call leaves the whole hook early through
                // the outer catch.
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
            super.onStop();
            MusicPlayer musicPlayer = audioPlayer;
            if (parity == 0) {
                int unusedQuotient = 35 / 0;
            }

            // audioPlayer may not be set yet, so it is null-checked before querying its state.
            if (musicPlayer != null) {
                if (musicPlayer.volume.isPlaying()) {
                    pausePlayback();
                }
            }
            // デバイス接続待ちタイマー停止
            try {
                // Both the handler and the timer runnable must exist. A failure here is logged and
                // does not stop the remaining teardown.
                if (deviceHandler != null && deviceConnectTimer != null) {
                    deviceHandler.removeCallbacks(deviceConnectTimer);
                }
            } catch (Exception e){
                String deviceConnectTimerError = "deviceConnectTimerRunnable stop error" + e.toString();
                try {
                    Object[] args = {"SingboardActivity", deviceConnectTimerError};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    throw cause != null ? cause : logError;
                }
            }
            if (proto != null) {
                int nextAlt = counter + 9;
                counterAlt = nextAlt % 128;
                int parityAlt = nextAlt % 2;
                // Only a track player that is still playing gets logged and dispatched; a null or
                // idle player is left alone.
                TrackPlayer trackPlayer = proto.player;
                if (trackPlayer != null) {
                	if (trackPlayer.playing) {
                        try {
                            Object[] args = {"SingboardActivity", "Singboard is playing while onPause"};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, args);
                        } catch (Throwable logError) {
                            Throwable cause = logError.getCause();
                            throw cause != null ? cause : logError;
                        }
                        dispatch(new Object[]{this}, 414023945, -414023940, System.identityHashCode(this));
                    }
                }
            }
            // A PENDING task never started and a FINISHED one has nothing left to stop, so only a
            // task in between is considered.
            if (recordTask != null
                    && recordTask.getStatus() != AsyncTask.Status.FINISHED
                    && recordTask.getStatus() != AsyncTask.Status.PENDING) {
	            if (recordTask != null) {
	                int nextAlt = counter + 55;
	                counterAlt = nextAlt % 128;
	                int parityAlt = nextAlt % 2;
	                // Only a RUNNING task is stopped and dropped. wasPlaying records that a
	                // recording was cut off by this stop.
	                if (recordTask.getStatus() == AsyncTask.Status.RUNNING) {
	                    // recordtask stop
	                    wasPlaying = true;
	                    recordTask.stopRecording(false);
	                    recordTask = null;
	                    return;
	                }
	            }
            } else {
                // Reached when there is no task or it is pending or finished, so wasPlaying is
                // cleared.
                wasPlaying = false;
                int[] encoded = new int[]{-335782449, -664948383, 1509735095, 979436674, 130342180, -862934363, -126412591, -1761668453, -30274855, -1623979641, -520196938, 226587726, 902139596, -1774226640};
                Object[] decodedHolder = new Object[1];
                Context appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null);
                int i = appContext.getApplicationContext().getApplicationInfo().targetSdkVersion;
                // Offset is the target SDK level minus 9, for example 33 gives 24.
                i -= 9;
                decodeString(encoded, i, decodedHolder);
                String decoded = ((String) (decodedHolder[0])).intern();
                ewflkm(decoded);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    /**
     * Releases resources in order: executor, content observer, bitmap, device timer, audio focus,
     * track player, recording task. destroyed is set partway through.
     */
    @Override
    public void onDestroy() {
        try {
            int unusedZero = 2 % 2;
            int next = counterAlt + 107;
            counter = next % 128;
            int parity = next % 2;
            try {
                Object[] args = {"SingboardActivity", "onDestroy called"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
            super.onDestroy();

            // スレッドプールの削除
            if (executor != null) executor.shutdown();
            // ContentObserverの登録解除
            try {
                // Any exception from unregistering is swallowed so the remaining teardown still
                // runs.
                getApplicationContext().getContentResolver().unregisterContentObserver(contentObserver);
            }catch (Exception e){}
            // ビットマップの削除
            try {
                // A null or already released icon throws here and is ignored, and the field is
                // cleared only on success.
                icon.recycle();
                icon = null;
            }catch (Exception e){}
            // デバイス接続待ちタイマー停止
            try {
                if (deviceHandler!= null && deviceConnectTimer != null) {
                    deviceHandler.removeCallbacks(deviceConnectTimer);
                }
            }catch (Exception e){
                String deviceConnectTimerError = "deviceConnectTimerRunnable stop error" + e.toString();
                try {
                    Object[] args = {"SingboardActivity", deviceConnectTimerError};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    throw cause != null ? cause : logError;
                }
            }
            // Marks the screen as gone before audio focus and players are released.
            destroyed = true;
            try {
                Object[] args = {"SingboardActivity", "onDestroy"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
            audioManager.abandonAudioFocus(focusListener);
            if (proto != null) {
                TrackPlayer trackPlayer = proto.player;
                // Stop is issued only while playing, but release always runs. Nulling proto makes
                // a repeated teardown skip this block.
                if ((trackPlayer == null ? false : trackPlayer.playing)) {
                    int nextAlt = counter + 99;
                    counterAlt = nextAlt % 128;
                    int parityAlt = nextAlt % 2;
                    proto.stop();
                }
                proto.release();
                proto = null;
            }
            // 録音タスクの停止
            if (recordTask != null) {
                try {
                    Object[] args = {"SingboardActivity", "raTask onDestroy"};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    throw cause != null ? cause : logError;
                }
                // stop(false) is given the same argument as in onStop; the field is cleared so the
                // task cannot be stopped twice.
                recordTask.stopRecording(false);
                recordTask = null;
            }
            try {
                Object[] args = {"SingboardActivity", "memory onDestroy called"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                throw cause != null ? cause : logError;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}

package com.zenrenor.singsharp.main.singboardFragment;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Method;
import o.MusicPlayer;
import o.ReflectionCache;
import core.SingboardController;
import core.SingboardHost;
import o.WriteProto;

/**
 * Activity hosting the singboard; it implements the host and controller callbacks and toggles
 * music playback with its progress loop.
 */
public class SingboardActivity extends FragmentActivity implements SingboardHost, WriteProto.Callback, SingboardController.Listener {
    static int counter = 1;
    static int otherCounter = 0;
    Handler handler;
    private int layoutRequested;
    AudioManager.OnAudioFocusChangeListener focusChangeListener;
    float lastPosition = 0;
    MusicPlayer musicPlayer;
    private SingboardController controller;

    /**
     * Toggles playback: a playing player is paused and its progress loop stopped, otherwise
     * playback starts and a one-second progress loop begins.
     */
    public final void skipDelay() {
        try {
            int i = 2 % 2;
            int i2 = counter + 73;
            otherCounter = i2 % 128;
            int i3 = i2 % 2;
            if (i3 != 0) {
                // Logs through a reflectively resolved method that is cached by key.
                try {
                    Object[] objArr = {"SingboardActivity", "onIntroPlayPausePress called"};
                    // The resolved Method is cached under one key shared by all three call sites,
                    // so reflective resolution runs only on the first call.
                    Object obj = ReflectionCache.methods.get(1099811729);
                    if (obj == null) {
                        int capsMode = TextUtils.getCapsMode("", 0, 0) + 7;
                        char key = (char) (View.combineMeasuredStates(0, 0) + 19371);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        obj = ((Class) ReflectionCache.resolveClass(capsMode, key,
                                packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, obj);
                    }
                    ((Method) obj).invoke(null, objArr);
                } catch (Throwable th) {
                    // Reflective invoke wraps the callee's exception, so the cause is rethrown to
                    // surface the callee's own failure.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                this.musicPlayer.mediaPlayer.isPlaying();
                ((Object) null).hashCode();
                throw null;
            }
            try {
                Object[] objArr2 = {"SingboardActivity", "onIntroPlayPausePress called"};
                Object obj2 = ReflectionCache.methods.get(1099811729);
                if (obj2 == null) {
                    obj2 = ((Class) ReflectionCache.resolveClass(7 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (Color.alpha(0) + 19371), ViewConfiguration.getMaximumFlingVelocity() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, obj2);
                }
                ((Method) obj2).invoke(null, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The player's current state alone decides whether this call pauses or plays.
            if (this.musicPlayer.mediaPlayer.isPlaying()) {
                MusicPlayer musicPlayer = this.musicPlayer;
                if (musicPlayer.mediaPlayer.isPlaying()) {
                    int i4 = otherCounter + 27;
                    counter = i4 % 128;
                    if (i4 % 2 != 0) {
                        musicPlayer.mediaPlayer.pause();
                    } else {
                        musicPlayer.mediaPlayer.pause();
                        throw null;
                    }
                }
                ((ImageView) findViewById(2131362152))
                        .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_play_button);
                updatePlaybackControls(false, false);
                // Removing every callback and message stops the self-reposting progress runnable;
                // the handler stays null until playback has been started once.
                if (this.handler != null) {
                    int i5 = otherCounter + 91;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                    this.handler.removeCallbacksAndMessages(null);
                    return;
                }
                return;
            }
            // Only on the first play is this view still visible, so the swap to the other view
            // happens once.
            if (findViewById(2131362831).getVisibility() == 0) {
                int i7 = counter + 3;
                otherCounter = i7 % 128;
                if (i7 % 2 == 0) {
                    findViewById(2131362831).setVisibility(8);
                } else {
                    findViewById(2131362831).setVisibility(20);
                }
                findViewById(2131362814).setVisibility(0);
            }
            findViewById(2131362518).setVisibility(4);
            ((ImageView) findViewById(2131362152))
                    .setImageResource(com.zenrenor.singsharp.R.drawable.singboard_pause_button);
            findViewById(2131362322).setVisibility(4);
            findViewById(2131362241).setVisibility(0);
            // Playback starts before the loop is posted, so the first run reads a live position.
            this.musicPlayer.start();
            onPlaybackStarted();
            // The no-argument Handler uses the calling thread's Looper, so the progress runnable
            // runs on that thread.
            this.handler = new Handler();
            // Logs the playback position and refreshes the progress once a second.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        int currentPosition = SingboardActivity.this.musicPlayer.mediaPlayer.getCurrentPosition();
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("currentPosition:");
                        stringBuilder.append(currentPosition);
                        String obj = stringBuilder.toString();
                        try {
                            Object[] objArr = {"SingboardActivity", obj};
                            Object obj2 = ReflectionCache.methods.get(1099811729);
                            if (obj2 == null) {
                                obj2 = ((Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask() + 8,
                                        (char) (19371 - KeyEvent.normalizeMetaState(0)), KeyEvent.keyCodeFromString("")))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, obj2);
                            }
                            ((Method) obj2).invoke(null, objArr);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // Passes seconds elapsed since lastPosition, e.g. 12500 ms with
                        // lastPosition 10.0 gives 2.5.
                        SingboardActivity.this.updateProgress(currentPosition / 1000.0F - SingboardActivity.this.lastPosition, true);
                        // Reposts itself every second until the pause branch clears this handler.
                        SingboardActivity.this.handler.postDelayed(this, 1000L);
                    } catch (Throwable th2) {
                        throw rethrow$(th2);
                    }
                }

                // Rethrows any Throwable unchanged, checked ones included, without declaring it;
                // the cast to T is erased, so nothing is converted.
                private <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
                    throw (T) th;
                }
            });
        } catch (Throwable th2) {
            throw rethrow$(th2);
        }
    }

    /**
     * Callback that receives a single int value when it changes.
     */
    public interface OnValueChangedListener {
        void onValueChanged(int i);
    }
}

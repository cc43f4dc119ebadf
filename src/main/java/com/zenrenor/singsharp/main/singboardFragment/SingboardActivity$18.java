/*
 * Handles the button labelled playRecordedButtonPressed. If the song data's track is playing, it
 * first calls performOnCurrentTab with the activity. It then reports the press, shows a loading
 * overlay at 0% and starts an asynchronous encode of the session's WAV recording at 44100. The
 * encoder's listener rewrites the percentage on progress. On a zero result it hands the activity
 * and its audioExtension to the dispatcher; any other result hides the overlay and shows an error
 * dialog holding the code. A labelled block routes any reporting failure to one unwrap-and-rethrow
 * step at the end.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import com.zenrenor.singsharp.R;
import o.WriteProto;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.lang.reflect.Method;

import o.AacEncodeTask;
import o.AppUtils;
import o.ReflectionCache;
import o.TrackPlayer;

final class SingboardActivity$18 implements View.OnClickListener {

    final SingboardActivity activity;

    SingboardActivity$18(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            WriteProto songData = this.activity.writeProto;
            if (songData != null) {
                TrackPlayer track = songData.trackPlayer;
                // The dispatcher call needs both writeProto and its trackPlayer to be non-null and
                // the track to be playing; args[0] is assigned inline inside the identity-hash
                // argument.
                if (track != null && track.isPlaying) {
                    Object[] args = new Object[1];
                    SingboardActivity.performOnCurrentTab(args, 414023945, -414023940,
                            System.identityHashCode(args[0] = this.activity));
                }
            }
            Throwable error;
            // Either reporting call can break out of this block with its failure stored in error,
            // while normal completion returns from inside the block, so the code after it runs
            // only on failure.
            convert: {
                try {
                    // Logs the event through the reflectively loaded logger
                    Object[] args = {"SingboardActivity", "playRecordedButtonPressed"};
                    // The loadClass arguments are built from different platform calls than in the
                    // other handlers, but the Method is stored under the same cache key.
                    Object method = ReflectionCache.cache.get(1099811729);
                    if (method == null) {
                        int i = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7;
                        char c = (char) (19370 - TextUtils.lastIndexOf("", '0', 0));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(i, c,
                                1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // A failure in the first report skips the overlay and the encode entirely.
                    error = e;
                    break convert;
                }
                // The overlay text starts at 0%, and onProgress later rewrites the same text view
                // with the current percentage.
                this.activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.VISIBLE);
                ((TextView) this.activity.findViewById(R.id.singboard_loading_text))
                        .setText(this.activity.getString(2131821008) + "\n0%");
                // The path joins recordingDir and recordingId with no separator and appends .wav;
                // for example "/files/" and "42" give "/files/42.wav", so any separator must
                // already end recordingDir.
                StringBuilder builder = new StringBuilder()
                        .append(this.activity.recordingDir)
                        .append(this.activity.recordingId)
                        .append(".wav");
                // outer gives the anonymous listener access to the activity after onClick has
                // returned.
                SingboardActivity$18 outer = this;
                // The encode runs asynchronously and this handler does not wait for it; results
                // arrive later through onResult and onProgress.
                new AacEncodeTask(builder.toString(), 44100, new AacEncodeTask.ProgressListener() {
                    @Override // o.AacEncodeTask.Listener
                    public final void onResult(int i) {
                        try {
                            // The activity may be destroyed before the encode finishes, so
                            // returning here avoids touching its views.
                            if (outer.activity.destroyed) {
                                return;
                            }
                            // A result of 0 counts as success; the overlay is left visible and the
                            // dispatcher receives the activity and its audioExtension.
                            if (i == 0) {
                                Object[] resultArgs = new Object[2];
                                SingboardActivity singboardActivity = outer.activity;
                                String recordingFilePath = singboardActivity.audioExtension;
                                resultArgs[0] = singboardActivity;
                                resultArgs[1] = recordingFilePath;
                                // The last argument is derived from the application's
                                // targetSdkVersion, which is read reflectively through
                                // ActivityThread.currentApplication.
                                SingboardActivity.performOnCurrentTab(resultArgs, 1309129782, -1309129778,
                                        ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getApplicationInfo().targetSdkVersion - 285485504);
                                return;
                            }
                            // Any non-zero result hides the overlay and puts the result code,
                            // turned into text with String.valueOf, into the dialog message; the
                            // dialog's button listener does nothing.
                            outer.activity.findViewById(R.id.singboard_loading_layout).setVisibility(View.GONE);
                            SingboardActivity singboardActivity = outer.activity;
                            AppUtils.showDialog(singboardActivity, singboardActivity.getString(2131820703),
                                    outer.activity.getString(2131820972, String.valueOf(i), "apple"), false,
                                    2131820947, new DialogInterface.OnClickListener() {
                                        @Override // android.content.DialogInterface.OnClickListener
                                        public final void onClick(DialogInterface dialogInterface, int which) {
                                        }
                                    }, -1, null);
                        } catch (Throwable undeclared$) {
                            throw rethrow$(undeclared$);
                        }
                    }

                    @Override // o.AacEncodeTask.Listener
                    public final void onProgress(Integer... numArr) {
                        // Progress after destruction is ignored, and only the first value passed
                        // in is shown as the percentage.
                        if (outer.activity.destroyed) {
                            return;
                        }
                        ((TextView) outer.activity.findViewById(R.id.singboard_loading_text))
                                .setText(outer.activity.getString(2131821008) + "\n" + numArr[0] + "%");
                    }

                    private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }).execute(new Void[0]);
                // This second report runs after the encode has started, so its failure is rethrown
                // while the task keeps running.
                try {
                    Object[] args = {"SingboardActivity", "convertAudio called"};
                    Object method = ReflectionCache.cache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 7,
                                (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                -1 - TextUtils.indexOf("", '0', 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                    // This is the normal exit, so the unwrap-and-rethrow code below is reached
                    // only through a caught reporting failure.
                    return;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // The InvocationTargetException is unwrapped as in the other handlers, so the invoked
            // method's own exception surfaces.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unchecked by casting it to an erased type parameter, so onClick needs
     * no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

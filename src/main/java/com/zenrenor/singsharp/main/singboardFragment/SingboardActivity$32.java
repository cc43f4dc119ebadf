/*
 * Handles the end of intro-audio setup and then prepares the singboard screen. It reports the
 * result code. On success it shows the intro play controls with a time that includes iconScale;
 * otherwise it zeroes iconScale and shows the plain track time and the play layout. Next it calls
 * the dispatcher, schedules the microphone permission check, shows the controls, and attaches the
 * tuner view using the display density. Last, it sets the match title, range views and voice-type
 * view from the spec: by song name when a last result exists, otherwise by mode and user level.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrenor.singsharp.R;

import java.lang.reflect.Method;

import o.NoteBarUtils;
import o.PlaybackConstants;
import o.NoteUtil;
import o.ReflectionCache;

final class SingboardActivity$32 implements SingboardActivity.IntroAudioCallback {

    /**
     * This field is not private, so the delayed permission Runnable can reach the activity through
     * this object.
     */
    final SingboardActivity activity;

    SingboardActivity$32(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // com.zenrenor.singsharp.main.singboardFragment.SingboardActivity.IntroAudioCallback
    public final void onInitCompleted(int i) {
        try {
            String str = "initIntroAudio onInitCompleted:" + i;
            try {
                // Logs the event through the reflectively loaded logger
                Object[] args = {"SingboardActivity", str};
                // The Method is shared through the same cache key as the button handlers, so
                // whichever call resolves it first serves the rest.
                Object method = ReflectionCache.cache.get(1099811729);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    method = ((Class) ReflectionCache.loadClass(7
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (19370 - TextUtils.lastIndexOf("", '0', 0)), Drawable.resolveOpacity(0, 0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // The InvocationTargetException is unwrapped so the invoked method's own exception
                // reaches the outer handler.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // On success the shown time is the track duration plus iconScale, floored to whole
            // seconds; for example 95.6 plus 2.0 gives 97.
            if (i == NoteBarUtils.LoadResult.SUCCEED.code) {
                ((TextView) this.activity.findViewById(R.id.singboard_intro_time)).setText(NoteUtil.formatTime(
                        (int) Math.floor(this.activity.writeProto.trackPlayer.durationSec + this.activity.iconScale)));
                this.activity.findViewById(R.id.singboard_intro_time).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.singboard_intro_play).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.singboard_intro_skip).setVisibility(View.INVISIBLE);
                ((ImageView) this.activity.findViewById(R.id.singboard_intro_play)).setImageResource(R.drawable.singboard_play_button);
                ((ImageView) this.activity.findViewById(R.id.singboard_intro_play)).setImageResource(R.drawable.singboard_play_button);
            } else {
                SingboardActivity singboardActivity = this.activity;
                // On failure iconScale is zeroed so it no longer adds to the time, and the intro
                // play button is not made visible in this branch.
                singboardActivity.iconScale = 0.0f;
                ((TextView) singboardActivity.findViewById(R.id.singboard_intro_time)).setText(
                        NoteUtil.formatTime((int) Math.floor(this.activity.writeProto.trackPlayer.durationSec)));
                this.activity.findViewById(R.id.singboard_intro_time).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.singboard_play_layout).setVisibility(View.VISIBLE);
            }
            // This passes the activity as the single argument; the last argument is derived from
            // the app's targetSdkVersion, read reflectively.
            SingboardActivity.performOnCurrentTab(new Object[]{this.activity}, 426558709, -426558706,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 159176149);
            // The metrics are filled here because the tuner renderer below takes their density.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The permission check runs 100 ms later through a Handler on the current thread's
            // Looper.
            new Handler().postDelayed(new SingboardActivity$32$1(this), 100L);
            this.activity.setControlsVisible(true);
            SingboardActivity singboardActivity = this.activity;
            // writeProto must be non-null here; both time branches above already dereference it.
            singboardActivity.tunerView.setRenderer(singboardActivity.writeProto, displayMetrics.density);
            ((RelativeLayout) this.activity.findViewById(R.id.singboard_surface_container)).addView(this.activity.tunerView);
            // A non-null lastResult takes precedence: the title uses the song name, the range
            // views are hidden, and both exits return before the mode checks.
            if (SingboardActivity.getSpec(this.activity).lastResult != null) {
                TextView matchTitle = (TextView) this.activity.findViewById(R.id.singboard_match_title);
                Object[] formatArgs = new Object[1];
                SingboardActivity current = this.activity;
                formatArgs[0] = SingboardActivity.getSpec(current).songName;
                matchTitle.setText(current.getString(2131821054, formatArgs));
                this.activity.findViewById(R.id.singboard_range_button).setVisibility(View.GONE);
                this.activity.findViewById(R.id.singboard_range_status).setVisibility(View.GONE);
                // The voice type is shown only when the keyPool formula contains at least one of
                // L, H, S, B or K; for example "xHy" shows it and "xyz" hides it.
                if (SingboardActivity.getSpec(this.activity).keyPool.formula.matches(".*[LHSBK].*")) {
                    this.activity.findViewById(R.id.singboard_voice_type).setVisibility(View.VISIBLE);
                    return;
                }
                this.activity.findViewById(R.id.singboard_voice_type).setVisibility(View.GONE);
                return;
            }
            // In song mode the title depends on the user level, and a level matching none of the
            // three codes leaves the title unchanged.
            if (SingboardActivity.getSpec(this.activity).mode == PlaybackConstants.Mode.SONG.value) {
                if (SingboardActivity.getSpec(this.activity).user.level == NoteBarUtils.Level.LOW.code) {
                    ((TextView) this.activity.findViewById(R.id.singboard_match_title)).setText(this.activity.getString(2131820840));
                    return;
                }
                if (SingboardActivity.getSpec(this.activity).user.level == NoteBarUtils.Level.NORMAL.code) {
                    ((TextView) this.activity.findViewById(R.id.singboard_match_title)).setText(this.activity.getString(2131820973));
                    return;
                }
                if (SingboardActivity.getSpec(this.activity).user.level == NoteBarUtils.Level.HIGH.code) {
                    ((TextView) this.activity.findViewById(R.id.singboard_match_title)).setText(this.activity.getString(2131820819));
                    return;
                }
            } else if (SingboardActivity.getSpec(this.activity).mode == PlaybackConstants.Mode.VOCLA_TRAINING.value
                    && SingboardActivity.getSpec(this.activity).sourceType != NoteBarUtils.SourceType.MIDI.value) {
                // The lower-cased voice-type text is searched for the resource string, and that
                // resource text is not lower-cased.
                if (((TextView) this.activity.findViewById(R.id.singboard_voice_type)).getText().toString().toLowerCase()
                        .contains(this.activity.getString(2131820856))) {
                    ((TextView) this.activity.findViewById(R.id.singboard_match_title)).setText(this.activity.getString(2131821039));
                } else {
                    ((TextView) this.activity.findViewById(R.id.singboard_match_title)).setText(this.activity.getString(2131821040));
                }
                // The range button and status are hidden here and in the lastResult branch, but
                // not in song mode.
                this.activity.findViewById(R.id.singboard_range_button).setVisibility(View.GONE);
                this.activity.findViewById(R.id.singboard_range_status).setVisibility(View.GONE);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable unchecked through an erased type parameter, so onInitCompleted needs
     * no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

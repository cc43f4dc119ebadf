/*
 * Reacts to playback of the second note set as the first set's callback does, but moves the second
 * track marker. Known length switches the fragment to PLAYING and starts the slide, -1 progress
 * returns it to ANSWERING, and error code -1 shows a dialog that ends the activity.
 */
package o;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenrenor.singsharp.R;

final class Set2PlaybackCallback implements MidiPlayerTask.ProgressListener {
    final Set2ClickListener outer;

    Set2PlaybackCallback(Set2ClickListener cb) {
        outer = cb;
    }

    @Override
    public final void setTime(float duration) {
        outer.fragment.setControlState(NoteBarUtils.PlaybackState.PLAYING.code);
        try {
            // Distance is the track width minus this marker's width, so the marker ends at the far
            // end of the track; the value is negated for right-to-left layouts.
            int distance = (outer.fragment.rootView.findViewById(R.id.play_track_high2).getMeasuredWidth() - outer.fragment.rootView.findViewById(R.id.play_track2).getMeasuredWidth());
            if (outer.fragment.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                distance = -(outer.fragment.rootView.findViewById(R.id.play_track_high2).getMeasuredWidth() - outer.fragment.rootView.findViewById(R.id.play_track2).getMeasuredWidth());
            }

            TranslateAnimation swipe = new TranslateAnimation(0.0f, distance, 0.0f, 0.0f);
            swipe.setInterpolator(new LinearInterpolator());
            // Seconds become milliseconds, so 1.2 s plays a 1200 ms slide; without fill-after the
            // marker snaps back when it finishes.
            swipe.setDuration((long) (duration * 1000));
            swipe.setFillAfter(false);
            outer.fragment.rootView.findViewById(R.id.play_track2).startAnimation(swipe);
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onProgress(Float... results) {
        // A first progress value of -1 ends playback and re-enables answering; other values are
        // ignored.
        if (results[0] == -1) {
            outer.fragment.setControlState(NoteBarUtils.PlaybackState.ANSWERING.code);
        }
    }

    @Override
    public final void setStatus(int errCode) {
        // Error code -1 opens a non-cancelable error dialog whose OK button finishes the activity
        // through Set2ExitDialogListener.
        if (errCode == -1) {
            AppUtils.showDialogRes(outer.fragment.getActivity(), -1, R.string.error, false, R.string.ok, new Set2ExitDialogListener(this), -1, null);
        }
    }
}

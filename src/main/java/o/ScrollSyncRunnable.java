/*
 * Syncs the playback screen to a position given in fraction. It updates the track progress bar and
 * the elapsed-time label, and reveals the active lyric line from left to right in proportion to
 * how far the position is through it. It also scrolls the lyric pad once playback moves past
 * earlier lines. The scroll state lives in the activity's scrollOffset and lineHeight, which this
 * runnable reads and advances. The progress bar and label are only rewritten when their value
 * changes.
 */
package o;

import com.zenrenor.singsharp.R;
import android.graphics.Rect;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public final class ScrollSyncRunnable implements Runnable {

    private PlaybackActivity activity;
    /**
     * When true, the update runs even while the track is not playing.
     */
    private boolean force;
    private float fraction;

    public ScrollSyncRunnable(PlaybackActivity activity, boolean force, float fraction) {
        this.activity = activity;
        this.force = force;
        this.fraction = fraction;
    }

    @Override
    public void run() {
        // Skips when not playing unless forced; a forced run still needs a non-null engine and
        // track player.
        if ((this.activity.playbackEngine == null || this.activity.playbackEngine.trackPlayer == null || !this.activity.playbackEngine.trackPlayer.isPlaying) && !this.force) {
            return;
        }
        // Scales the position so that a position equal to durationSec maps to 3000. For example,
        // 30 out of 180 gives 500.
        int newProgress = Math.round(this.fraction * 3000f / this.activity.playbackEngine.trackPlayer.durationSec);
        if (newProgress != ((ProgressBar) this.activity.findViewById(R.id.track_progress)).getProgress()) {
            ((ProgressBar) this.activity.findViewById(R.id.track_progress)).setProgress(newProgress);
        }
        // The label shows whole units only, because the position is floored before formatting.
        String newText = NoteUtil.formatTime((int) Math.floor(this.fraction));
        if (!((TextView) this.activity.findViewById(R.id.elapsed_time)).getText().toString().equals(newText)) {
            ((TextView) this.activity.findViewById(R.id.elapsed_time)).setText(newText);
        }

        // set progressive clip for active pitch palatte
        for (int i = 0; i < (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines.size() : new ArrayList().size()); ++i) {
            // Errors here, such as an index missing from lyricViews, are swallowed, so a single
            // line cannot stop the loop or the scroll check.
            try {
                if (this.fraction > ((LyricLine) (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines : new ArrayList<>()).get(i)).start
                        && this.fraction < ((LyricLine) (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines : new ArrayList<>()).get(i)).end) {
                    // For a line from 10 to 14 at position 11, percentage is 0.25, so the first
                    // quarter of the measured text width is shown.
                    float percentage = (this.fraction - ((LyricLine) (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines : new ArrayList<>()).get(i)).start)
                            / (((LyricLine) (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines : new ArrayList<>()).get(i)).end
                            - ((LyricLine) (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines : new ArrayList<>()).get(i)).start);
                    Rect bounds = new Rect();
                    this.activity.lyricViews.get(i).findViewById(R.id.measure_line_text).getDrawingRect(bounds);
                    this.activity.lyricViews.get(i).findViewById(R.id.line_text).setClipBounds(new Rect(0, 0, (int)(bounds.right * percentage), bounds.bottom));
                }
            } catch (Exception ex) {

            }

            if (i > 0 && this.fraction > ((LyricLine) (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines : new ArrayList<>()).get(i-1)).end + PlaybackConstants.scrollLead && i - this.activity.scrollOffset > 1) {
                this.activity.scrollOffset = i;
                ((ScrollView) this.activity.findViewById(R.id.lyric_scroll_pad)).smoothScrollTo(0, this.activity.scrollOffset * this.activity.lineHeight);
                break;
            }
        }
    }
}

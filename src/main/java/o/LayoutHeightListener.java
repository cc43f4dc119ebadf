/*
 * Runs once after the next layout pass. It records a measured view's height as the activity's
 * lyric line height. If the lyric scroll pad is still invisible, it then sizes that pad to one or
 * two line heights.
 */
package o;

import com.zenrenor.singsharp.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;

final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private PlaybackActivity activity;
    private View view;

    LayoutHeightListener(PlaybackActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first stops later layout passes from measuring again and resizing the pad.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.lineHeight = view.getMeasuredHeight();
        if (this.activity.findViewById(R.id.lyric_scroll_pad).getVisibility() == View.INVISIBLE) {
            ViewGroup.LayoutParams lp = (RelativeLayout.LayoutParams) this.activity.findViewById(R.id.lyric_scroll_pad).getLayoutParams();
            // Exactly one lyric line gives one row height; outside SHOW mode the list is empty, so
            // two rows.
            if (this.activity.playbackEngine.trackPlayer.lyricDisplayMode == NoteBarUtils.DisplayMode.SHOW.value ? this.activity.playbackEngine.trackPlayer.lyricLines.size() == 1 : new ArrayList().size() == 1) {
                // With a 48-pixel line height this gives 48, and the other branch gives 96.
                lp.height = this.activity.lineHeight;
            } else {
                lp.height = this.activity.lineHeight * 2;
            }
            this.activity.findViewById(R.id.lyric_scroll_pad).setLayoutParams(lp);
        }
    }
}

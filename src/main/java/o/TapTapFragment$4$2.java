/*
 * Play-button click handler set up when a playing pass ends: it switches the fragment to PLAYING,
 * restarts the timing origin, then calls onPlayClicked.
 */
package o;

import android.view.View;

final class TapTapFragment$4$2 implements View.OnClickListener {
    private final TapTapFragment$4 parent;

    TapTapFragment$4$2(TapTapFragment$4 parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        this.parent.this$0.setState(NoteBarUtils.GameState.PLAYING.code);
        // The origin is reset before onPlayClicked, so times measured from lastTimeNanos start at
        // this click.
        this.parent.this$0.lastTimeNanos = System.nanoTime();
        this.parent.this$0.onPlayClicked();
    }
}

/*
 * Answer-button click handler: it moves the fragment to ANSWERING, restarts the timing origin that
 * TapTapFragment$6 and TapTapFragment$18 measure from, and starts the answer phase.
 */
package o;

import android.view.View;

final class TapTapFragment$4$4 implements View.OnClickListener {
    private final TapTapFragment$4 parent;

    TapTapFragment$4$4(TapTapFragment$4 parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        this.parent.this$0.setState(NoteBarUtils.GameState.ANSWERING.code);
        this.parent.this$0.lastTimeNanos = System.nanoTime();
        this.parent.this$0.onAnswerClicked();
        // The button is then made non-clickable so repeated taps cannot restart the phase;
        // TapTapFragment$4 enables it again.
        this.parent.this$0.rootView.findViewById(2131361886).setClickable(false);
    }
}

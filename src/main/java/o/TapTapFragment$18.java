/*
 * Touch handler for the game area: it gates input on the activity's touch flag and the game state,
 * converts the highest-index pointer to screen coordinates, and passes taps inside an inset
 * rectangle to the fragment's handleTouch. In ANSWERING it first stores the seconds since
 * lastTimeNanos in lastProgress, which the step timer in TapTapFragment$6 compares against each
 * step's time. It returns false on every path, so the event is never marked consumed.
 */
package o;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class TapTapFragment$18 implements View.OnTouchListener {
    private final TapTapFragment this$0;

    TapTapFragment$18(TapTapFragment this$0) {
        this.this$0 = this$0;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // While the activity has touch disabled, the container is made non-clickable and the event
        // is left unhandled.
        if (!((MusicSenseActivity) this.this$0.getActivity()).touchEnabled) {
            this.this$0.rootView.findViewById(2131362738).setClickable(false);
            return false;
        }
        this.this$0.rootView.findViewById(2131362738).setClickable(true);
        // Only ACTION_DOWN (0) goes on; moves and ups are ignored.
        if (event.getAction() != 0) {
            return false;
        }
        int i = this.this$0.state;
        NoteBarUtils.GameState access = NoteBarUtils.GameState.READY;
        // Taps count only in READY or ANSWERING; in PLAYING or any other state they are dropped.
        if (i != access.code && this.this$0.state != NoteBarUtils.GameState.ANSWERING.code) {
            return false;
        }
        // The id round trip yields the same index, getPointerCount()-1, so the pointer with the
        // highest index is used.
        int action_index = event.findPointerIndex(event.getPointerId(event.getPointerCount() - 1));
        int[] gameAreaCord = new int[2];
        this.this$0.rootView.findViewById(2131362738).getLocationOnScreen(gameAreaCord);
        int gameAreaX = gameAreaCord[0];
        int gameAreaY = gameAreaCord[1];
        // Event coordinates are relative to the container, so its screen offset is added to
        // compare them with the screen-space rectangle below.
        int x = (int) (((float) gameAreaX) + event.getX(action_index));
        Point point = new Point(x, (int) (((float) gameAreaY) + event.getY(action_index)));
        // The rectangle is inset by 20 scaled units at left and top; e.g. scale 2.0, container at
        // x 0, width 1080 gives left 40 and right 1040.
        int areaMargin = (int) (this.this$0.scale * 20.0f);
        int areaLeft = gameAreaX + areaMargin;
        int areaRight = this.this$0.containerWidth - areaLeft;
        int[] hands_location = new int[2];
        this.this$0.rootView.findViewById(2131362699).getLocationOnScreen(hands_location);
        // The bottom edge is the top of view 2131362699; Rect.contains excludes the bottom, so
        // taps at or below that edge fall outside.
        Rect gameArea = new Rect(areaLeft, gameAreaY + areaMargin, areaRight, hands_location[1]);
        if (gameArea.contains(point.x, point.y) && this.this$0.state == access.code) {
            // In both accepted branches view 2131362501 has its animation stopped and is made
            // INVISIBLE (4) before the tap is handled.
            this.this$0.rootView.findViewById(2131362501).clearAnimation();
            this.this$0.rootView.findViewById(2131362501).setVisibility(4);
            this.this$0.handleTouch(point.x, point.y);
        } else if (gameArea.contains(point.x, point.y) && this.this$0.state == NoteBarUtils.GameState.ANSWERING.code) {
            this.this$0.rootView.findViewById(2131362501).clearAnimation();
            this.this$0.rootView.findViewById(2131362501).setVisibility(4);
            TapTapFragment tapTapFragment = this.this$0;
            long nanoTime = System.nanoTime();
            TapTapFragment tapTapFragment2 = this.this$0;
            // Seconds since lastTimeNanos, e.g. 1.5e9 ns elapsed gives 1.5; stored before
            // recordElapsed and handleTouch run.
            tapTapFragment.lastProgress = ((float) (nanoTime - tapTapFragment2.lastTimeNanos)) / 1.0E9f;
            tapTapFragment2.recordElapsed();
            this.this$0.handleTouch(point.x, point.y);
        }
        return false;
    }
}

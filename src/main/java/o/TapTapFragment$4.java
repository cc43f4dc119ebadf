/*
 * Runnable that steps through the fragment's items and, once they are used up, closes the current
 * phase. While PLAYING or ANSWERING it calls advanceItem while items remain; after the last one an
 * answering round is scored, shown as a percentage and submitted to the activity with the level
 * config and elapsed seconds. A playing round instead moves to READY and wires the play and answer
 * buttons to TapTapFragment$4$2 and TapTapFragment$4$4. Nothing happens once the fragment is
 * stopped or in any other state.
 */
package o;

import android.widget.TextView;

import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class TapTapFragment$4 implements Runnable {
    final TapTapFragment this$0;

    TapTapFragment$4(TapTapFragment this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        if (!TapTapFragment.isStopped(this.this$0)) {
            int i = this.this$0.state;
            NoteBarUtils.GameState access = NoteBarUtils.GameState.PLAYING;
            if (i == access.code || this.this$0.state == NoteBarUtils.GameState.ANSWERING.code) {
                TapTapFragment tapTapFragment = this.this$0;
                // currentIndex below items.size() means items remain, and advanceItem handles the
                // next one.
                if (tapTapFragment.currentIndex < tapTapFragment.items.size()) {
                    this.this$0.advanceItem();
                } else if (this.this$0.state == NoteBarUtils.GameState.ANSWERING.code) {
                    // State becomes ANSWERED before scoring, so a later run of this runnable
                    // matches no branch.
                    this.this$0.setState(NoteBarUtils.GameState.ANSWERED.code);
                    TapTapFragment tapTapFragment2 = this.this$0;
                    // baseScore weighted by 1.1, plus bonus and half the weight, minus
                    // pausedOffset, over totalCount; e.g. base 8, bonus 0.2, weight 1, offset 0,
                    // total 10 gives (8.8+0.2+0.5)/10 = 0.95.
                    float fraction = (((tapTapFragment2.baseScore * 1.1f) + tapTapFragment2.bonus) + (tapTapFragment2.weight * 0.5f) - tapTapFragment2.pausedOffset) / tapTapFragment2.totalCount;
                    // Clamped to 0..1; the text shows the truncated whole percent, e.g. 0.957
                    // shows 95, while submitResult receives the unrounded 95.7.
                    float score_percent = fraction < 0.0f ? 0.0f : fraction > 1.0f ? 1.0f : fraction;
                    ((TextView) this.this$0.rootView.findViewById(2131362755)).setText(this.this$0.getResources().getString(2131820999, new Object[]{Integer.valueOf((int) (score_percent * 100.0f))}));
                    TapTapFragment tapTapFragment3 = this.this$0;
                    long j = tapTapFragment3.elapsedSeconds.longValue();
                    long currentTimeMillis = System.currentTimeMillis();
                    TapTapFragment tapTapFragment4 = this.this$0;
                    // Adds the whole seconds since startTimeSeconds, from wall-clock millis
                    // divided by 1000, to the running elapsed total.
                    tapTapFragment3.elapsedSeconds = Long.valueOf(j + ((currentTimeMillis / 1000) - tapTapFragment4.startTimeSeconds.longValue()));
                    ((MusicSenseActivity) this.this$0.getActivity()).submitResult(score_percent * 100.0f, this.this$0.config.levelId, this.this$0.config.levelName, this.this$0.config.levelNumber, this.this$0.config.difficulty, this.this$0.config.tempo, this.this$0.config.noteCount, this.this$0.config.beatsPerBar, this.this$0.config.barCount, this.this$0.config.rewardPoints, (float) this.this$0.elapsedSeconds.longValue(), 0, this.this$0.config.category);
                } else if (this.this$0.state == access.code) {
                    this.this$0.setState(NoteBarUtils.GameState.READY.code);
                    ((TextView) this.this$0.rootView.findViewById(2131362755)).setText(this.this$0.getResources().getString(2131820806));
                    this.this$0.rootView.findViewById(2131362755).setVisibility(0);
                    ((TextView) this.this$0.rootView.findViewById(2131361930)).setText(this.this$0.getResources().getString(2131820974));
                    this.this$0.rootView.findViewById(2131361930).setAlpha(0.2f);
                    // New listeners are attached each time this branch runs, replacing earlier
                    // ones; the answer button is enabled again because TapTapFragment$4$4 disables
                    // it on click.
                    this.this$0.rootView.findViewById(2131362517).setOnClickListener(new TapTapFragment$4$2(this));
                    this.this$0.rootView.findViewById(2131361886).setClickable(true);
                    this.this$0.rootView.findViewById(2131361886).setOnClickListener(new TapTapFragment$4$4(this));
                }
            }
        }
    }
}

/*
 * Step timer for the answering phase: each run checks the next expected step, applies a score from
 * computeScore when the last recorded tap was not within 0.2 s of that step's time, then
 * reschedules itself. It measures the step's time from computeStepTime against the seconds since
 * lastTimeNanos and against lastProgress, the tap time TapTapFragment$18 records.
 */
package o;

final class TapTapFragment$6 implements Runnable {
    private final TapTapFragment this$0;

    TapTapFragment$6(TapTapFragment this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        if (!TapTapFragment.isStopped(this.this$0) && this.this$0.state == NoteBarUtils.GameState.ANSWERING.code) {
            TapTapFragment tapTapFragment = this.this$0;
            // Once stepIndex reaches steps.size() scheduleNext is not called, so the loop ends.
            if (tapTapFragment.stepIndex < tapTapFragment.steps.size()) {
                TapTapFragment tapTapFragment2 = this.this$0;
                float hit_at = TapTapFragment.computeStepTime(tapTapFragment2, tapTapFragment2.steps.get(tapTapFragment2.stepIndex).beat);
                long nanoTime = System.nanoTime();
                TapTapFragment tapTapFragment3 = this.this$0;
                float now = ((float) (nanoTime - tapTapFragment3.lastTimeNanos)) / 1.0E9f;
                // A step is settled only 0.2 s after its time; e.g. hit_at 2.0 is checked once now
                // reaches 2.2, and scored if lastProgress is below 1.8 or above 2.2.
                if (now >= 0.2f + hit_at) {
                    if (Math.abs(tapTapFragment3.lastProgress - hit_at) > 0.2f) {
                        TapTapFragment tapTapFragment4 = this.this$0;
                        tapTapFragment4.applyScore(tapTapFragment4.computeScore());
                    }
                    // stepIndex advances whether or not a score was applied, so each step is
                    // settled once.
                    this.this$0.stepIndex++;
                }
                // Rescheduled on every run while steps remain, including runs where the step's
                // window is still open.
                this.this$0.scheduleNext();
            }
        }
    }
}

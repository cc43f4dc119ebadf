/*
 * Steps up to ten independent envelope channels one tick at a time, each held as a state code plus
 * counters and exposed through one-element double arrays. Callers fetch those arrays by name
 * through the indexed lookup, write the gate and timing values into element 0, and read the level
 * back from the unnamed output array. The setup call fixes the tick scale from the host state and
 * then runs a first tick. Every later tick walks channels 0 to activeCount-1, applying gate drops
 * first and then advancing the stage machine. The reset call zeroes state and parameters and
 * empties the active range, so a channel must be looked up again before it steps.
 */
package o;

/**
 * Envelope generator that runs a delay, attack, hold, decay, sustain and release cycle per channel.
 * Stages: 0 off, 1 delay, 2 attack, 3 hold, 4 decay, 5 sustain, 6 release, 7 shutdown, 8 finished.
 */
public final class YearGridAdapterViewHolder implements integerFunnel {
    /**
     * Field initializers run in order, so this is already 10 when the later arrays are sized from
     * it; the earlier arrays use the literal 10, so every per-channel array holds ten channels.
     */
    private int capacity = 10;
    /**
     * Exclusive upper bound of the channels a tick visits; only the indexed lookup raises it and
     * only the reset drops it back to 0.
     */
    private int activeCount = 0;
    private final int[] states = new int[10];
    /**
     * Per-channel tick count within the current stage: state 1 counts it down to 0, while the
     * other timed stages count it up toward durations.
     */
    private final int[] counters = new int[10];
    /**
     * Level saved when a channel enters shutdown, used as the start of its linear fall to 0.
     */
    private final double[] levels = new double[10];
    /**
     * Length in ticks of the current attack, hold, decay, release or shutdown stage.
     */
    private final int[] durations = new int[10];
    /**
     * Gate per channel: at or above 0.5 starts an idle channel, below -0.5 forces shutdown,
     * anything between requests release. Each value is a one-element array so the lookup can hand
     * out a live reference that the caller writes and the tick reads.
     */
    private final double[][] onValues = new double[10][1];
    /**
     * Set to 1 while a channel sits idle and to 0 once it reaches the finished state.
     */
    private final double[][] activeValues = new double[this.capacity][1];
    private final double[][] outputValues = new double[this.capacity][1];
    private final double[][] delayValues = new double[this.capacity][1];
    private final double[][] attackValues = new double[this.capacity][1];
    private final double[][] holdValues = new double[this.capacity][1];
    private final double[][] decayValues = new double[this.capacity][1];
    private final double[][] sustainValues = new double[this.capacity][1];
    private final double[][] releaseValues = new double[this.capacity][1];
    private final double[][] shutdownValues = new double[this.capacity][1];
    private final double[][] release2Values = new double[this.capacity][1];
    private final double[][] attack2Values = new double[this.capacity][1];
    private final double[][] decay2Values = new double[this.capacity][1];
    /**
     * Reciprocal of the host state's setIconSize; a value v becomes 2^(v/1200)/scale ticks, e.g.
     * setIconSize 1000 and v 1200 give 2 * 1000 = 2000 ticks.
     */
    private double scale = 0.0d;

    @Override // o.integerFunnel
    public final void isValidPerfMetric(setImageState state) {
        // Ticks before this call would divide by the initial scale of 0, so the scale is set first
        // and one tick then runs at once.
        this.scale = 1.0d / state.setIconSize;
        createTranslationAppearAnimator();
    }

    @Override // o.integerFunnel
    public final void createTranslationAppearAnimator() {
        for (int i = 0; i < this.activeCount; i++) {
            int state = this.states[i];
            // Finished channels stay frozen until the reset puts them back to state 0.
            if (state == 8) {
                continue;
            }
            // A dropped gate interrupts delay, attack, hold, decay and sustain.
            if (state > 0 && state < 6) {
                // State 0 and states 6 to 8 skip this check, so a low gate during release does not
                // restart the release ramp.
                double on = this.onValues[i][0];
                if (on < 0.5) {
                    if (on < -0.5) {
                        // Shutdown takes its length from the shutdown value alone, with no
                        // secondary time term.
                        this.durations[i] = (int) (Math.pow(2.0, this.shutdownValues[i][0] / 1200.0) / this.scale);
                        if (this.durations[i] < 0) {
                            this.durations[i] = 0;
                        }
                        // The current level is saved so the shutdown ramp in state 7 falls from
                        // here instead of jumping.
                        this.levels[i] = this.outputValues[i][0];
                        this.counters[i] = 0;
                        this.states[i] = 7;
                    } else {
                        double release = this.releaseValues[i][0];
                        // A release of negative infinity with release2 below 1e-06 means no
                        // release time, so the channel finishes in this tick with output and
                        // active cleared.
                        if (this.release2Values[i][0] < 1e-06 && release < 0.0 && Double.isInfinite(release)) {
                            this.outputValues[i][0] = 0.0;
                            this.activeValues[i][0] = 0.0;
                            this.states[i] = 8;
                            continue;
                        }
                        this.durations[i] = (int) (Math.pow(2.0, release / 1200.0) / this.scale);
                        // The secondary term adds release2 * setIconSize / 1000 ticks, e.g.
                        // release2 50 with setIconSize 1000 adds 50 ticks.
                        this.durations[i] += (int) (this.release2Values[i][0] / (this.scale * 1000.0));
                        if (this.durations[i] < 0) {
                            this.durations[i] = 0;
                        }
                        this.counters[i] = 0;
                        // Start the release ramp at the current output level.
                        this.counters[i] = (int) (this.durations[i] * (1.0 - this.outputValues[i][0]));
                        // Example: duration 1000 and output 0.25 give a counter of 750, so the
                        // next release tick yields 1 - 751/1000 = 0.249 and the ramp continues
                        // downward without a jump.
                        this.states[i] = 6;
                    }
                }
            }
            // The state is read again because the gate check may have just moved it to 6 or 7,
            // which then advances within the same tick.
            switch (this.states[i]) {
                case 0:
                    // An idle channel reports itself active even while its gate stays closed.
                    this.activeValues[i][0] = 1.0;
                    if (this.onValues[i][0] < 0.5) {
                        break;
                    }
                    this.states[i] = 1;
                    // The delay length goes into counters, not durations, and has no secondary
                    // term; a delay of 0 still gives setIconSize ticks, and only negative infinity
                    // gives 0.
                    this.counters[i] = (int) (Math.pow(2.0, this.delayValues[i][0] / 1200.0) / this.scale);
                    if (this.counters[i] < 0) {
                        this.counters[i] = 0;
                    }
                    // fall through
                case 1:
                    // The attack is set up only once the countdown hits 0, so a delay of N ticks
                    // spends N+1 ticks here, including the tick that sets up the attack.
                    if (this.counters[i] == 0) {
                        double attack = this.attackValues[i][0];
                        double attack2 = this.attack2Values[i][0];
                        // Attack is skipped only when attack is negative infinity and attack2 is
                        // below 1e-06.
                        if (attack2 < 1e-06 && attack < 0.0 && Double.isInfinite(attack)) {
                            // No attack time: jump straight to full level and hold.
                            this.outputValues[i][0] = 1.0;
                            this.states[i] = 3;
                            // A negative hold length ends hold on its first tick, since the count
                            // 1 already exceeds it.
                            this.durations[i] = (int) (Math.pow(2.0, this.holdValues[i][0] / 1200.0) / this.scale);
                            this.counters[i] = 0;
                        } else {
                            this.states[i] = 2;
                            this.durations[i] = (int) (Math.pow(2.0, attack / 1200.0) / this.scale);
                            this.durations[i] += (int) (attack2 / (this.scale * 1000.0));
                            if (this.durations[i] < 0) {
                                this.durations[i] = 0;
                            }
                            this.counters[i] = 0;
                        }
                    } else {
                        this.counters[i]--;
                    }
                    break;
                case 2: {
                    // The pre-increment makes count at least 1, so the logarithm never sees 0, and
                    // this branch is reached only while duration exceeds count.
                    int count = ++this.counters[i];
                    int duration = this.durations[i];
                    if (count >= duration) {
                        this.outputValues[i][0] = 1.0;
                        this.states[i] = 3;
                        this.durations[i] = (int) (Math.pow(2.0, this.holdValues[i][0] / 1200.0) / this.scale);
                        this.counters[i] = 0;
                        break;
                    }
                    // Logarithmic attack curve, clamped to [0, 1].
                    double level = 0.4166666666666667 / Math.log(10.0) * Math.log((double) count / duration) + 1.0;
                    if (level < 0.0) {
                        level = 0.0;
                    } else if (level > 1.0) {
                        level = 1.0;
                    }
                    this.outputValues[i][0] = level;
                    break;
                }
                case 3: {
                    int count = ++this.counters[i];
                    if (count >= this.durations[i]) {
                        this.states[i] = 4;
                        // Hold ends in decay, whose length adds the same secondary term as attack
                        // and release, here from decay2.
                        this.durations[i] = (int) (Math.pow(2.0, this.decayValues[i][0] / 1200.0) / this.scale);
                        this.durations[i] += (int) (this.decay2Values[i][0] / (this.scale * 1000.0));
                        if (this.durations[i] < 0) {
                            this.durations[i] = 0;
                        }
                        this.counters[i] = 0;
                    }
                    break;
                }
                case 4: {
                    int count = ++this.counters[i];
                    // Sustain values are scaled by 0.001, so 500 means level 0.5 and 1000 means
                    // full level.
                    double sustain = this.sustainValues[i][0] * 0.001;
                    int duration = this.durations[i];
                    if (count >= duration) {
                        this.outputValues[i][0] = sustain;
                        // State 5 has no case in the switch, so the level stays at sustain until
                        // the gate check at the top moves the channel on.
                        this.states[i] = 5;
                        // A sustain below 0.001 counts as silence and finishes the channel instead
                        // of holding it in state 5.
                        if (sustain < 0.001) {
                            this.outputValues[i][0] = 0.0;
                            this.activeValues[i][0] = 0.0;
                            this.states[i] = 8;
                        }
                        break;
                    }
                    double progress = (double) count / duration;
                    // Linear blend from 1 to sustain: with sustain 0.5 and progress 0.5 the level
                    // is 1 - 0.5 + 0.25 = 0.75.
                    this.outputValues[i][0] = 1.0 - progress + sustain * progress;
                    break;
                }
                case 6: {
                    int count = ++this.counters[i];
                    int duration = this.durations[i];
                    if (count >= duration) {
                        this.outputValues[i][0] = 0.0;
                        this.activeValues[i][0] = 0.0;
                        this.states[i] = 8;
                        break;
                    }
                    // Release falls linearly from 1, and the counter offset set on entry decides
                    // where on that line it begins.
                    this.outputValues[i][0] = 1.0 - (double) count / duration;
                    // A gate below -0.5 during release still switches to shutdown, starting that
                    // ramp from the level just computed.
                    if (this.onValues[i][0] < -0.5) {
                        this.durations[i] = (int) (Math.pow(2.0, this.shutdownValues[i][0] / 1200.0) / this.scale);
                        if (this.durations[i] < 0) {
                            this.durations[i] = 0;
                        }
                        this.levels[i] = this.outputValues[i][0];
                        this.counters[i] = 0;
                        this.states[i] = 7;
                    }
                    if (this.onValues[i][0] > 0.5) {
                        // Gate reopened: resume the decay from the current level.
                        double sustain = this.sustainValues[i][0] * 0.001;
                        // Decay resumes only above sustain; at or below it the channel keeps
                        // releasing even though the gate is open again.
                        if (this.outputValues[i][0] > sustain) {
                            this.states[i] = 4;
                            this.durations[i] = (int) (Math.pow(2.0, this.decayValues[i][0] / 1200.0) / this.scale);
                            this.durations[i] += (int) (this.decay2Values[i][0] / (this.scale * 1000.0));
                            if (this.durations[i] < 0) {
                                this.durations[i] = 0;
                            }
                            // This inverts the decay formula so the level stays continuous: level
                            // 0.8 with sustain 0.5 gives (0.8-1)/(0.5-1) = 0.4, and the decay line
                            // at 0.4 is 1 - 0.4 + 0.2 = 0.8.
                            double progress = (this.outputValues[i][0] - 1.0) / (sustain - 1.0);
                            this.counters[i] = (int) (this.durations[i] * progress);
                        }
                    }
                    break;
                }
                case 7: {
                    int count = ++this.counters[i];
                    int duration = this.durations[i];
                    if (count >= duration) {
                        this.outputValues[i][0] = 0.0;
                        this.activeValues[i][0] = 0.0;
                        this.states[i] = 8;
                        break;
                    }
                    // Shutdown scales the saved level down linearly, e.g. a saved level of 0.6 at
                    // half the duration gives 0.3.
                    this.outputValues[i][0] = (1.0 - (double) count / duration) * this.levels[i];
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override // o.integerFunnel
    public final double[] createTranslationAppearAnimator(int i, String str) {
        // Any lookup, even one that returns null, widens the active range to include channel i, so
        // fetching a channel's arrays is what makes the tick loop process it; i must be below 10,
        // since each per-channel array holds ten entries.
        int i2 = i + 1;
        if (i2 >= this.activeCount) {
            this.activeCount = i2;
        }
        if (str == null) {
            // A null name selects the output level, which the tick writes and the caller reads.
            return this.outputValues[i];
        }
        // The returned array is the live field, so a write to element 0 takes effect at the next
        // tick.
        if (str.equals("on")) {
            return this.onValues[i];
        }
        if (str.equals("active")) {
            return this.activeValues[i];
        }
        if (str.equals("delay")) {
            return this.delayValues[i];
        }
        if (str.equals("attack")) {
            return this.attackValues[i];
        }
        if (str.equals("hold")) {
            return this.holdValues[i];
        }
        if (str.equals("decay")) {
            return this.decayValues[i];
        }
        if (str.equals("sustain")) {
            return this.sustainValues[i];
        }
        if (str.equals("release")) {
            return this.releaseValues[i];
        }
        if (str.equals("shutdown")) {
            return this.shutdownValues[i];
        }
        if (str.equals("attack2")) {
            return this.attack2Values[i];
        }
        if (str.equals("decay2")) {
            return this.decay2Values[i];
        }
        if (str.equals("release2")) {
            return this.release2Values[i];
        }
        // Unknown names return null, though the active range has already been widened.
        return null;
    }

    @Override // o.integerFunnel
    public final void isValidPerfMetric() {
        // Only channels below activeCount are cleared, and counters, durations, levels and the
        // active flag keep their values; state 0 sets the active flag on the next tick, and each
        // later stage recomputes its own counter and length.
        for (int i = 0; i < this.activeCount; i++) {
            this.states[i] = 0;
            this.onValues[i][0] = 0.0d;
            this.outputValues[i][0] = 0.0d;
            this.delayValues[i][0] = 0.0d;
            this.attackValues[i][0] = 0.0d;
            this.holdValues[i][0] = 0.0d;
            this.decayValues[i][0] = 0.0d;
            this.sustainValues[i][0] = 0.0d;
            this.releaseValues[i][0] = 0.0d;
            this.shutdownValues[i][0] = 0.0d;
            this.attack2Values[i][0] = 0.0d;
            this.decay2Values[i][0] = 0.0d;
            this.release2Values[i][0] = 0.0d;
        }
        // With activeCount at 0, no channel steps until it is looked up again.
        this.activeCount = 0;
    }
}

/*
 * Chooses the time source between a standalone state and a delegate and keeps the two in step. The
 * unionOf state holds a running flag, a base position and a base reading from its inner clock, and
 * the start, stop and rebase methods rewrite these fields.
 * createTranslationAppearAnimator(boolean) decides from the renderer's flags whether the delegate
 * leads. It then copies the delegate's position and playback parameters into the state and reports
 * parameter changes to the listener. setIconSize and createTranslationAppearAnimator() read from
 * whichever source isLocal selects.
 */
package o;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.Renderer;

final class TimestampTracker implements handleTimestamp {
    Renderer renderer;
    handleTimestamp delegate;
    private final TimestampTracker.PlaybackParametersListener listener;
    final unionOf state;
    /**
     * True while readings come from state; it starts true and returns to true whenever the
     * renderer conditions fail.
     */
    boolean isLocal;
    /**
     * Set by isValidPerfMetric() and cleared by jitterDelayMs(); while set, a source switch starts
     * the state if it is not running.
     */
    private boolean skipDelay;

    public interface PlaybackParametersListener {
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }

    public TimestampTracker(TimestampTracker.PlaybackParametersListener playbackParametersListener, getWriteResults getwriteresults) {
        this.listener = playbackParametersListener;
        this.state = new unionOf(getwriteresults);
        this.isLocal = true;
    }

    /**
     * Starts the state by taking a fresh base reading and setting the running flag; calling it
     * while already running leaves the base untouched.
     */
    public final void isValidPerfMetric() {
        this.skipDelay = true;
        unionOf unionof = this.state;
        if (!unionof.jitterDelayMs) {
            unionof.isValidPerfMetric = unionof.setIconSize.createTranslationAppearAnimator();
            unionof.jitterDelayMs = true;
        }
    }

    /**
     * Stops the state, first saving its current position as the base and refreshing the base
     * reading; an already stopped state is left alone.
     */
    public final void jitterDelayMs() {
        this.skipDelay = false;
        unionOf unionof = this.state;
        if (unionof.jitterDelayMs) {
            unionof.performOnCurrentTab = unionof.setIconSize();
            if (unionof.jitterDelayMs) {
                unionof.isValidPerfMetric = unionof.setIconSize.createTranslationAppearAnimator();
            }
            unionof.jitterDelayMs = false;
        }
    }

    /**
     * Rebases the state to position j; the base reading is refreshed only while running.
     */
    public final void performOnCurrentTab(long j) {
        unionOf unionof = this.state;
        unionof.performOnCurrentTab = j;
        if (unionof.jitterDelayMs) {
            unionof.isValidPerfMetric = unionof.setIconSize.createTranslationAppearAnimator();
        }
    }

    public final long createTranslationAppearAnimator(boolean z) {
        // The delegate is eligible only with a renderer whose calculateCloseIconBounds() is false
        // and, when z is true, whose setViewTopMarginAndGravity() is 2 and
        // r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E() is true; when z is false, that method or a false
        // lookAheadTest() suffices.
        if (this.renderer != null && !this.renderer.calculateCloseIconBounds() && (!z || this.renderer.setViewTopMarginAndGravity() == 2) && (this.renderer.r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E() || !z && !this.renderer.lookAheadTest())) {
            handleTimestamp target = this.delegate;
            long setIconSize = target.setIconSize();
            if (this.isLocal) {
                // The switch waits for the delegate to catch up. If the delegate reads 1000 while
                // the state reads 1200, the state is stopped and its reading returned. Once the
                // delegate reads at least the state's value, say 1250, isLocal turns false, the
                // state is rebased to 1250 and the delegate's reading is returned.
                if (setIconSize < this.state.setIconSize()) {
                    unionOf unionof = this.state;
                    if (unionof.jitterDelayMs) {
                        unionof.performOnCurrentTab = unionof.setIconSize();
                        if (unionof.jitterDelayMs) {
                            unionof.isValidPerfMetric = unionof.setIconSize.createTranslationAppearAnimator();
                        }
                        unionof.jitterDelayMs = false;
                    }
                    return setIconSize();
                }
                this.isLocal = false;
                if (this.skipDelay) {
                    unionOf unionof2 = this.state;
                    if (!unionof2.jitterDelayMs) {
                        unionof2.isValidPerfMetric = unionof2.setIconSize.createTranslationAppearAnimator();
                        unionof2.jitterDelayMs = true;
                    }
                }
            }
            unionOf unionof3 = this.state;
            unionof3.performOnCurrentTab = setIconSize;
            if (unionof3.jitterDelayMs) {
                unionof3.isValidPerfMetric = unionof3.setIconSize.createTranslationAppearAnimator();
            }
            PlaybackParameters createTranslationAppearAnimator = target.performOnCurrentTab();
            // Changed delegate parameters are copied into the state, after rebasing it if running,
            // and reported to the listener; equal parameters trigger nothing.
            if (!createTranslationAppearAnimator.equals(this.state.createTranslationAppearAnimator)) {
                unionOf unionof4 = this.state;
                if (unionof4.jitterDelayMs) {
                    unionof4.performOnCurrentTab = unionof4.setIconSize();
                    if (unionof4.jitterDelayMs) {
                        unionof4.isValidPerfMetric = unionof4.setIconSize.createTranslationAppearAnimator();
                    }
                }
                unionof4.createTranslationAppearAnimator = createTranslationAppearAnimator;
                this.listener.onPlaybackParametersChanged(createTranslationAppearAnimator);
            }
        } else {
            this.isLocal = true;
            if (this.skipDelay) {
                unionOf unionof5 = this.state;
                if (!unionof5.jitterDelayMs) {
                    unionof5.isValidPerfMetric = unionof5.setIconSize.createTranslationAppearAnimator();
                    unionof5.jitterDelayMs = true;
                }
            }
        }
        return setIconSize();
    }

    @Override
    public final long setIconSize() {
        if (this.isLocal) {
            return this.state.setIconSize();
        }
        handleTimestamp target = this.delegate;
        return target.setIconSize();
    }

    @Override
    public final boolean createTranslationAppearAnimator() {
        if (this.isLocal) {
            return this.state.createTranslationAppearAnimator();
        }
        handleTimestamp target = this.delegate;
        return target.createTranslationAppearAnimator();
    }

    @Override
    public final void isValidPerfMetric(PlaybackParameters parameters) {
        // The delegate may adjust the requested parameters, so its actual ones are read back
        // before being stored in the state.
        handleTimestamp target = this.delegate;
        if (target != null) {
            target.isValidPerfMetric(parameters);
            parameters = this.delegate.performOnCurrentTab();
        }
        unionOf state = this.state;
        if (state.jitterDelayMs) {
            state.performOnCurrentTab = state.setIconSize();
            if (state.jitterDelayMs) {
                state.isValidPerfMetric = state.setIconSize.createTranslationAppearAnimator();
            }
        }
        state.createTranslationAppearAnimator = parameters;
    }

    @Override
    public final PlaybackParameters performOnCurrentTab() {
        handleTimestamp target = this.delegate;
        if (target != null) {
            return target.performOnCurrentTab();
        }
        return this.state.createTranslationAppearAnimator;
    }
}

/*
 * Collects animators, applies a shared duration, interpolator and completion callback to them, and
 * starts them all at once. The setters and with() are ignored once the set has started, and
 * start() does nothing while it is already started. The inner listener counts end events. When it
 * has seen one end per collected animator, it reports onEnd to the callback and clears the started
 * flag, so the set can be configured and started again.
 */
package o;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class AnimatorSetBuilder {
    private final ArrayList<Animator> animators = new ArrayList<>();
    Callback callback;
    private Interpolator interpolator;
    /**
     * Reports the callback's onStart once per run, however many animators start, and its onEnd
     * only after the last of them ends.
     */
    private final Listener listener = new Listener() {
        private boolean callbackStarted = false;
        private int endedCount = 0;

        @Override
        public void onStart(View view) {
            if (!this.callbackStarted) {
                this.callbackStarted = true;
                if (AnimatorSetBuilder.this.callback != null) {
                    AnimatorSetBuilder.this.callback.onStart(null);
                }
            }
        }

        void reset() {
            this.endedCount = 0;
            this.callbackStarted = false;
            AnimatorSetBuilder.this.reset();
        }

        @Override
        public void onEnd(View view) {
            int i = this.endedCount + 1;
            this.endedCount = i;
            // Example: with three animators, the third onEnd raises the count to 3, matching the
            // list size, so the callback's onEnd fires and the counters return to zero.
            if (i == AnimatorSetBuilder.this.animators.size()) {
                if (AnimatorSetBuilder.this.callback != null) {
                    AnimatorSetBuilder.this.callback.onEnd(null);
                }
                reset();
            }
        }
    };
    /**
     * A negative value means unset, and start() then keeps each animator's own duration.
     */
    private long duration = -1;
    private boolean started;

    public AnimatorSetBuilder with(Animator animator) {
        if (!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    public AnimatorSetBuilder chain(Animator animator, Animator animator2) {
        this.animators.add(animator);
        // The delay is read from the first animator's duration at this call, so a builder duration
        // applied later in start() does not change it.
        animator2.setStartDelay(animator.getDuration());
        this.animators.add(animator2);
        return this;
    }

    public void start() {
        if (!this.started) {
            Iterator<Animator> it = this.animators.iterator();
            while (it.hasNext()) {
                Animator next = it.next();
                long duration = this.duration;
                if (duration >= 0) {
                    next.setDuration(duration);
                }
                Interpolator interpolator = this.interpolator;
                if (interpolator != null) {
                    next.setInterpolator(interpolator);
                }
                // The listener is attached only if a callback was set before start(); without one,
                // only cancel() clears the started flag.
                if (this.callback != null) {
                    next.addListener(this.listener);
                }
                next.start();
            }
            this.started = true;
        }
    }

    void reset() {
        this.started = false;
    }

    public void cancel() {
        if (this.started) {
            Iterator<Animator> it = this.animators.iterator();
            while (it.hasNext()) {
                it.next().cancel();
            }
            this.started = false;
        }
    }

    public AnimatorSetBuilder setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorSetBuilder setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorSetBuilder setListener(Callback callback) {
        if (!this.started) {
            this.callback = callback;
        }
        return this;
    }
}

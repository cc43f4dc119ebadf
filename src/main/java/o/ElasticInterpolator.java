/*
 * Maps animation progress to a decaying sine that overshoots 1 and settles there, with a
 * configurable period that defaults to 0.5.
 */
package o;

import android.view.animation.Interpolator;

final class ElasticInterpolator implements Interpolator {
    private final float period;

    public ElasticInterpolator() {
        this.period = 0.5f;
    }

    public ElasticInterpolator(float f) {
        this.period = f;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        double pow = Math.pow(2.0d, (-10.0f) * f);
        float f2 = this.period;
        // With period 0.5, f=0 gives 1·sin(-π/2)+1 = 0, and f=1 gives 2^-10·sin(3.5π)+1 ≈ 0.999.
        return (float) ((pow * Math.sin((f - (f2 / 4.0f)) * 3.141592653589793d * 2.0d / f2)) + 1.0d);
    }
}

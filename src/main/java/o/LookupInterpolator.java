/*
 * Maps inputs from 0 to 1 onto a piecewise-linear curve through evenly spaced samples, clamping
 * inputs outside that range to 0 or 1.
 */
package o;

import android.view.animation.Interpolator;

/**
 * Interpolator that linearly interpolates between evenly spaced sample values.
 */
public abstract class LookupInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // The distance in input units between samples; for example, 5 values give a step of 0.25.
        this.step = 1.0F / (float)(values.length - 1);
    }

    public float getInterpolation(float input) {
        if (input >= 1.0F) {
            return 1.0F;
        } else if (input <= 0.0F) {
            return 0.0F;
        } else {
            // The segment index is capped at length minus 2 so that position + 1 stays in range;
            // for example, with 5 values an input of 0.6 gives index 2, which starts at 0.5, so
            // the result is values[2] + 0.4 * (values[3] - values[2]).
            int position = Math.min((int)((float)(this.values.length - 1) * input), this.values.length - 2);
            float quantized = (float)position * this.step;
            float difference = input - quantized;
            return this.values[position] + difference / this.step * (this.values[position + 1] - this.values[position]);
        }
    }
}

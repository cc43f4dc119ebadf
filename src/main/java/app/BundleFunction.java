/*
 * A Guava Function that passes a Bundle, together with a fixed int index, to CommandButton.PZ_ and
 * returns the result.
 */
package app;

import android.os.Bundle;

import androidx.media3.session.CommandButton;

import com.google.common.base.Function;

public final class BundleFunction implements Function {
    public final int index;

    public final Object apply(Object obj) {
        // The input must be a Bundle, or the cast throws ClassCastException.
        return CommandButton.PZ_((Bundle) obj, this.index);
    }

    public BundleFunction(int i) {
        this.index = i;
    }
}

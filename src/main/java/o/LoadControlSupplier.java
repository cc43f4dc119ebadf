/*
 * Guava Supplier whose get always returns the LoadControl instance given to the constructor.
 */
package o;

import androidx.media3.exoplayer.LoadControl;

import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {
    public final LoadControl loadControl;

    public LoadControlSupplier(LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        return this.loadControl;
    }
}

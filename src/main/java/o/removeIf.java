/*
 * Defers a call to the static GradientType.performOnCurrentTab, using the three values captured at
 * construction, until something invokes run().
 */
package o;

public final class removeIf implements Runnable {
    public final boolean flag;
    public final GradientType gradientType;
    public final eglCreatePixmapSurface surface;

    public removeIf(GradientType gradientType, eglCreatePixmapSurface surface, boolean flag) {
        this.gradientType = gradientType;
        this.surface = surface;
        // kept as the caller passed it
        this.flag = flag;
    }

    @Override
    public final void run() {
        GradientType.performOnCurrentTab(this.gradientType, this.surface, this.flag);
    }
}

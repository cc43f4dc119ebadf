/*
 * Adapts a MeasuredLayout to LayoutMetrics by forwarding each getter, getSizeAt with its index,
 * straight to the wrapped layout. It holds no state beyond that reference and caches nothing, so
 * every result reflects the layout's values at the moment of the call.
 */
package o;

public final class TextInputLayoutDelegate implements LayoutMetrics {
    private final MeasuredLayout layout;

    public TextInputLayoutDelegate(MeasuredLayout layout) {
        this.layout = layout;
    }

    @Override
    public final int getSize() {
        return this.layout.getSize();
    }

    @Override
    public final int getSizeAt(int i) {
        return this.layout.getSizeAt(i);
    }

    @Override
    public final int getStart() {
        return this.layout.getStart();
    }

    @Override
    public final int getEnd() {
        return this.layout.getEnd();
    }

    @Override
    public final int getMinimum() {
        return this.layout.getMinimum();
    }

    @Override
    public final int getMaximum() {
        return this.layout.getMaximum();
    }
}

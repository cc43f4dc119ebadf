/*
 * A Consumer that applies an icon size, fixed at construction, to each IconSizeTarget it accepts.
 */
package o;

public final class IconSizeSetter implements Consumer {
    public final int iconSize;

    public IconSizeSetter(int newIconSize) {
        iconSize = newIconSize;
    }

    @Override // o.Consumer
    public final void accept(Object iconSizeTarget) {
        int paramOptimalIconSize = iconSize;
        ((IconSizeTarget) iconSizeTarget).setIconSize(paramOptimalIconSize);
    }
}

/*
 * Static factory that null-checks the host, listener and config, then the host's FadeView, and
 * builds a DefaultScrollBarFade from that view and the config; the listener is checked but not
 * passed on.
 */
package o;

public final class ScrollBarFadeFactory {
    static {
        new ScrollBarFadeFactory();
    }

    private ScrollBarFadeFactory() {
    }

    public static final ScrollBarFade create(FadeHost fadeHost, FadeListener fadeListener, FadeConfig fadeConfig) {
        NullChecks.checkParameter(fadeHost, "");
        NullChecks.checkParameter(fadeListener, "");
        NullChecks.checkParameter(fadeConfig, "");
        FadeView fadeView = fadeHost.getFadeView();
        NullChecks.checkValue(fadeView, "");
        return new DefaultScrollBarFade(fadeView, fadeConfig);
    }
}

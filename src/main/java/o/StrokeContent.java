/*
 * Wraps one clearFound built with fixed arguments including the MIME type image/bmp, and forwards
 * three interface calls to it unchanged; the no-argument method does nothing, and setIconSize
 * edits the delegate's fields directly.
 */
package o;

import java.io.IOException;

public final class StrokeContent implements UnknownDocumentOrBuilder {
    @Override
    public final void performOnCurrentTab() {
    }

    private final clearFound performOnCurrentTab = new clearFound(16973, 2, "image/bmp");

    @Override
    public final boolean isValidPerfMetric(setEGLContextFactory factory) throws IOException {
        return this.performOnCurrentTab.isValidPerfMetric(factory);
    }

    @Override
    public final void jitterDelayMs(HeaderCompanion companion) {
        this.performOnCurrentTab.jitterDelayMs(companion);
    }

    @Override
    public final int performOnCurrentTab(setEGLContextFactory factory,
            removeOnlyNavigableSet set) throws IOException {
        return this.performOnCurrentTab.performOnCurrentTab(factory, set);
    }

    @Override
    public final void setIconSize(long position, long timeUs) {
        clearFound delegate = this.performOnCurrentTab;
        // A zero position always resets the delegate; any other position resets it only when its
        // isValidPerfMetric already equals 1, otherwise nothing changes.
        if (position != 0) {
            if (delegate.isValidPerfMetric != 1) {
                return;
            }
        }
        delegate.isValidPerfMetric = 1;
        delegate.jitterDelayMs = 0;
    }
}

/*
 * Forwards both the invoke call and the throwable callback to the same method on the held
 * callback; invoke returns Unit, and the argument and throwable are ignored.
 */
package o;

import kotlin.Unit;

public final class MediaSessionImpl extends ContextRule {
    private final ConstantsFirelogAnalytics callback;
    
    public MediaSessionImpl(ConstantsFirelogAnalytics callback) {
        this.callback = callback;
    }
    
    @Override
    public final Object invoke(final Object cause) {
        this.callback.createTranslationAppearAnimator();
        return Unit.INSTANCE;
    }
    
    @Override
    public final void performOnCurrentTab(final Throwable t) {
        this.callback.createTranslationAppearAnimator();
    }
}

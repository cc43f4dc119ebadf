/*
 * Builds a setDividerInsetStartResource from the fields of a normalizeSlashes request and pairs it
 * with a ConnectionSpec obtained from the delegate.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MaybeDocumentBuilder implements TitleBarReactButtonView
{
    private isAnimatingShow delegate;
    
    public MaybeDocumentBuilder(final isAnimatingShow delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final SymbolInfo setIconSize(final normalizeSlashes normalizeSlashes) {
        final ConnectionSpec performOnCurrentTab = this.delegate.isValidPerfMetric(normalizeSlashes);
        // Each call creates a new single-thread executor and hands it to the result, so every
        // built object gets its own executor.
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        final setChipIconEnabled unusedSetting = normalizeSlashes.skipDelay;
        return new setDividerInsetStartResource(performOnCurrentTab, normalizeSlashes.setCurrentDocument, new setDividerInsetStartResource.isValidPerfMetric(normalizeSlashes.hasRegistrySuffix, normalizeSlashes.OverwritingInputMerger, normalizeSlashes.options), normalizeSlashes.jitterDelayMs, normalizeSlashes.createTranslationAppearAnimator, singleThreadExecutor, normalizeSlashes.setMaxEms);
    }
}

/*
 * Looks up two values through the delegate for the same controller and target, once with each
 * stored offset, and passes both, along with the list, to the target's jitterDelayMs.
 */
package o;

import androidx.media3.session.MediaSession;

import java.util.List;

public final class removeFirstOccurrence implements DatastoreTestTraceValidationRuleOrBuilder.setIconSize {
    public final DatastoreTestTraceValidationRuleOrBuilder delegate;
    public final int firstOffset;
    public final int secondOffset;

    public removeFirstOccurrence(DatastoreTestTraceValidationRuleOrBuilder delegate, int firstOffset, int secondOffset) {
        this.delegate = delegate;
        this.firstOffset = firstOffset;
        this.secondOffset = secondOffset;
    }

    @Override // o.DatastoreTestTraceValidationRuleOrBuilder.setIconSize
    public final void createTranslationAppearAnimator(partialIsValidUtf8 target, MediaSession.ControllerInfo controllerInfo, List list) {
        // The first-offset lookup runs before the second-offset lookup, because Java evaluates
        // arguments from left to right.
        target.jitterDelayMs(this.delegate.setIconSize(controllerInfo, target, this.firstOffset), this.delegate.setIconSize(controllerInfo, target, this.secondOffset), list);
    }
}

/*
 * Items task that asks the resolver for a result using the controller, the target and the stored
 * delay, then applies that result with the list to the same target.
 */
package o;

import androidx.media3.session.MediaSession;

import java.util.List;

public final class SpacingBelowAttribution implements DatastoreTestTraceValidationRuleOrBuilder.ItemsTask {
    public final int delayMs;
    public final DatastoreTestTraceValidationRuleOrBuilder resolver;

    public SpacingBelowAttribution(DatastoreTestTraceValidationRuleOrBuilder resolver, int delayMs) {
        this.resolver = resolver;
        this.delayMs = delayMs;
    }

    @Override
    public final void run(PlayerTarget target, MediaSession.ControllerInfo controllerInfo,
                                                List list) {
        // resolve runs first, with the target as an argument, and the same target then receives
        // its result.
        target.apply(resolver.resolve(controllerInfo, target, delayMs), list);
    }
}

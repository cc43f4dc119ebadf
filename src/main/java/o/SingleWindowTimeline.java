/*
 * Timeline wrapper that accepts only a timeline reporting 1 from both jitterDelayMs() and
 * performOnCurrentTab(), throwing IllegalStateException otherwise, and refills each period it
 * returns using the stored PlaybackState.
 */
package o;

import androidx.media3.common.Timeline;

public final class SingleWindowTimeline extends ObjectEncoderContext {
    private final PlaybackState fallback;

    public SingleWindowTimeline(Timeline timeline, PlaybackState playbackState) {
        super(timeline);
        if (timeline.jitterDelayMs() != 1) {
            throw new IllegalStateException();
        } else if (timeline.performOnCurrentTab() == 1) {
            this.fallback = playbackState;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public final Timeline.setIconSize setIconSize(int index, Timeline.setIconSize period, boolean includeIds) {
        timeline.setIconSize(index, period, includeIds);
        // -9223372036854775807L is Long.MIN_VALUE + 1, the media3 C.TIME_UNSET value.
        long durationUs = period.setCurrentDocument;
        // Fall back to the stored duration when the period's duration is unset
        if (durationUs == -9223372036854775807L) {
            durationUs = this.fallback.setViewTopMarginAndGravity;
        }
        // Refills the same period object with its own field values, the resolved duration and the
        // fallback state, then returns that object.
        period.jitterDelayMs(period.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4, period.lookAheadTest, period.OptionalProviderExternalSyntheticLambda1, durationUs, period.OverwritingInputMerger, this.fallback, period.setMaxEms);
        return period;
    }
}

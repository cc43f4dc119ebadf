/*
 * Turns a timeline of boundary times into timed segments written to the sink, beginning at an
 * optional start time and, if asked, wrapping round to the earlier boundaries afterwards. A full
 * segment runs from one boundary to the next and carries the items the timeline reports at its
 * start. Segments with no items, or with a length that is not positive, are skipped. A segment
 * that straddles the start time is split: its tail goes out first, and its head goes out last when
 * earlier segments are included.
 */
package app;

import java.util.List;

public final class SegmentCollector {
    public static void collect(EventTimeline timeline, SegmentParser.Options positionMs, Sink<TimedSegment> output) {
        long positionUs = positionMs.startTime;
        // -9223372036854775807L marks an unset start time
        int startPeriodIndex = positionUs == -9223372036854775807L ? 0 : timeline.nextIndex(positionUs);
        // If no index comes back (-1), nothing full follows the start, so the forward loop runs
        // zero times.
        if (startPeriodIndex == -1) {
            startPeriodIndex = timeline.count();
        }
        // A start time exactly on a boundary begins at that boundary's own segment.
        if (startPeriodIndex > 0 && timeline.timeAt(startPeriodIndex - 1) == positionUs) {
            --startPeriodIndex;
        }
        boolean includeStartPeriodInPlaybackState = false;
        if (positionMs.startTime != -9223372036854775807L && startPeriodIndex < timeline.count()) {
            List<NullNumber> trackGroups = timeline.itemsAt(positionMs.startTime);
            long periodDurationUs = timeline.timeAt(startPeriodIndex);
            // Example: with startPeriodIndex 2 and timeAt(2) 20, a start of 15 emits (15, length
            // 5).
            if (!trackGroups.isEmpty() && (positionMs.startTime < periodDurationUs)) {
                includeStartPeriodInPlaybackState = true;
                output.accept(new TimedSegment(trackGroups, positionMs.startTime, periodDurationUs - positionMs.startTime));
            }
        }

        int lastIndex = timeline.count();
        for (int i = startPeriodIndex; i < lastIndex; ++i) {
            addSegment(timeline, i, output);
        }

        if (positionMs.includeEarlier) {
            // the segment split at the start time is finished after the earlier ones
            if (includeStartPeriodInPlaybackState) {
                // Steps back to the boundary before the start, so the earlier loop stops short of
                // the split segment.
                --startPeriodIndex;
            }

            for (int i = 0; i < startPeriodIndex; ++i) {
                addSegment(timeline, i, output);
            }
            if (includeStartPeriodInPlaybackState) {
                List<NullNumber> trackGroups = timeline.itemsAt(positionMs.startTime);
                long playbackStartAt = timeline.timeAt(startPeriodIndex);
                // Continuing the example with timeAt(1) 10, the head is (10, length 5).
                long startInPeriodUs = positionMs.startTime - timeline.timeAt(startPeriodIndex);
                output.accept(new TimedSegment(trackGroups, playbackStartAt, startInPeriodUs));
            }
        }

    }

    private static void addSegment(EventTimeline timeline, int periodIndex, Sink<TimedSegment> segments) {
        long periodStartUs = timeline.timeAt(periodIndex);
        List<NullNumber> trackGroups = timeline.itemsAt(periodStartUs);
        if (!trackGroups.isEmpty()) {

            // A non-empty last boundary has no following boundary to measure a length against.
            if (periodIndex == timeline.count() - 1) {
                throw new IllegalStateException();
            } else {
                long durationUs = timeline.timeAt(periodIndex + 1) - timeline.timeAt(periodIndex);
                if (durationUs > 0L) {
                    segments.accept(new TimedSegment(trackGroups, periodStartUs, durationUs));
                }

            }
        }
    }
}

/*
 * Implements a media3 Player's convenience operations on top of a few abstract primitives.
 * Single-item calls are wrapped into an ImmutableList or a one-element index pair and forwarded to
 * the list and range overloads. Seek and navigation logic ends in the abstract three-argument
 * performOnCurrentTab(index, positionMs, sameIndex). Queries about the current entry read the
 * Timeline from r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E() and return a fallback when its
 * performOnCurrentTab() is 0. Otherwise they fill the shared isValidPerfMetric holder for the
 * index from getSupportButtonTintMode() and read one of its fields. Neighbouring indices come from
 * flip() and previousIndex(), which give -1 when there is none.
 */
package o;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class setChipDelegate implements Player {
    /**
     * Scratch holder shared by the current-entry queries: each passes it to
     * timeline.performOnCurrentTab(index, holder, 0L) and reads a field straight after, so a value
     * read from it belongs to the most recent such call.
     */
    public final Timeline.isValidPerfMetric isValidPerfMetric = new Timeline.isValidPerfMetric();

    @Override
    public final void setIconSize(MediaItem mediaItem, long positionMs) {
        // Turns one item into a one-element list that starts at index 0 and at positionMs.
        performOnCurrentTab(ImmutableList.of(mediaItem), 0, positionMs);
    }

    @Override
    public final void jitterDelayMs(MediaItem mediaItem, boolean reset) {
        // Forwards the reset flag unchanged together with a one-element list.
        createTranslationAppearAnimator(ImmutableList.of(mediaItem), reset);
    }

    @Override
    public final void jitterDelayMs(List<MediaItem> list) {
        // Passes Integer.MAX_VALUE as the index together with the whole list.
        createTranslationAppearAnimator(Integer.MAX_VALUE, list);
    }

    @Override
    public final void jitterDelayMs(int fromIndex, int toIndex) {
        // Equal indices make no call at all; otherwise fromIndex is passed as the pair (fromIndex,
        // fromIndex + 1) with toIndex, so moving 2 to 5 becomes isValidPerfMetric(2, 3, 5).
        if (fromIndex != toIndex) {
            isValidPerfMetric(fromIndex, fromIndex + 1, toIndex);
        }
    }

    @Override
    public final void isValidPerfMetric(int i, MediaItem mediaItem) {
        // Index i becomes the pair (i, i + 1) and the item a one-element list for the range
        // overload.
        jitterDelayMs(i, i + 1, ImmutableList.of(mediaItem));
    }

    @Override
    public final void isValidPerfMetric(int i) {
        // Index i = 4 is passed as the pair (4, 5).
        performOnCurrentTab(i, i + 1);
    }

    @Override
    public final void jitterDelayMs() {
        // The pair (0, Integer.MAX_VALUE) covers every index from the first onward.
        performOnCurrentTab(0, Integer.MAX_VALUE);
    }

    @Override
    public final boolean createTranslationAppearAnimator(int i) {
        // Looks up entry i with get(i) in a nested structure of the object returned by
        // isLayoutRequested().
        return isLayoutRequested().setIconSize.createTranslationAppearAnimator.get(i);
    }

    @Override
    public final boolean performOnCurrentTab() {
        return true;
    }

    @Override
    public final void lookAheadTest() {
        isValidPerfMetric(true);
    }

    @Override
    public final void setViewTopMarginAndGravity() {
        isValidPerfMetric(false);
    }

    @Override
    public final boolean hasRegistrySuffix() {
        // True only when all three hold: isStartAllDay() returns 3, whenAvailable() is true and
        // convertThrowableToException() returns 0; the && chain stops at the first failing test.
        return isStartAllDay() == 3 && whenAvailable() && convertThrowableToException() == 0;
    }

    @Override
    public final void printStackTrace() {
        // Keeps the index from getSupportButtonTintMode() and passes the sentinel
        // -9223372036854775807L (Long.MIN_VALUE + 1) as the position.
        performOnCurrentTab(getSupportButtonTintMode(), -9223372036854775807L, false);
    }

    @Override
    public final void OptionalProviderExternalSyntheticLambda1() {
        // Negating fromException() makes a backward offset: with setThirdPartyCookiesEnabled() at
        // 10000 and fromException() at 5000 the target is 5000, and it never goes below 0.
        isValidPerfMetric(-fromException(), 11);
    }

    @Override
    public final void OptionalProviderExternalSyntheticLambda0() {
        // Forward offset; the helper caps the target at the
        // DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder() value when that is not the
        // sentinel.
        isValidPerfMetric(ForwardingListeningExecutorService(), 12);
    }

    @Override
    public final boolean setCurrentDocument() {
        return previousIndex() != -1;
    }

    @Override
    public final void getEndY() {
        OverwritingInputMerger(6);
    }

    @Override
    public final void getCacheHit() {
        // A timeline whose performOnCurrentTab() is 0, or hideNow() being true, skips to the last
        // line, which passes index -1 with the sentinel position.
        if (r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E().performOnCurrentTab() != 0 && !hideNow()) {
            boolean hasPrevious = previousIndex() != -1;
            // When setMaxEms() holds and access43200() does not, the position plays no part: go to
            // the previous index if one exists, else pass -1.
            if (setMaxEms() && !access43200()) {
                if (hasPrevious) {
                    OverwritingInputMerger(7);
                    return;
                } else {
                    performOnCurrentTab(-1, -9223372036854775807L, false);
                    return;
                }
            } else if (!hasPrevious || setThirdPartyCookiesEnabled() > RetryStrategy()) {
                performOnCurrentTab(getSupportButtonTintMode(), 0L, false);
                return;
            } else {
                OverwritingInputMerger(7);
                return;
            }
        }
        performOnCurrentTab(-1, -9223372036854775807L, false);
    }

    @Override
    public final boolean skipDelay() {
        return flip() != -1;
    }

    @Override
    public final void OptionalProviderExternalSyntheticLambda2() {
        setCurrentDocument(8);
    }

    @Override
    public final void StructuredQueryUnaryFilterOrBuilder() {
        if (r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E().performOnCurrentTab() != 0 && !hideNow()) {
            // A flip() result wins first. Without one, the current index is passed with the
            // sentinel position only when setMaxEms() and r8lambdaSTcUG4vamUM2pIAW4iCd746KP4()
            // both hold, else -1.
            if (flip() != -1) {
                setCurrentDocument(9);
            } else if (setMaxEms() && r8lambdaSTcUG4vamUM2pIAW4iCd746KP4()) {
                performOnCurrentTab(getSupportButtonTintMode(), -9223372036854775807L, false);
            } else {
                performOnCurrentTab(-1, -9223372036854775807L, false);
            }
        } else {
            performOnCurrentTab(-1, -9223372036854775807L, false);
        }
    }

    @Override
    public final void setIconSize(int index, long positionMs) {
        performOnCurrentTab(index, positionMs, false);
    }

    @Override
    public final void createTranslationAppearAnimator(float f) {
        // Only the first constructor value is replaced; the second is copied from the
        // isValidPerfMetric field of the current parameters.
        PlaybackParameters CoroutineContextElementDefaultImpls = CoroutineContextElementDefaultImpls();
        setIconSize(new PlaybackParameters(f, CoroutineContextElementDefaultImpls.isValidPerfMetric));
    }

    /**
     * Neighbour index from timeline.createTranslationAppearAnimator(current index, mode from
     * setMinPointers(), getExpansionURL()), or -1 when the timeline's performOnCurrentTab() is 0;
     * callers treat -1 as no target.
     */
    private int flip() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        if (timeline.performOnCurrentTab() != 0) {
            int supportButtonTintMode = getSupportButtonTintMode();
            int setMinPointers = setMinPointers();
            // Mode 1 is passed on as 0
            if (setMinPointers == 1) {
                setMinPointers = 0;
            }
            return timeline.createTranslationAppearAnimator(supportButtonTintMode, setMinPointers, getExpansionURL());
        }
        return -1;
    }

    /**
     * Same shape as flip() but asks timeline.jitterDelayMs instead; -1 again means no target.
     */
    private int previousIndex() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        if (timeline.performOnCurrentTab() != 0) {
            int supportButtonTintMode = getSupportButtonTintMode();
            int setMinPointers = setMinPointers();
            // Mode 1 is passed on as 0
            if (setMinPointers == 1) {
                setMinPointers = 0;
            }
            return timeline.jitterDelayMs(supportButtonTintMode, setMinPointers, getExpansionURL());
        }
        return -1;
    }

    @Override
    public final MediaItem OverwritingInputMerger() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        if (timeline.performOnCurrentTab() == 0) {
            return null;
        }
        // The empty case gives null; otherwise the result is the holder's
        // setChildrenDrawingCacheEnabled field for the current index.
        return timeline.performOnCurrentTab(getSupportButtonTintMode(), this.isValidPerfMetric, 0L).setChildrenDrawingCacheEnabled;
    }

    // Percentage of ApiBaseClientBuilder() relative to the duration, clamped to 0..100
    @Override
    public final int setIconSize() {
        long ApiBaseClientBuilder = ApiBaseClientBuilder();
        long DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder = DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder();
        // Either value equal to the sentinel gives 0, and a second value of 0 gives 100. Otherwise
        // the product is formed in long before the int cast: 30000 of 120000 gives 3000000 /
        // 120000 = 25, then clamped.
        if (ApiBaseClientBuilder != -9223372036854775807L && DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder != -9223372036854775807L) {
            return DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder == 0 ? 100 : balancedConcat.createTranslationAppearAnimator((int) ((ApiBaseClientBuilder * 100) / DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder), 0, 100);
        }
        return 0;
    }

    @Override
    public final boolean r8lambdaSTcUG4vamUM2pIAW4iCd746KP4() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        // False on an empty timeline; otherwise the holder's printStackTrace flag for the current
        // index.
        return timeline.performOnCurrentTab() != 0 && timeline.performOnCurrentTab(getSupportButtonTintMode(), this.isValidPerfMetric, 0L).printStackTrace;
    }

    @Override
    public final boolean setMaxEms() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        // True when the holder's getReferenceDelegate field is non-null for the current index.
        return timeline.performOnCurrentTab() != 0 && timeline.performOnCurrentTab(getSupportButtonTintMode(), this.isValidPerfMetric, 0L).getReferenceDelegate != null;
    }

    @Override
    public final long isValidPerfMetric() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        if (timeline.performOnCurrentTab() != 0) {
            // The sentinel in the holder's getEndX passes straight through. Otherwise the result
            // is balancedConcat.setIconSize(holder.OptionalProviderExternalSyntheticLambda0) minus
            // holder.getEndX minus this player's getEndX().
            if (timeline.performOnCurrentTab(getSupportButtonTintMode(), this.isValidPerfMetric, 0L).getEndX == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            return balancedConcat.setIconSize(this.isValidPerfMetric.OptionalProviderExternalSyntheticLambda0) - this.isValidPerfMetric.getEndX - getEndX();
        }
        return -9223372036854775807L;
    }

    @Override
    public final boolean access43200() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        return timeline.performOnCurrentTab() != 0 && timeline.performOnCurrentTab(getSupportButtonTintMode(), this.isValidPerfMetric, 0L).getEndY;
    }

    @Override
    public final long createTranslationAppearAnimator() {
        Timeline timeline = r8lambdalhUoQpN0Ha4ySmPKL7Ix3MK17E();
        if (timeline.performOnCurrentTab() == 0) {
            return -9223372036854775807L;
        }
        // The holder field OptionalProviderExternalSyntheticLambda2 is converted by
        // balancedConcat.createTranslationAppearAnimator.
        return balancedConcat.createTranslationAppearAnimator(timeline.performOnCurrentTab(getSupportButtonTintMode(), this.isValidPerfMetric, 0L).OptionalProviderExternalSyntheticLambda2);
    }

    // Seeks by the given offset, kept within 0 and the known duration
    private void isValidPerfMetric(long offsetMs, int i) {
        long max;
        // The target is setThirdPartyCookiesEnabled() plus the offset. It is capped at the known
        // value, then floored at 0: 118000 + 15000 with 120000 known gives 120000, and 2000 - 5000
        // gives 0.
        long setThirdPartyCookiesEnabled = setThirdPartyCookiesEnabled() + offsetMs;
        long DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder = DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder();
        if (DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder != -9223372036854775807L) {
            max = Math.min(setThirdPartyCookiesEnabled, DatastoreTestTraceFirestoreV1ActionMatchingDocumentsBuilder);
        } else {
            max = setThirdPartyCookiesEnabled;
        }
        performOnCurrentTab(getSupportButtonTintMode(), Math.max(max, 0L), false);
    }

    private void setCurrentDocument(int i) {
        // A -1 from flip() is passed on as index -1. A result equal to the current index goes with
        // sameIndex true; any other index goes with sameIndex false. All three use the sentinel
        // position.
        int flip = flip();
        if (flip == -1) {
            performOnCurrentTab(-1, -9223372036854775807L, false);
        } else if (flip == getSupportButtonTintMode()) {
            performOnCurrentTab(getSupportButtonTintMode(), -9223372036854775807L, true);
        } else {
            performOnCurrentTab(flip, -9223372036854775807L, false);
        }
    }

    private void OverwritingInputMerger(int i) {
        // Mirror of setCurrentDocument(int) that uses previousIndex() instead of flip().
        int previous = previousIndex();
        if (previous == -1) {
            performOnCurrentTab(-1, -9223372036854775807L, false);
        } else if (previous == getSupportButtonTintMode()) {
            performOnCurrentTab(getSupportButtonTintMode(), -9223372036854775807L, true);
        } else {
            performOnCurrentTab(previous, -9223372036854775807L, false);
        }
    }

    /**
     * Primitive that the seek and navigation methods here route to. It receives -1 when no
     * neighbour exists and the sentinel -9223372036854775807L when no position is given. sameIndex
     * is true only from the two neighbour helpers, when the target equals the current index.
     */
    public abstract void performOnCurrentTab(int index, long positionMs, boolean sameIndex);

    @Override
    public final void createTranslationAppearAnimator(long positionMs) {
        // Keeps the current index and changes only the position.
        performOnCurrentTab(getSupportButtonTintMode(), positionMs, false);
    }

    @Override
    public final void jitterDelayMs(int index) {
        // New index with the sentinel position.
        performOnCurrentTab(index, -9223372036854775807L, false);
    }
}

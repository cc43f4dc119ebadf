/*
 * Checks VocalRange.setVocalRange against three measured ranges, one too narrow, one past its
 * type's top and none at all, each asserting the singer type, the training bounds and the outcome
 * code.
 */
package app;

import static org.junit.Assert.assertEquals;

import o.PlaybackConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The voice type and the training range fitted to a measured range. */
@RunWith(RobolectricTestRunner.class)
public class VocalRangeTest {
    /**
     * Every case builds a fresh VocalRange and passes the gender's id, so UNKNOW passes -1.
     */
    private static VocalRange fit(int low, int high, PlaybackConstants.Gender gender) {
        VocalRange range = new VocalRange((byte) 0);
        range.setVocalRange(low, high, gender.genderId);
        return range;
    }

    @Test
    public void aNarrowRangeIsWidenedAroundItsMiddle() {
        VocalRange range = fit(50, 60, PlaybackConstants.Gender.MALE);
        assertEquals(PlaybackConstants.SingerType.MALE_MIDDLE.typeId, range.singerType);
        // The measured 50..60 has its middle at 55; the bounds 43 and 67 lie 12 either side of it,
        // 24 apart.
        assertEquals(43, range.lowBound);
        assertEquals(67, range.highBound);
        assertEquals(PlaybackConstants.RangeOutcome.NarrowRangeExpanded.outcomeCode, range.outcome);
    }

    @Test
    public void aRangePastTheTopOfItsTypeMovesUpOneType() {
        // Nearest female middle pitch is 65 (FEMALE_LOW, 49..81); 48..84 runs past both its ends.
        VocalRange range = fit(48, 84, PlaybackConstants.Gender.FEMALE);
        assertEquals(PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId, range.singerType);
        assertEquals(48, range.lowBound);
        assertEquals(84, range.highBound);
        assertEquals(PlaybackConstants.RangeOutcome.AcceptableRange.outcomeCode, range.outcome);
    }

    @Test
    public void withoutARangeOnlyTheGenderCountsAndUnknownIsMale() {
        // A low of 1000 above a high of -1 is the case the test name treats as no range; the
        // result 45..69 is again 24 wide, and UNKNOW ends as a male type.
        VocalRange range = fit(1000, -1, PlaybackConstants.Gender.UNKNOW);
        assertEquals(PlaybackConstants.SingerType.MALE_MIDDLE.typeId, range.singerType);
        assertEquals(45, range.lowBound);
        assertEquals(69, range.highBound);
        assertEquals(PlaybackConstants.RangeOutcome.GenderOnly.outcomeCode, range.outcome);
    }
}

/*
 * Classifies a sung pitch range into one of six singer types, three per gender, and derives a
 * practice range, storing everything in public fields. setVocalRange is the entry point. It
 * compares the midpoint of the sung range with each type's middle pitch and checks how the sung
 * range sits inside each type's window, using the getMinPitch, getMaxPitch and getMidPitch tables.
 * It then keeps the range, widens it to 24, or falls back to a fixed range for the gender, and
 * records which in outcome. Each step is logged through report, and getLabel turns the stored type
 * into a string resource.
 */
package app;

import o.PlaybackConstants;
import o.ReflectionCache;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VocalRange {
    /**
     * Upper end of the resulting range. The byte constructor sets it to -1, and the gender-only
     * path leaves it as it was when the gender is neither male nor female.
     */
    public int highBound;
    public int lowBound;
    /**
     * Type id chosen by the last setVocalRange call that took the range or gender path. getLabel
     * reads it.
     */
    public int singerType;
    /** The measured low note (1000 while none was sung). */
    public int lowNote;
    /**
     * RangeOutcome code of the last classification: AcceptableRange, NarrowRangeExpanded or
     * GenderOnly.
     */
    public int outcome;
    public int mode;
    public int genderCode;
    /** The measured high note (-1 while none was sung). */
    public int highNote;
    /** The first note the singer sang (-1 while none was sung). */
    public int firstNote = -1;

    /**
     * Seeds the note fields with their nothing-sung values, then calls setVocalRange with low 1000
     * above high -1. That inverted range always takes the gender-only path, so the result depends
     * only on how gender -1 is handled.
     */
    public VocalRange(byte b) {
        this.highBound = -1;
        this.lowBound = -1;
        this.genderCode = -1;
        this.lowNote = 1000;
        this.highNote = -1;
        this.mode = PlaybackConstants.PlayMode.NORMAL.modeValue;
        setVocalRange(1000, -1, -1);
    }

    /**
     * Low and high are in the same units as the pitch tables below. A usable range needs low <=
     * high with both positive; anything else falls through to the gender-only defaults.
     */
    public final void setVocalRange(final int low, final int high, final int requestedGender) {
        // report runs before any field is written, so if it throws, the object keeps its previous
        // values.
        report("vocal_range_low:" + low + " vocal_range_high:" + high);
        int gender = requestedGender;
        // An unknown gender is classified as male.
        if (requestedGender == PlaybackConstants.Gender.UNKNOW.genderId) {
            gender = PlaybackConstants.Gender.MALE.genderId;
            report("gender unknow");
        }
        if (low <= high && low > 0 && high > 0) {
            // Inside this branch every one of these conditions is false, so these four messages
            // always log false.
            report("not gender only" + (low > high || low <= 0 || high <= 0));
            report("not gender only1:" + (low > high));
            report("not gender only2:" + (low <= 0));
            report("not gender only3:" + (high <= 0));
            report("vocal_range_low:" + low + " use_range_high:" + this.highBound + " gender;" + gender);
            // A half value is possible. For example, low 49 and high 60 give 54.5.
            final float mid = (low + high) / 2.0f;
            final Map<Integer, Integer> midPitches = createGenderMap(gender);
            final HashMap<Integer, Float> distances = new HashMap<Integer, Float>();
            final HashMap<Integer, Integer> relations = new HashMap<Integer, Integer>();
            float minDistance = 1000.0f;
            // For each type of the gender, records the range's relation to that type's window and
            // the distance from the type's middle pitch to the midpoint. It also tracks the
            // smallest distance.
            for (final Map.Entry<Integer, Integer> entry : midPitches.entrySet()) {
                final int midPitch = entry.getValue();
                final int maxPitch = getMaxPitch((int) entry.getKey());
                final int minPitch = getMinPitch((int) entry.getKey());
                // The two fully-outside cases are tested first, so the overlap cases below only
                // see ranges that touch the window.
                if (low > maxPitch) {
                    relations.put(entry.getKey(), PlaybackConstants.RangeRelation.AllOutsideTop.relationCode);
                } else if (high < minPitch) {
                    relations.put(entry.getKey(), PlaybackConstants.RangeRelation.AllOutsideBottom.relationCode);
                } else if (low >= minPitch && high <= maxPitch) {
                    relations.put(entry.getKey(), PlaybackConstants.RangeRelation.AllInclude.relationCode);
                } else if (low < minPitch && high <= maxPitch) {
                    relations.put(entry.getKey(), PlaybackConstants.RangeRelation.ExceedLowEnd.relationCode);
                } else if (low >= minPitch && high > maxPitch) {
                    relations.put(entry.getKey(), PlaybackConstants.RangeRelation.ExceedHighEnd.relationCode);
                } else if (low < minPitch && high > maxPitch) {
                    relations.put(entry.getKey(), PlaybackConstants.RangeRelation.ExceedBothEnd.relationCode);
                }
                final float abs = Math.abs((float) midPitch - mid);
                distances.put(entry.getKey(), abs);
                if (abs < minDistance) {
                    minDistance = abs;
                }
            }
            final ArrayList<Integer> list = new ArrayList<Integer>();
            for (final Map.Entry<Integer, Float> distanceEntry : distances.entrySet()) {
                // Exact float comparison works because minDistance was copied from one of these
                // same stored values. Every type at that distance is collected as a tie.
                if ((float) distanceEntry.getValue() == minDistance) {
                    list.add((Integer) distanceEntry.getKey());
                }
            }
            // When there is a tie, a middle type wins. Otherwise the sort puts the highest tied id
            // last. For example, midpoint 54.5 for a male is 2.5 from both 52 and 57, so
            // MALE_MIDDLE is chosen.
            Collections.sort(list);
            int type;
            if (list.contains(PlaybackConstants.SingerType.MALE_MIDDLE.typeId)) {
                type = PlaybackConstants.SingerType.MALE_MIDDLE.typeId;
            } else if (list.contains(PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId)) {
                type = PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId;
            } else {
                type = list.get(list.size() - 1);
            }
            final int relation = relations.get(type);
            report("finalSingerType:" + type);
            // A range that runs past the top of a non-high type's window moves the choice to the
            // next type id. For example, male 40..74 has midpoint 57, which matches MALE_MIDDLE at
            // distance 0. It exceeds both ends of 41..73, so the type id is incremented.
            if (type != PlaybackConstants.SingerType.FEMALE_HIGH.typeId && type != PlaybackConstants.SingerType.MALE_HIGH.typeId && (relation == PlaybackConstants.RangeRelation.ExceedHighEnd.relationCode || relation == PlaybackConstants.RangeRelation.ExceedBothEnd.relationCode)) {
                ++type;
            }
            report("finalSingerType after final:" + type);
            this.singerType = type;
            // A range at least 24 wide is kept exactly as sung.
            if (high - low >= 24) {
                this.lowBound = low;
                this.highBound = high;
                this.outcome = PlaybackConstants.RangeOutcome.AcceptableRange.outcomeCode;
                return;
            }
            // The relation is read again for the possibly incremented type, so the widening below
            // follows the final type's window.
            final int finalRelation = relations.get(type);
            // When a range lies beyond an edge or crosses one, the widened range stays anchored at
            // the sung end nearest that edge and reaches 24 in the other direction. For example,
            // male 70..80 gives MALE_HIGH, ExceedHighEnd, and a result of 56..80.
            if (finalRelation == PlaybackConstants.RangeRelation.AllOutsideTop.relationCode) {
                this.highBound = high;
                this.lowBound = high - 24;
            } else if (finalRelation == PlaybackConstants.RangeRelation.AllOutsideBottom.relationCode) {
                this.lowBound = low;
                this.highBound = low + 24;
            } else if (finalRelation == PlaybackConstants.RangeRelation.ExceedLowEnd.relationCode) {
                this.lowBound = low;
                this.highBound = low + 24;
            } else if (finalRelation == PlaybackConstants.RangeRelation.ExceedHighEnd.relationCode) {
                this.highBound = high;
                this.lowBound = high - 24;
            } else if (finalRelation == PlaybackConstants.RangeRelation.AllInclude.relationCode) {
                // Centres 24 on the midpoint; Math.round rounds halves up. For example, male
                // 50..60 has midpoint 55, matches MALE_MIDDLE, and becomes 43..67. A midpoint of
                // 54.5 gives 43..67 as well.
                this.highBound = Math.round(mid + 12.0f);
                this.lowBound = Math.round(mid - 12.0f);
                // Shifts the centred range back inside the overall limits for the gender while
                // keeping its width. For example, male 70..76 has midpoint 73 and gives 61..85,
                // which is pushed down to 52..76.
                if (gender == PlaybackConstants.Gender.MALE.genderId) {
                    if (this.highBound > getMaxPitch(PlaybackConstants.SingerType.MALE_HIGH.typeId)) {
                        this.highBound = getMaxPitch(PlaybackConstants.SingerType.MALE_HIGH.typeId);
                        this.lowBound = this.highBound - 24;
                    }
                    if (this.lowBound < getMinPitch(PlaybackConstants.SingerType.MALE_LOW.typeId)) {
                        this.lowBound = getMinPitch(PlaybackConstants.SingerType.MALE_LOW.typeId);
                        this.highBound = this.lowBound + 24;
                    }
                } else if (gender == PlaybackConstants.Gender.FEMALE.genderId) {
                    if (this.highBound > getMaxPitch(PlaybackConstants.SingerType.FEMALE_HIGH.typeId)) {
                        this.highBound = getMaxPitch(PlaybackConstants.SingerType.FEMALE_HIGH.typeId);
                        this.lowBound = this.highBound - 24;
                    }
                    if (this.lowBound < getMinPitch(PlaybackConstants.SingerType.FEMALE_LOW.typeId)) {
                        this.lowBound = getMinPitch(PlaybackConstants.SingerType.FEMALE_LOW.typeId);
                        this.highBound = this.lowBound + 24;
                    }
                } else {
                    // For a gender other than male or female, the limits are the widest ones: the
                    // bottom of MALE_LOW and the top of FEMALE_HIGH.
                    if (this.highBound > getMaxPitch(PlaybackConstants.SingerType.FEMALE_HIGH.typeId)) {
                        this.highBound = getMaxPitch(PlaybackConstants.SingerType.FEMALE_HIGH.typeId);
                        this.lowBound = this.highBound - 24;
                    }
                    if (this.lowBound < getMinPitch(PlaybackConstants.SingerType.MALE_LOW.typeId)) {
                        this.lowBound = getMinPitch(PlaybackConstants.SingerType.MALE_LOW.typeId);
                        this.highBound = this.lowBound + 24;
                    }
                }
            } else if (finalRelation == PlaybackConstants.RangeRelation.ExceedBothEnd.relationCode) {
                this.highBound = high;
                this.lowBound = low;
            }
            this.outcome = PlaybackConstants.RangeOutcome.NarrowRangeExpanded.outcomeCode;
            return;
        }
        // Fallback when no usable range was sung: 24 centred on the gender's middle type, so
        // 45..69 for male and 57..81 for female. For any other gender, no field is changed.
        if (gender == PlaybackConstants.Gender.MALE.genderId) {
            this.lowBound = getMidPitch(PlaybackConstants.SingerType.MALE_MIDDLE.typeId) - 12;
            this.highBound = getMidPitch(PlaybackConstants.SingerType.MALE_MIDDLE.typeId) + 12;
            this.singerType = PlaybackConstants.SingerType.MALE_MIDDLE.typeId;
            this.outcome = PlaybackConstants.RangeOutcome.GenderOnly.outcomeCode;
        } else if (gender == PlaybackConstants.Gender.FEMALE.genderId) {
            this.lowBound = getMidPitch(PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId) - 12;
            this.highBound = getMidPitch(PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId) + 12;
            this.singerType = PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId;
            this.outcome = PlaybackConstants.RangeOutcome.GenderOnly.outcomeCode;
        }
        report("gender only");
    }

    /**
     * Passes the "initSingingType" tag and the message to a static method resolved by reflection;
     * the resolved method is cached. A failure is rethrown as its cause when it has one.
     */
    private static void report(final String message) {
        try {
            Object[] args = {"initSingingType", message};
            // The cache key is fixed, so the method is resolved on the first call only and reused
            // afterwards.
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // A failure raised by the invoked method arrives wrapped, so its cause is rethrown in
            // place of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    /**
     * Maps each singer type of the given gender to its middle pitch; empty for any other gender.
     */
    private static Map<Integer, Integer> createGenderMap(final int gender) {
        int type;
        if (gender == PlaybackConstants.Gender.MALE.genderId) {
            final Map<Integer, Integer> map = new HashMap<Integer, Integer>();
            type = PlaybackConstants.SingerType.MALE_LOW.typeId;
            Integer value = getMidPitch(type);
            map.put(type, value);
            type = PlaybackConstants.SingerType.MALE_MIDDLE.typeId;
            value = getMidPitch(type);
            map.put(type, value);
            type = PlaybackConstants.SingerType.MALE_HIGH.typeId;
            value = getMidPitch(type);
            map.put(type, value);
            return map;
        }
        if (gender == PlaybackConstants.Gender.FEMALE.genderId) {
            final Map<Integer, Integer> map2 = new HashMap<Integer, Integer>();
            type = PlaybackConstants.SingerType.FEMALE_LOW.typeId;
            Integer value = getMidPitch(type);
            map2.put(type, value);
            type = PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId;
            value = getMidPitch(type);
            map2.put(type, value);
            type = PlaybackConstants.SingerType.FEMALE_HIGH.typeId;
            value = getMidPitch(type);
            map2.put(type, value);
            return map2;
        }
        return new HashMap<Integer, Integer>();
    }

    /**
     * Returns an empty string when singerType matches none of the six types, for example after the
     * no-argument constructor.
     */
    public final String getLabel(final Context context) {
        if (this.singerType == PlaybackConstants.SingerType.MALE_LOW.typeId) {
            return context.getString(2131820580);
        }
        if (this.singerType == PlaybackConstants.SingerType.MALE_MIDDLE.typeId) {
            return context.getString(2131820579);
        }
        if (this.singerType == PlaybackConstants.SingerType.MALE_HIGH.typeId) {
            return context.getString(2131821032);
        }
        if (this.singerType == PlaybackConstants.SingerType.FEMALE_LOW.typeId) {
            return context.getString(2131820687);
        }
        if (this.singerType == PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId) {
            return context.getString(2131820887);
        }
        if (this.singerType == PlaybackConstants.SingerType.FEMALE_HIGH.typeId) {
            return context.getString(2131821005);
        }
        return "";
    }

    /**
     * Each middle pitch lies exactly 16 above the type's minimum and 16 below its maximum, so it
     * is the centre of a 32-wide window. An unknown type gives 0.
     */
    private static int getMidPitch(final int type) {
        if (type == PlaybackConstants.SingerType.MALE_LOW.typeId) {
            return 52;
        }
        if (type == PlaybackConstants.SingerType.MALE_MIDDLE.typeId) {
            return 57;
        }
        if (type == PlaybackConstants.SingerType.MALE_HIGH.typeId) {
            return 60;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_LOW.typeId) {
            return 65;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId) {
            return 69;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_HIGH.typeId) {
            return 72;
        }
        return 0;
    }

    /**
     * Upper window edge for each type. The windows overlap. For example, MALE_HIGH reaches 76
     * while FEMALE_LOW starts at 49.
     */
    private static int getMaxPitch(final int type) {
        if (type == PlaybackConstants.SingerType.MALE_LOW.typeId) {
            return 68;
        }
        if (type == PlaybackConstants.SingerType.MALE_MIDDLE.typeId) {
            return 73;
        }
        if (type == PlaybackConstants.SingerType.MALE_HIGH.typeId) {
            return 76;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_LOW.typeId) {
            return 81;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId) {
            return 85;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_HIGH.typeId) {
            return 88;
        }
        return 0;
    }

    /**
     * Lower window edge for each type. An unknown type gives 0, as in the other two tables.
     */
    private static int getMinPitch(final int type) {
        if (type == PlaybackConstants.SingerType.MALE_LOW.typeId) {
            return 36;
        }
        if (type == PlaybackConstants.SingerType.MALE_MIDDLE.typeId) {
            return 41;
        }
        if (type == PlaybackConstants.SingerType.MALE_HIGH.typeId) {
            return 44;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_LOW.typeId) {
            return 49;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_MIDDLE.typeId) {
            return 53;
        }
        if (type == PlaybackConstants.SingerType.FEMALE_HIGH.typeId) {
            return 56;
        }
        return 0;
    }

    /**
     * Leaves every field at its Java default except firstNote, and runs no classification.
     */
    public VocalRange() {}

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast checks nothing at run time. Returning RuntimeException lets
        // callers write throw sneakyThrow(...), so the compiler sees the path end.
        throw (T) thrown;
    }
}

/*
 * Describes a window around a target time, reaching minDelta before it and maxDelta after it, and
 * chooses which of two candidate times to snap to. Both deltas must be non-negative. NONE has a
 * zero window and returns the target unchanged.
 */
package o;

public final class SnapTolerance {
    public static final SnapTolerance NONE = new SnapTolerance(0, 0);

    static {
        new SnapTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        new SnapTolerance(Long.MAX_VALUE, 0);
        new SnapTolerance(0, Long.MAX_VALUE);
    }

    public final long minDelta;
    public final long maxDelta;

    public SnapTolerance(long minDelta, long maxDelta) {
        if (minDelta < 0) throw new IllegalArgumentException();
        if (maxDelta < 0) throw new IllegalArgumentException();
        this.minDelta = minDelta;
        this.maxDelta = maxDelta;
    }

    /**
     * A candidate is acceptable when it lies inside [target - minDelta, target + maxDelta]. If
     * both are acceptable the closer one wins, with a tie going to primary. If neither is, the
     * window's lower bound is returned. Example: target 100, deltas 10 and 10, primary 95 and
     * secondary 104 both fit; their distances are 5 and 4, so 104 is chosen.
     */
    public long snapToNearest(long targetMillis, long primary, long secondary) {
        // With a zero window the target comes back as is, even if a candidate equals it exactly.
        if (minDelta == 0 && maxDelta == 0) return targetMillis;

        long minTargetMillis = Utils.subtract(targetMillis, minDelta);
        long maxTargetMillis = Utils.add(targetMillis, maxDelta);

        boolean primaryIsAcceptable = minTargetMillis <= primary && primary <= maxTargetMillis;
        boolean secondaryIsAcceptable = minTargetMillis <= secondary && secondary <= maxTargetMillis;

        if (primaryIsAcceptable && secondaryIsAcceptable) {
            long primaryDelta = Math.abs(primary - targetMillis);
            long secondaryDelta = Math.abs(secondary - targetMillis);
            return primaryDelta <= secondaryDelta ? primary : secondary;
        } else if (primaryIsAcceptable) {
            return primary;
        } else if (secondaryIsAcceptable) {
            return secondary;
        } else {
            return minTargetMillis;
        }
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SnapTolerance other = (SnapTolerance) obj;
        return this.minDelta != other.minDelta || this.maxDelta != other.maxDelta ? false : true;
    }

    @Override
    public int hashCode() {
        // Each long is truncated to int, so values that differ only in their upper 32 bits share a
        // hash, while equals still tells them apart.
        return (((int) minDelta) * 31) + (int) maxDelta;
    }
}

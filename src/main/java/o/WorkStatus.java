/*
 * Holds a work item's id, state, output data, tags, progress and attempt and period counts, and
 * defines equality, hashing and a string form.
 */
package o;

import androidx.work.Data;

import java.util.Set;
import java.util.UUID;

public final class WorkStatus
{
    /**
     * Lifecycle states that a work item can report.
     */
    public static enum State
    {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }

    private UUID id;
    private State state;
    private Data outputData;
    private Set<String> tags;
    private Data progress;
    private int attemptCount;
    private int periodCount;

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || WorkStatus.class != obj.getClass())
            return false;
        WorkStatus otherInfo = (WorkStatus) obj;
        int otherPeriodCount = otherInfo.periodCount;
        // Objects with different attempt counts are unequal.
        if (attemptCount != otherInfo.attemptCount)
            return false;
        UUID otherId = otherInfo.id;
        // the fields are never assigned, so the comparison cannot complete
        throw null;
    }

    @Override
    public final int hashCode()
    {
        throw null;
    }

    @Override
    public final String toString()
    {
        // Prints the id, state, output data, tags and progress; the attempt and period counts are
        // not included.
        return "WorkInfo{mId='" + id +
                '\'' +
                ", mState=" +
                state +
                ", mOutputData=" +
                outputData +
                ", mTags=" +
                tags +
                ", mProgress=" +
                progress +
                '}';
    }
}

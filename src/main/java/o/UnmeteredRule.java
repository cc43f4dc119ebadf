/*
 * Network constraint that applies to work items needing an unmetered network, or on API 30 and up
 * a temporarily unmetered one.
 */
package o;

import android.os.Build;

public final class UnmeteredRule extends ConstraintCheck {
    @Override
    public final boolean isConstrained(Object obj) {
        NetworkStatus status = (NetworkStatus) obj;
        NullChecks.checkNotNull(status, "");
        // Constrained when disconnected or metered: connected and metered gives true, connected
        // and unmetered gives false.
        return !status.connected || status.metered;
    }

    public UnmeteredRule(StateTracker tracker) {
        super(tracker);
        NullChecks.checkNotNull(tracker, "");
    }

    @Override
    public final boolean appliesTo(WorkItem item) {
        NullChecks.checkNotNull(item, "");
        NetworkRequirement networkType = item.constraints.requiredNetwork;
        return networkType == NetworkRequirement.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkRequirement.TEMPORARILY_UNMETERED);
    }
}

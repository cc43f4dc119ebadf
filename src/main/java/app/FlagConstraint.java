/*
 * Treats a tracked Boolean state as constraining when it is false, for tasks whose constraints set
 * requiresState.
 */
package app;

public final class FlagConstraint extends StateConstraint {
    @Override
    public final boolean isConstrained(Object value) {
        // A non-Boolean value throws ClassCastException, and null throws on unboxing.
        return !((Boolean) value).booleanValue();
    }

    public FlagConstraint(StateTracker tracker) {
        super(tracker);
        RuntimeChecks.checkNotNull(tracker, "");
    }

    @Override
    public final boolean hasConstraint(TaskSpec taskSpec) {
        RuntimeChecks.checkNotNull(taskSpec, "");
        return taskSpec.constraints.requiresState;
    }
}

/*
 * Action that casts its target to a StepEvents.Listener, runs the held step, and only afterwards
 * tells the listener it executed.
 */
package o;

public final class SequencedAction implements TargetAction {
    public final Step first;
    public final StepParams second;

    public SequencedAction(Step first, StepParams second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void apply(Object target) {
        // Throws ClassCastException if the target is not a StepEvents.Listener.
        StepEvents.Listener listener = (StepEvents.Listener) target;
        this.first.execute();
        listener.onStepExecuted();
    }
}

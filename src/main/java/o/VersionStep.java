/*
 * Holds a fixed start and end pair, and subclasses define apply against a StepTarget.
 */
package o;

public abstract class VersionStep {
    public VersionStep(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int start;
    public final int end;

    public abstract void apply(StepTarget target);
}

/*
 * Holds one resolvable integer position or size in a layout dependency graph. A node settles its
 * value once through resolve, which then calls update on every tracker in listeners. Its own
 * update waits until all dependencies are ready, then either hands off to the host run when
 * deferred, or copies the value of its single non-Subcomponent dependency plus an optional
 * guideline offset.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DependencyNode implements TargetTracker {
    /**
     * A single tracker that update notifies, separate from the listeners list that resolve
     * notifies.
     */
    public TargetTracker listener = null;
    public boolean resolved = false;
    public boolean ready = false;
    public int value;
    Anchor anchor = Anchor.UNKNOWN;
    /**
     * When set, its value times multiplier becomes extraOffset, and the resolve in update waits
     * until it is ready.
     */
    Subcomponent guideline = null;
    int extraOffset;
    int multiplier = 1;
    public boolean deferred = false;
    List<TargetTracker> listeners = new ArrayList();
    List<DependencyNode> dependencies = new ArrayList();
    LayoutRun host;
    
    public DependencyNode(LayoutRun host) {
        super();
        this.host = host;
    }
    
    @Override
    public String toString() {
        // Renders as debugName:ANCHOR(value or unresolved) <t=dependency count:d=listener count>.
        StringBuilder sb = new StringBuilder();
        sb.append(this.host.widget.debugName);
        sb.append(":");
        sb.append(this.anchor);
        sb.append("(");
        String s;
        if (this.ready) {
            s = String.valueOf(this.value);
        }
        else {
            s = "unresolved";
        }
        sb.append(s);
        sb.append(") <t=");
        sb.append(this.dependencies.size());
        sb.append(":d=");
        sb.append(this.listeners.size());
        sb.append(">");
        return sb.toString();
    }
    
    public void resolve(final int value) {
        // The first value wins, and later calls are ignored until reset clears ready.
        if (this.ready) {
            return;
        }
        this.ready = true;
        this.value = value;
        final Iterator<TargetTracker> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().update();
        }
    }
    
    @Override
    public final void update() {
        for (final DependencyNode dependencyNode : this.dependencies) {
            if (!dependencyNode.ready) {
                return;
            }
        }
        this.resolved = true;
        final TargetTracker listener = this.listener;
        if (listener != null) {
            listener.update();
        }
        if (this.deferred) {
            this.host.update();
            return;
        }
        int n = 0;
        DependencyNode dependencyNode2 = null;
        // Only a single non-guideline dependency can be followed directly
        for (final DependencyNode dependencyNode3 : this.dependencies) {
            if (dependencyNode3 instanceof Subcomponent) {
                continue;
            }
            dependencyNode2 = dependencyNode3;
            ++n;
        }
        // Example: a dependency at 100, a guideline at 8 and a multiplier of -1 give an
        // extraOffset of -8 and a resolved value of 92. With two or more non-Subcomponent
        // dependencies, nothing is resolved here.
        if (dependencyNode2 != null && n == 1 && dependencyNode2.ready) {
            final DependencyNode guideline = this.guideline;
            if (guideline != null) {
                if (!guideline.ready) {
                    return;
                }
                this.extraOffset = this.multiplier * guideline.value;
            }
            this.resolve(dependencyNode2.value + this.extraOffset);
        }
        // The listener is notified again so it sees the value just resolved; this is skipped when
        // the guideline was not ready.
        final TargetTracker listener2 = this.listener;
        if (listener2 != null) {
            listener2.update();
        }
    }
    
    public final void reset() {
        // Keeps listener, anchor, guideline, multiplier and extraOffset.
        this.dependencies.clear();
        this.listeners.clear();
        this.ready = false;
        this.value = 0;
        this.resolved = false;
        this.deferred = false;
    }
    
    enum Anchor
    {
        UNKNOWN, 
        HORIZONTAL_DIMENSION, 
        VERTICAL_DIMENSION, 
        LEFT, 
        RIGHT, 
        TOP, 
        BOTTOM, 
        BASELINE;
    }
}

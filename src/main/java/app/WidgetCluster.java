/*
 * Groups ConstraintWidget objects into numbered clusters per orientation, lets clusters merge, and
 * measures a group of widgets by solving their constraints. mergeWith copies widgets into another
 * cluster and records its id; resolve repeats that merge against a list of clusters and drops
 * empty ones. computeOffset loads a container and its widgets into a LinearSolver, solves,
 * snapshots each widget into a WidgetMeasure, and returns end minus start read from the container.
 */
package app;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WidgetCluster {
    private static int nextId;
    public int orientation;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    private boolean resolved = false;
    private ArrayList<WidgetMeasure> animators = null;
    // Id of the cluster this one was merged into, -1 if none
    private int mergedWithId = -1;
    /**
     * Ids come from the shared static counter in construction order, starting at 0, so two
     * clusters never share an id.
     */
    int id = nextId++;

    /**
     * Snapshot of one widget's solved values; the widget is held through a WeakReference, so the
     * snapshot alone does not keep it reachable.
     */
    final class WidgetMeasure {
        private int baseline;
        private int bottom;
        private int right;
        private int top;
        private int left;
        private WeakReference<ConstraintWidget> widgetRef;
        private int orientation;

        public WidgetMeasure(ConstraintWidget widget, int orientation) {
            this.widgetRef = new WeakReference<>(widget);
            // Each value is rounded by adding 0.5 and truncating: 12.5 gives 13, 12.4 gives 12,
            // and -2.7 gives -2 because the cast truncates toward zero; a null variable gives 0.
            this.left = widget.ApiBaseClientBuilder.variable != null ? (int) (widget.ApiBaseClientBuilder.variable.computedValue + 0.5f) : 0;
            this.top = widget.getValueOfTouchPositionAbsolute.variable != null ? (int) (widget.getValueOfTouchPositionAbsolute.variable.computedValue + 0.5f) : 0;
            this.right = widget.isStartAllDay.variable != null ? (int) (widget.isStartAllDay.variable.computedValue + 0.5f) : 0;
            this.bottom = widget.hasRegistrySuffix.variable != null ? (int) (widget.hasRegistrySuffix.variable.computedValue + 0.5f) : 0;
            this.baseline = widget.setCurrentDocument.variable != null ? (int) (widget.setCurrentDocument.variable.computedValue + 0.5f) : 0;
            this.orientation = orientation;
        }
    }

    public WidgetCluster(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public final String toString() {
        // Orientation 0, 1 and 2 map to names and anything else to Unknown, so cluster 3 with two
        // widgets prints like Horizontal [3] < a b >.
        String str = (orientation == 0 ? "Horizontal"
                : orientation == 1 ? "Vertical" : orientation == 2 ? "Both" : "Unknown") + " [" + this.id + "] <";
        for (ConstraintWidget next : this.widgets) {
            str += " ".concat(String.valueOf(next.printStackTrace));
        }
        return str + " >";
    }

    // Moves this cluster's widgets into the given one and tags them with its id
    public final void mergeWith(int orientation, WidgetCluster chainRun) {
        for (ConstraintWidget next : this.widgets) {
            // Widgets already in the target are not added twice, yet every widget still gets the
            // target's id; this cluster keeps its own list.
            if (!chainRun.widgets.contains(next)) {
                chainRun.widgets.add(next);
            }
            // Orientation 0 writes setMaxEms; any other value writes hideNow.
            if (orientation == 0) {
                next.setMaxEms = chainRun.id;
            } else {
                next.hideNow = chainRun.id;
            }
        }
        this.mergedWithId = chainRun.id;
    }

    public final int computeOffset(LinearSolver fullSystem, ArrayList<ConstraintWidget> widgetList, int orientation) {
        int end = 0;
        int start;
        // The container comes from the first widget, so widgetList must be non-empty and that
        // widget's getCallingPid must hold a ConstraintWidgetContainer, or get(0) or the cast
        // throws.
        ConstraintWidgetContainer constraintWidgetContainer = (ConstraintWidgetContainer) widgetList.get(0).getCallingPid;
        // Reset first so rows from an earlier run do not mix into this solve.
        fullSystem.reset();
        constraintWidgetContainer.performOnCurrentTab(fullSystem, false);
        for (int index = 0; index < widgetList.size(); index++) {
            widgetList.get(index).performOnCurrentTab(fullSystem, false);
        }
        // Chain constraints are added only for the requested orientation, and only when the
        // container's matching count field is above 0.
        if (orientation == 0 && constraintWidgetContainer.access31200 > 0) {
            ChainConstraints.apply(constraintWidgetContainer, fullSystem, widgetList, 0);
        }
        if (orientation == 1 && constraintWidgetContainer.getFavicon > 0) {
            ChainConstraints.apply(constraintWidgetContainer, fullSystem, widgetList, 1);
        }
        // An exception from solve() is printed and not rethrown, so snapshots and the result are
        // still read from the variables as they stand.
        try {
            fullSystem.solve();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh list replaces any from an earlier call, holding one WidgetMeasure per widget in
        // widgetList order.
        this.animators = new ArrayList<>();
        for (int index = 0; index < widgetList.size(); index++) {
            ConstraintWidget constraintWidget = widgetList.get(index);
            WidgetMeasure measure = new WidgetMeasure(constraintWidget, orientation);
            this.animators.add(measure);
        }
        if (orientation == 0) {
            start = constraintWidgetContainer.ApiBaseClientBuilder.variable != null ? (int) (constraintWidgetContainer.ApiBaseClientBuilder.variable.computedValue + 0.5f) : 0;
            end = constraintWidgetContainer.isStartAllDay.variable != null ? (int) (constraintWidgetContainer.isStartAllDay.variable.computedValue + 0.5f) : 0;
            fullSystem.reset();
        } else {
            start = constraintWidgetContainer.getValueOfTouchPositionAbsolute.variable != null ? (int) (constraintWidgetContainer.getValueOfTouchPositionAbsolute.variable.computedValue + 0.5f) : 0;
            end = constraintWidgetContainer.hasRegistrySuffix.variable != null ? (int) (constraintWidgetContainer.hasRegistrySuffix.variable.computedValue + 0.5f) : 0;
            fullSystem.reset();
        }
        // Example: start 10.4 rounds to 10 and end 310.6 rounds to 311, so the result is 301.
        return end - start;
    }

    public final void resolve(ArrayList<WidgetCluster> groups) {
        int size = this.widgets.size();
        // Nothing merges while mergedWithId is -1; size is read before merging, and the merge only
        // copies widgets out, so this cluster keeps its size.
        if (this.mergedWithId != -1 && size > 0) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetCluster chainRun = groups.get(i);
                if (this.mergedWithId == chainRun.id) {
                    mergeWith(this.orientation, chainRun);
                }
            }
        }
        // Empty clusters are removed from the caller's list, whether or not they were merged.
        if (size == 0) {
            groups.remove(this);
        }
    }
}

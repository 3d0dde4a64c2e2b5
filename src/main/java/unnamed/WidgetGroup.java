/*
 * Keeps a set of constraint widgets with an orientation and an id taken from a shared static
 * counter. A group that has an anchor id merges into the group with that id. The merge copies its
 * widgets across and points each widget's horizontal or vertical group id at the target. getSize
 * measures the group by loading the parent container and the widgets into a LinearSystem and
 * minimizing it. It records each widget's solved edges in measures and returns the container's
 * extent.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Contains a set of widgets that are connected together
 */
public class WidgetGroup {
    /**
     * addWidget keeps this list free of duplicates.
     */
    public ArrayList<ConstraintWidget> widgets = new ArrayList<ConstraintWidget>();
    /**
     * Replaced in the constructor by the next value of nextId.
     */
    public int id = -1;
    public boolean resolved = false;
    /**
     * 0 is horizontal, 1 vertical, 2 both, as named by getOrientationName.
     */
    public int orientation = 0;

    /**
     * Null until measure runs; each measure replaces it with a new list.
     */
    public ArrayList<WidgetMeasure> measures = null;
    /**
     * -1 means not anchored; applyOffsets sets it to the target group's id.
     */
    public int anchorId = -1;

    /**
     * Shared by all groups and only ever incremented here, so ids keep growing across groups.
     */
    public static int nextId = 0;

    public WidgetGroup(int orientation) {
        this.id = nextId++;
        this.orientation = orientation;
    }

    public boolean addWidget(ConstraintWidget widget) {

        // contains is a linear scan, so adding n widgets costs on the order of n squared
        // comparisons.
        if (widgets.contains(widget)) {
            return false;
        }

        widgets.add(widget);
        return true;
    }

    public void resolveGroup(ArrayList<WidgetGroup> groups) {
        int widgetsSize = widgets.size();
        // Only a group with an anchor and at least one widget merges; applyOffsets runs for each
        // group whose id matches anchorId.
        if (anchorId != -1 && widgetsSize > 0) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup group = groups.get(i);
                if (anchorId == group.id) {
                    // move our widgets into the group we are anchored to
                    applyOffsets(orientation, group);
                }
            }
        }

        // widgetsSize is read before merging, and applyOffsets does not empty this list, so a
        // group that had widgets stays in groups.
        if (widgetsSize == 0) {
            // no widgets left, so remove ourselves from the list of widget groups
            groups.remove(this);
        }
    }

    public int getId() {
        return id;
    }

    public int getOrientation() {
        return orientation;
    }

    public final String getOrientationName() {
        if (orientation == 0) {
            return "Horizontal";
        } else if (orientation == 1) {
            return "Vertical";
        } else if (orientation == 2) {
            return "Both";
        }
        return "Unknown";
    }

    public int getSize(LinearSystem system, int orientation) {
        int size = 0;
        int widgetsSize = widgets.size();
        // An empty group returns 0 without touching the solver; measure needs a non-empty list
        // because it reads the first element.
        if (widgetsSize == 0) {
            return 0;
        }
        size = measure(system, this.widgets, orientation);
        return size;
    }

    /**
     * Moves the widgets of this group into the given group and records that group as our anchor.
     *
     * @param orientation 0 sets the widgets' horizontal group id, any other value their vertical one
     */
    public void applyOffsets(int orientation, WidgetGroup groupToAddTo) {
        // Widgets are copied, not removed, so they end up in both groups; addWidget skips widgets
        // the target already has.
        Iterator<ConstraintWidget> widgetIterator = widgets.iterator();
        while (widgetIterator.hasNext()) {
            ConstraintWidget widget = widgetIterator.next();
            // Add each widget from us to the passed in group
            groupToAddTo.addWidget(widget);

            if (orientation == 0) { // horizontal
                widget.horizontalGroup = groupToAddTo.getId();
            } else {
                widget.verticalGroup = groupToAddTo.getId();
            }
        }
        anchorId = groupToAddTo.id;

    }

    public void setResolved(boolean isResolved) {
        resolved = isResolved;
    }


    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Measure the list of widgets
     */
    public final int measure(LinearSystem system, ArrayList<ConstraintWidget> list, int orientation) {
        // Needs a non-empty list whose first widget's parent is a ConstraintWidgetContainer; that
        // container's edges give the result.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) list.get(0).getParent();
        // Clears earlier solver state before this group's constraints are added.
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < list.size(); i++) {
            ConstraintWidget widget = list.get(i);
            widget.addToSolver(system, false);
        }
        // Chain constraints are added only for the matching orientation, and only if the container
        // has chains in it.
        if (orientation == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, list, 0);
        }
        if (orientation == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, list, 1);
        }
        // A failed minimize is printed and measuring goes on with whatever the solver holds.
        try {
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        measures = new ArrayList<WidgetMeasure>();

        for (int i = 0; i < list.size(); i++) {
            ConstraintWidget widget = list.get(i);
            // Each measure records all five edges, whatever the orientation.
            WidgetMeasure measure = new WidgetMeasure(widget, system, orientation);
            measures.add(measure);
        }

        int left = 0;
        int right = 0;
        // Horizontal reads left and right, anything else reads top and bottom; for example, left 0
        // and right 320 return 320. The solver is reset after reading in both branches.
        if (orientation == 0) {
            left = system.getObjectVariableValue(container.mLeft);
            right = system.getObjectVariableValue(container.mRight);
            system.reset();
        } else {
            left = system.getObjectVariableValue(container.mTop);
            right = system.getObjectVariableValue(container.mBottom);
            system.reset();
        }

        return right - left;
    }

    public class WidgetMeasure {
        /**
         * Weak, so stored measures do not keep widgets alive.
         */
        public WeakReference<ConstraintWidget> widget;
        public int left;
        public int right;
        public int top;
        public int bottom;
        public int baseline;
        public int orientation;

        public WidgetMeasure(ConstraintWidget widget, LinearSystem system, int orientation) {
            this.widget = new WeakReference<>(widget);
            this.left = system.getObjectVariableValue(widget.mLeft);
            this.top = system.getObjectVariableValue(widget.mTop);
            this.right = system.getObjectVariableValue(widget.mRight);
            this.bottom = system.getObjectVariableValue(widget.mBottom);
            this.baseline = system.getObjectVariableValue(widget.mBaseline);
            this.orientation = orientation;
        }


    }


    @Override
    public String toString() {
        // For example, "Vertical [3] <" followed by " a" and " b" and then " >" gives "Vertical
        // [3] < a b >".
        String result = getOrientationName() + " [" + id + "] <";

        Iterator<ConstraintWidget> iterator = widgets.iterator();
        while (iterator.hasNext()) {
            ConstraintWidget widget = iterator.next();
            result += " " + widget.getDebugName();
        }

        result += " >";

        return result;
    }
}

/*
 * VirtualLayout whose solver step only flags its child widgets as belonging to a virtual layout.
 * It also carries gap, padding, size-limit, row and column settings and a measure result as public
 * fields.
 */
package unnamed;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.VirtualLayout;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

public class FlowContainer extends VirtualLayout {
    public int horizontalGap = 0;
    public int verticalGap = 0;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public boolean wrapContent = false;
    public int maxRows = 0;
    public int maxColumns = 0;
    public BasicMeasure.Measure measureResult = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;

    @Override
    public void addToSolver(LinearSystem system) {
        // Adds no equations to the system; the only effect falls on the children.
        markChildrenResolved();
    }

    public void markChildrenResolved() {
        // Walks the first mWidgetsCount slots of mWidgets, skipping null ones.
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget child = this.mWidgets[i];
            if (child != null) {
                child.setInVirtualLayout(true);
            }
        }
    }

    public boolean isWrapContent() {
        return this.wrapContent;
    }
}

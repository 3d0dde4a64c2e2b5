/*
 * A constraint-layout widget that draws a line across its parent along one axis, placed by a
 * single anchor. The orientation picks that anchor, mLeft when 1 and mTop otherwise, and every
 * anchor slot points to it. addToSolver turns the anchor's position into solver constraints from
 * one of three sources: a fixed value set by setAnchorOffset, an offset from the parent's start or
 * end, or a percent. updateFromSolver reads the solved position back and sizes the widget as a
 * zero-thick line spanning the parent.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public class Guideline2 extends ConstraintWidget {
    public ConstraintAnchor anchor = mTop;
    // 1: vertical (positioned on x), 0: horizontal (positioned on y)
    public int orientation = 0;
    /**
     * -1 marks this mode as unused; the setters keep at most one of percent, beginOffset and
     * endOffset set.
     */
    public float percent = -1f;
    public int beginOffset = -1;
    public int endOffset = -1;
    public int minPosition;
    /**
     * Set when setAnchorOffset fixes the anchor and cleared once addToSolver has used that value;
     * it also answers both isResolved checks.
     */
    public boolean dirty;

    public Guideline2() {
        // Both anchor lists are reduced to the one guideline anchor, so a constraint to any side
        // resolves to it.
        mAnchors.clear();
        mAnchors.add(anchor);
        final int pointsCount = mListAnchors.length;
        for (int i = 0; i < pointsCount; i++) {
            mListAnchors[i] = anchor;
        }
    }

    public ConstraintAnchor getAnchor() {
        return anchor;
    }

    @Override
    public void updateFromSolver(LinearSystem system, boolean optimize) {
        if (getParent() == null) {
            return ;
        }
        // The solved value is the x position for a vertical line and the y position for a
        // horizontal one.
        int x = system.getObjectVariableValue(anchor);
        if (orientation == 1) {
            setX(x);
            setY(0);
            setHeight(getParent().getHeight());
            setWidth(0);

        } else {
            setX(0);
            setY(x);
            setWidth(getParent().getWidth());
            setHeight(0);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public int getBeginOffset() {
        return beginOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    @Override
    public boolean isResolvedHorizontally() {
        return dirty;
    }

    public float getPercent() {
        return percent;
    }

    @Override
    public boolean isResolvedVertically() {
        return dirty;
    }

    public void setAnchorOffset(int value) {
        anchor.setFinalValue(value);
        dirty = true;
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // The parent must be a ConstraintWidgetContainer, or the cast throws.
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) getParent();
        if (parent == null) {
            return;
        }
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget p = mParent;
        // Wrap-content is read from the parent's behaviour on the guideline's own axis: index 0
        // for vertical, 1 for horizontal. When it is set, the solver also keeps the line before
        // the parent's end, and for end offsets after its start as well.
        boolean parentWrapContent = p != null && p.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            p = mParent;
            parentWrapContent = p != null && p.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }
        // A fixed value takes precedence over the offsets and the percent for this one pass; dirty
        // is cleared so later passes fall back to them.
        if (dirty && anchor.hasFinalValue()) {
            SolverVariable x = system.createObjectVariable(anchor);
            system.addEquality(x, anchor.getFinalValue());
            if (beginOffset != -1) {
                if (parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(right), x, 0, 5);
                }
            } else if (endOffset != -1) {
                if (parentWrapContent) {
                    SolverVariable rightVariable = system.createObjectVariable(right);
                    system.addGreaterThan(x, system.createObjectVariable(left), 0, 5);
                    system.addGreaterThan(rightVariable, x, 0, 5);
                }
            }
            dirty = false;
            return;
        }
        if (beginOffset != -1) {
            SolverVariable x = system.createObjectVariable(anchor);
            // With beginOffset 20, the anchor sits 20 from the parent's left edge (vertical) or
            // top edge (horizontal).
            system.addEquality(x, system.createObjectVariable(left), beginOffset, 8);
            if (parentWrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), x, 0, 5);
            }
        } else if (endOffset != -1) {
            SolverVariable x = system.createObjectVariable(anchor);
            SolverVariable rightVariable = system.createObjectVariable(right);
            // The offset is negated so the line sits inside the parent: endOffset 20 puts it 20
            // before the right or bottom edge.
            system.addEquality(x, rightVariable, -endOffset, 8);
            if (parentWrapContent) {
                system.addGreaterThan(x, system.createObjectVariable(left), 0, 5);
                system.addGreaterThan(rightVariable, x, 0, 5);
            }
        } else if (percent != -1f) {
            system.addConstraint(LinearSystem.createRowDimensionPercent(system, system.createObjectVariable(anchor),
                    system.createObjectVariable(right), percent));
        }
    }

    public void setBeginOffset(int value) {
        // Negative values are ignored and leave the current mode unchanged; an accepted value
        // clears the other two modes.
        if (value > -1) {
            percent = -1f;
            beginOffset = value;
            endOffset = -1;
        }
    }

    public void setEndOffset(int value) {
        if (value > -1) {
            percent = -1f;
            beginOffset = -1;
            endOffset = value;
        }
    }

    public void setPercent(float value) {
        if (value > -1f) {
            percent = value;
            beginOffset = -1;
            endOffset = -1;
        }
    }

    public void setOrientation(int value) {
        if (orientation == value) {
            return;
        }
        orientation = value;
        mAnchors.clear();
        if (orientation == 1) {
            anchor = mLeft;
        } else {
            anchor = mTop;
        }
        mAnchors.add(anchor);
        final int pointsCount = mListAnchors.length;
        for (int i = 0; i < pointsCount; i++) {
            mListAnchors[i] = anchor;
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        switch (type) {
            case LEFT:
            case RIGHT:
                // A type on the other axis falls through to the AssertionError below; centre,
                // baseline and NONE types get null.
                if (orientation == 1){
                    return anchor;
                }

                break;
            case TOP:
            case BOTTOM:
                if (orientation == 0){
                    return anchor;
                }
                break;
            case NONE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case BASELINE:
                return null;
        }
        throw new AssertionError(type.name());
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }
}

package unnamed;

public class FlowContainer extends ConstraintContainer {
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
    public ConstraintMeasurer.MeasureResult measureResult = new ConstraintMeasurer.MeasureResult();
    public ConstraintMeasurer.MeasureListener measurer = null;

    @Override
    public void addToSolver(LinearSystem system) {
        markChildrenResolved();
    }

    public void markChildrenResolved() {
        // Only the first childCount slots of children are visited, and null slots are skipped.
        for (int i = 0; i < this.childCount; i++) {
            ConstraintNode child = this.children[i];
            if (child != null) {
                child.setResolved(true);
            }
        }
    }

    public boolean isWrapContent() {
        return this.wrapContent;
    }
}

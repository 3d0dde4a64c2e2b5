package unnamed;

public class Layout extends ConfigurableDialogBase {
    public int width;
    public int height;
    public LayoutShape shape;
    public LayoutPart fill;
    public LayoutStroke stroke;
    public LayoutStroke derivedStroke;
    public LayoutPoint start;
    public LayoutPoint end;
    public LayoutPart[] segments;

    /**
     * Height comes before width in the parameters, and pt1 and pt2 become start and end.
     */
    public Layout(int height, int width, LayoutShape shape, LayoutPart fill,  LayoutPoint pt1, LayoutPoint pt2, LayoutStroke stroke) {
        super(true,null);
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.fill = fill;
        this.stroke = stroke;
        this.start = pt1;
        this.end = pt2;
        // The derived stroke and the segments are computed once, from shape and fill only. Later
        // assignments to those public fields do not recompute them.
        this.derivedStroke = LayoutStrokes.derive(shape, fill);
        SegmentDeriver deriver = new SegmentDeriver(shape, fill);

        segments = deriver.segments();
    }

    public LayoutShape getShape() {
        return shape;
    }

    public LayoutPart getFill() {
        return fill;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public LayoutPoint getStart() {
        return start;
    }

    public LayoutPoint getEnd() {
        return end;
    }

    public LayoutStroke getStroke() {
        return stroke;
    }
}

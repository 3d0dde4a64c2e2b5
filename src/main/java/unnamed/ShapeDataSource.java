/*
 * Immutable shape description whose createContent builds a ShapePath node, handing over the host,
 * the layer context and itself so the node can read these fields.
 */
package unnamed;

public class ShapeDataSource implements ContentSource {

    public final String name;
    public final int index;
    public final ShapeValue shapeType;
    public final boolean hidden;

    public ShapeDataSource(String name, int index, ShapeValue shapeType, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapeType = shapeType;
        this.hidden = hidden;
    }

    @Override
    public TreeNode createContent(DrawableHost drawableHost, LayerContext layerContext) {
        return new ShapePath(drawableHost, layerContext, this);
    }

    public String getName() {
        return name;
    }

    public ShapeValue getShapeType() {
        return shapeType;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        // index has no getter and appears only here; the label reads ShapePath, not this class's
        // name.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}

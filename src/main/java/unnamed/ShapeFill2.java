/*
 * Immutable description of a shape fill: name, fill type, color and opacity properties, an enabled
 * flag and a hidden flag. createContent turns it into drawable content for a given host and layer.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill2 implements ContentFactory {
    public final String name;


    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final ColorProperty color;
    public final IntegerProperty opacity;
    public final boolean hidden;

    public ShapeFill2(String name, boolean fillEnabled, Path.FillType fillType, ColorProperty color, IntegerProperty opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public ColorProperty getColor() {
        return color;
    }

    public IntegerProperty getOpacity() {
        return opacity;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * A new FillDrawingContent is made on each call, with this object passed in as its settings.
     */
    @Override
    public TreeNode createContent(DrawableHost drawableHost, LayerContext layer) {
        return new FillDrawingContent(drawableHost, layer, this);
    }

    /**
     * Only fillEnabled's value appears in the text.
     */
    @Override
    public String toString() {
        return "ShapeFill{" + "color=" +
                ", fillEnabled=" + fillEnabled +
                '}';
    }
}

/*
 * Describes a fill for a shape: gradient direction, path fill type, color, opacity, start and end
 * points and two opacity animations, plus a name and a hidden flag. All values are final and set
 * in the constructor. createContent turns this description into a ShapeFillContent for a given
 * host and layer, passing itself so the content can read these values.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill implements ContentModel {
   public final GradientType direction;
   public final Path.FillType fillType;
   public final ColorValue color;
   public final OpacityValue opacity;
   public final PointValue startPoint;
   public final PointValue endPoint;
   public final String name;
   public final FloatKeyframeAnimation startOpacity;
   public final FloatKeyframeAnimation endOpacity;
   public final boolean hidden;

   /**
    * Takes name first, unlike the field order, so positional arguments must follow this signature.
    */
   public ShapeFill(String name, GradientType direction, Path.FillType fillType, ColorValue color, OpacityValue opacity, PointValue startPoint, PointValue endPoint, FloatKeyframeAnimation startOpacity, FloatKeyframeAnimation endOpacity, boolean hidden) {
      this.direction = direction;
      this.fillType = fillType;
      this.color = color;
      this.opacity = opacity;
      this.startPoint = startPoint;
      this.endPoint = endPoint;
      this.name = name;
      this.startOpacity = startOpacity;
      this.endOpacity = endOpacity;
      this.hidden = hidden;
   }

   public PointValue getEndPoint() {
      return this.endPoint;
   }

   public Path.FillType getFillType() {
      return this.fillType;
   }

   public ColorValue getColor() {
      return this.color;
   }

   public GradientType getDirection() {
      return this.direction;
   }

   public String getName() {
      return this.name;
   }

   public OpacityValue getOpacity() {
      return this.opacity;
   }

   public PointValue getStartPoint() {
      return this.startPoint;
   }

   @Override
   public TreeNode createContent(DrawableHost drawableHost, LayerContext layerContext) {
      return new ShapeFillContent(drawableHost, layerContext, this);
   }

   public boolean isHidden() {
      return this.hidden;
   }
}

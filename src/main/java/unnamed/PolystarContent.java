/*
 * Lottie path content that draws a star or a regular polygon from animated properties: point
 * count, position, rotation, and outer radius and roundedness, plus inner radius and roundedness
 * for stars. The constructor creates each animation, registers it with the layer and listens to
 * it. Any value change or trim-path change calls invalidate, which clears the cached path and
 * requests a redraw. getPath rebuilds the shape only when the cache flag is clear and then applies
 * the simultaneous trim paths gathered by collectNodes.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class PolystarContent implements PathShape, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
  public final LottieDrawable lottieDrawable;
  public final Path path = new Path();
  public final String name;
  public final boolean hidden;
  public final PolystarShape.Type starType;
  /**
   * Holds only the trim paths that apply to all shapes at once; it runs on the finished outline in
   * getPath.
   */
  public final PathEffectChain trimPaths = new PathEffectChain();

  public final BaseKeyframeAnimation<?, Float> points;
  public final BaseKeyframeAnimation<?, PointF> position;
  public final BaseKeyframeAnimation<?, Float> rotation;
  public final BaseKeyframeAnimation<?, Float> outerRadius;
  public final BaseKeyframeAnimation<?, Float> outerRoundedness;
  public final boolean reversed;
  /**
   * Null unless the type is STAR; createStar reads it, and only the STAR branch of getPath calls
   * createStar.
   */
  public final BaseKeyframeAnimation<?, Float> innerRadius;
  public final BaseKeyframeAnimation<?, Float> innerRoundedness;

  /**
   * Cleared by invalidate and set by getPath once the path is rebuilt; while it is true, getPath
   * returns the stored path untouched.
   */
  public boolean pathCached;

  public PolystarContent(
      LottieDrawable lottieDrawable,
      BaseLayer layerModel,
      PolystarShape polystarShape) {
    this.lottieDrawable = lottieDrawable;
    this.name = polystarShape.getName();
    this.starType = polystarShape.getType();
    this.hidden = polystarShape.isHidden();
    this.reversed = polystarShape.isReversed();
    this.points = polystarShape.getPoints().createAnimation();
    this.position = polystarShape.getPosition().createAnimation();
    this.rotation = polystarShape.getRotation().createAnimation();
    this.outerRadius = polystarShape.getOuterRadius().createAnimation();
    this.outerRoundedness = polystarShape.getOuterRoundedness().createAnimation();
    if (starType == PolystarShape.Type.STAR) {
      innerRadius = polystarShape.getInnerRadius().createAnimation();
      innerRoundedness = polystarShape.getInnerRoundedness().createAnimation();
    } else {
      innerRadius = null;
      innerRoundedness = null;
    }

    // Registering with the layer lets the layer advance these animations with its own progress.
    layerModel.addAnimation(points);
    layerModel.addAnimation(position);
    layerModel.addAnimation(rotation);
    layerModel.addAnimation(outerRadius);
    layerModel.addAnimation(outerRoundedness);
    if (starType == PolystarShape.Type.STAR) {
      layerModel.addAnimation(innerRadius);
      layerModel.addAnimation(innerRoundedness);
    }

    // Every animation reports back to onValueChanged, so any keyframe change forces a rebuild on
    // the next getPath.
    points.addUpdateListener(this);
    position.addUpdateListener(this);
    rotation.addUpdateListener(this);
    outerRadius.addUpdateListener(this);
    outerRoundedness.addUpdateListener(this);
    if (starType == PolystarShape.Type.STAR) {
      innerRadius.addUpdateListener(this);
      innerRoundedness.addUpdateListener(this);
    }
  }

  @Override public void onValueChanged() {
    invalidate();
  }

  @Override public void collectNodes(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
    // Only contents listed before this shape are examined. This object also listens to each trim
    // path it keeps, so trim changes invalidate the cached path.
    for (int i = 0; i < contentsBefore.size(); i++) {
      TreeNode content = contentsBefore.get(i);
      if (content instanceof ShapeTransformAnimation) {
        ShapeTransformAnimation trimPath = (ShapeTransformAnimation)content;
        if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          trimPaths.addEffect(trimPath);
          trimPath.addListener(this);
        }
      }
    }
  }

  @Override public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    // Each property key is matched by identity to one animation. Inner keys are skipped for
    // polygons because those animations are null, and unknown keys do nothing.
    if (property == DefaultStyles.STEP_SIX) {
      points.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == DefaultStyles.STEP_SEVEN) {
      rotation.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == DefaultStyles.markerPoint) {
      position.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == DefaultStyles.STEP_EIGHT && innerRadius != null) {
      innerRadius.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == DefaultStyles.STEP_NINE) {
      outerRadius.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == DefaultStyles.STEP_TEN && innerRoundedness != null) {
      innerRoundedness.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == DefaultStyles.STEP_ELEVEN) {
      outerRoundedness.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // Delegated to MathUtils2, with this element as the content being matched.
    MathUtils2.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  public final void invalidate() {
    pathCached = false;
    // The drawable redraws and calls getPath again, which rebuilds because the flag is now false.
    lottieDrawable.invalidateSelf();
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    if (pathCached) {
      return path;
    }
    path.reset();
    // A hidden shape yields an empty path that is still cached, so it is not recomputed until
    // invalidated.
    if (hidden) {
      pathCached = true;
      return path;
    }
    switch (starType) {
      case STAR:
        createStar();
        break;
      case POLYGON:
        createPolygon();
        break;
    }
    path.close();
    // Trimming runs after the outline is closed and works on the whole outline.
    trimPaths.applyEffects(path);
    pathCached = true;
    return path;
  }

  /**
   * The number of points may be fractional. The path then starts at a partial point whose radius
   * is interpolated between the inner and the outer radius.
   */
  public final void createStar() {
    float points = this.points.getValue();
    // Rotation 0 gives -90 degrees, so the first vertex lies straight above the center, since y
    // grows downward on an Android canvas.
    double currentAngle = Math.toRadians((rotation == null ? 0.0 : rotation.getValue()) - 90.0);
    // Example: 5 points give 72 degrees per point and 36 per half step. reversed negates the step,
    // so the outline runs the other way.
    float anglePerPoint = (float) (2 * Math.PI / points);
    if (reversed) {
      anglePerPoint *= -1;
    }
    float halfAnglePerPoint = anglePerPoint / 2f;
    // For 5.5 points the fraction is 0.5, and the start angle moves by (1 - 0.5) x 36 = 18
    // degrees.
    float partialPointAmount = points - (int) points;
    boolean hasPartialPoint = partialPointAmount != 0;
    if (hasPartialPoint) {
      currentAngle += (1f - partialPointAmount) * halfAnglePerPoint;
    }

    float outerRadius = this.outerRadius.getValue();
    float innerRadius = this.innerRadius.getValue();

    // Roundedness is given as a percentage; when both are zero the points are joined by lines.
    float innerRoundedness = this.innerRoundedness != null ? this.innerRoundedness.getValue() / 100f : 0f;
    float outerRoundedness = this.outerRoundedness != null ? this.outerRoundedness.getValue() / 100f : 0f;

    float x;
    float y;
    float partialPointRadius;
    if (hasPartialPoint) {
      // Example: outer 100, inner 40 and fraction 0.5 give a starting radius of 70.
      partialPointRadius = (outerRadius - innerRadius) * partialPointAmount + innerRadius;
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += anglePerPoint * partialPointAmount / 2f;
    } else {
      // This starts at the first outer point.
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += halfAnglePerPoint;
      partialPointRadius = 0f;
    }
    // There are two vertices per point, alternating and starting with the inner radius: 5 points
    // give 10 segments and 5.5 give 12.
    double numPoints = Math.ceil(points) * 2;
    boolean longSegment = false;
    for (int i = 0; i < numPoints; i++) {
      float previousX = x;
      float previousY = y;
      float radius = longSegment ? outerRadius : innerRadius;
      float dTheta;
      // With a partial point, the second-to-last step shrinks to half the partial angle and the
      // last vertex uses the starting radius, so the outline ends where it began.
      if (partialPointRadius != 0 && i == numPoints - 2) {
        dTheta = anglePerPoint * partialPointAmount / 2f;
      } else {
        dTheta = halfAnglePerPoint;
      }
      if (partialPointRadius != 0 && i == numPoints - 1) {
        radius = partialPointRadius;
      }
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));
      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        // Tangent directions run perpendicular to the radius at each end, found by subtracting 90
        // degrees from the vertex angle.
        double previousAngle = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
        float previousDx = (float) Math.cos(previousAngle);
        float previousDy = (float) Math.sin(previousAngle);
        double angle = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float dx = (float) Math.cos(angle);
        float dy = (float) Math.sin(angle);
        // Control point lengths scale with the radius and the roundedness of each end.
        float cp1Length = (longSegment ? innerRadius : outerRadius)
            * (longSegment ? innerRoundedness : outerRoundedness) * 0.47829f;
        float cp1x = previousDx * cp1Length;
        float cp1y = cp1Length * previousDy;
        float cp2Length = (longSegment ? outerRadius : innerRadius)
            * (longSegment ? outerRoundedness : innerRoundedness) * 0.47829f;
        float cp2x = dx * cp2Length;
        float cp2y = cp2Length * dy;
        // Scale the cp coordinates for the first and last points if we're using a partial point.
        if (hasPartialPoint) {
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPoints - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }
        // The first handle is the previous vertex minus its tangent offset, and the second is the
        // new vertex plus its tangent offset.
        path.cubicTo(
            previousX - cp1x,
            previousY - cp1y,
            x + cp2x,
            y + cp2y, x, y
        );
      }
      currentAngle += dTheta;
      longSegment = !longSegment;
    }
    PointF position = this.position.getValue();
    // The outline is built around the origin and moved to the animated position only at the end.
    path.offset(position.x, position.y);
    path.close();
  }

  /**
   * The number of points is rounded down to a whole number; polygons get no partial point.
   */
  public final void createPolygon() {
    // Example: 6.7 gives 6 sides of 60 degrees each.
    int points = (int) Math.floor(this.points.getValue());
    double rotation = (this.rotation == null ? 0.0 : this.rotation.getValue()) - 90.0;
    rotation = Math.toRadians(rotation);
    double anglePerPoint = (float) ((2 * Math.PI) / points);
    double roundedness = this.outerRoundedness.getValue() / 100f;
    float radius = this.outerRadius.getValue();
    float x;
    float y;
    // Initial point
    x = (float) (radius * Math.cos(rotation));
    y = (float) (radius * Math.sin(rotation));
    path.moveTo(x, y);
    rotation += anglePerPoint;
    // Runs once per side; after the last step the angle has turned a full circle, so the final
    // vertex meets the start.
    for (int i = 0; i < Math.ceil(points); i++) {
      float prevX = x;
      float prevY = y;
      x = (float) (radius * Math.cos(rotation));
      y = (float) (radius * Math.sin(rotation));
      if (roundedness != 0) {
        double angle = (float) (Math.atan2(prevY, prevX) - Math.PI / 2f);
        float cp1x = (float) Math.cos(angle);
        float cp1y = (float) Math.sin(angle);
        angle = (float) (Math.atan2(y, x) - Math.PI / 2f);
        float cp2x = (float) Math.cos(angle);
        float cp2y = (float) Math.sin(angle);
        // Handle length is radius x roundedness x 0.25, so radius 100 with 50 percent roundedness
        // gives 12.5.
        float halfRadius = radius * ((float) roundedness) * 0.25f;
        path.cubicTo(
            prevX - cp1x * halfRadius,
            prevY - cp1y * halfRadius,
            x + cp2x * halfRadius,
            y + cp2y * halfRadius,
            x,
            y
        );
      } else {
        // Join the two points with a straight line if there's no roundedness.
        path.lineTo(x, y);
      }
      rotation += anglePerPoint;
    }
    PointF position = this.position.getValue();
    path.offset(position.x, position.y);
    path.close();
  }
}

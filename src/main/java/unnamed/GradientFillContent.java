/*
 * Fills a shape with a linear or radial gradient. It collects the path shapes listed after it,
 * joins their paths under the given matrix, and paints them with a shader built from animated
 * start point, end point and color stops. Each animation it creates is registered with the layer
 * and calls onValueChanged, which invalidates the host drawable. Shaders are cached under a key
 * derived from animation progress, so frames that round to the same step reuse one shader.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements ShapeRenderer, ShapeAnimation.ShapeAnimationListener, KeyPathTarget {
  public final String name;
  public final boolean hidden;
  public final DrawableHost lottieDrawable;
  public final GradientMode gradientType;
  public final GradientCache<LinearGradient> linearGradientCache = new GradientCache<>();
  public final GradientCache<RadialGradient> radialGradientCache = new GradientCache<>();
  /**
   * Rebuilt from the collected paths by both mapBounds and drawLayer, so each resets it before
   * use.
   */
  public final Path path = new Path();
  public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
  public final RectF boundsRect = new RectF();
  public final List<PathShape> paths = new ArrayList<>();
  public final ShapeAnimation<GradientStops, GradientStops> gradientColorAnimation;
  public final ShapeAnimation<Integer, Integer> opacityAnimation;
  public final ShapeAnimation<PointF, PointF> startPointAnimation;
  public final ShapeAnimation<PointF, PointF> endPointAnimation;
  public final LayerContext layer;

  public CallbackAnimation colorCallbackAnimation;
  public ShapeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public ShapeAnimation<Float, Float> blurAnimation;
  public final int cacheSteps;
  public DropShadowAnimation dropShadowAnimation;

  /**
   * Radius of the blur mask filter last put on paint; lets drawLayer skip building a new
   * BlurMaskFilter when the radius has not changed.
   */
  public float blurRadius = 0f;

  public GradientFillContent(DrawableHost lottieDrawable, LayerContext layer,
      ShapeFill fill) {
    this.layer = layer;
    name = fill.getName();
    hidden = fill.isHidden();
    this.lottieDrawable = lottieDrawable;
    gradientType = fill.getDirection();
    path.setFillType(fill.getFillType());
    // Progress steps for the cache key, the composition width divided by 32 and truncated: width
    // 320 gives 10 steps, so each progress rounds to one of 11 values; a width under 32 gives 0,
    // every key is then 17 and each cache holds one shader.
    cacheSteps = (int) (lottieDrawable.getComposition().getBoundsWidth() / 32f);

    gradientColorAnimation = fill.getColor().createAnimation();
    gradientColorAnimation.addUpdateListener(this);
    layer.addAnimation(gradientColorAnimation);

    opacityAnimation = fill.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);

    startPointAnimation = fill.getStartPoint().createAnimation();
    startPointAnimation.addUpdateListener(this);
    layer.addAnimation(startPointAnimation);

    endPointAnimation = fill.getEndPoint().createAnimation();
    endPointAnimation.addUpdateListener(this);
    layer.addAnimation(endPointAnimation);

    // Blur is animated here only when the layer has a blur effect; a BLUR_RADIUS callback can
    // still create one later.
    if (layer.getBlurEffect() != null) {
      blurAnimation = layer.getBlurEffect().getBlurRadius().createAnimation();
      blurAnimation.addUpdateListener(this);
      layer.addAnimation(blurAnimation);
    }

    if (layer.getDropShadowEffect() != null) {
      dropShadowAnimation = new DropShadowAnimation(this, layer, layer.getDropShadowEffect());
    }
  }

  @Override public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  /**
   * Only PathShape nodes that come after this fill are gathered, in order; contentsBefore is not
   * read, and paths is appended to, never cleared here.
   */
  @Override public void collectNodes(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
    for (int i = 0; i < contentsAfter.size(); i++) {
      ContentNode content = contentsAfter.get(i);
      if (content instanceof PathShape) {
        paths.add((PathShape) content);
      }
    }
  }

  @Override public <T> void addValueCallback(T property, PropertyCallback<T> callback) {
    if (property == DefaultStyles.TYPE_FOUR) {
      opacityAnimation.setValueCallback((PropertyCallback<Integer>) callback);
    } else if (property == DefaultStyles.shadowFilter) {
      // The previous color filter animation is removed from the layer before being replaced, so
      // the layer stops updating it.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      // A null callback drops the override; otherwise a callback-driven animation is made,
      // listened to and registered like the others.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new CallbackAnimation<ColorFilter, ColorFilter>(
            (PropertyCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    } else if (property == DefaultStyles.emptyIntegers) {
      if (colorCallbackAnimation != null) {
        layer.removeAnimation(colorCallbackAnimation);
      }

      if (callback == null) {
        colorCallbackAnimation = null;
      } else {
        // Cached shaders hold the old colors and the cache key tracks only progress, so both
        // caches are emptied before the dynamic colors take effect.
        linearGradientCache.clear();
        radialGradientCache.clear();
        colorCallbackAnimation =
            new CallbackAnimation<Integer[], Integer[]>((PropertyCallback<Integer[]>) callback);
        colorCallbackAnimation.addUpdateListener(this);
        layer.addAnimation(colorCallbackAnimation);
      }
    } else if (property == DefaultStyles.BLUR_RADIUS) {
      // An existing blur animation just takes the callback; otherwise a callback-only blur
      // animation is created and registered.
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((PropertyCallback<Float>) callback);
      } else {
        blurAnimation = new CallbackAnimation<Float, Float>((PropertyCallback<Float>) callback);
        blurAnimation.addUpdateListener(this);
        layer.addAnimation(blurAnimation);
      }
    } else if (property == DefaultStyles.TYPE_FIVE &&
        dropShadowAnimation != null) {
      // The drop shadow properties are honored only when a drop shadow animation exists; otherwise
      // the property matches no branch and the callback is ignored.
      dropShadowAnimation.setColorCallback((PropertyCallback<Integer>) callback);
    } else if (property == DefaultStyles.SHADOW_OPACITY &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setOpacityCallback((PropertyCallback<Integer>) callback);
    } else if (property == DefaultStyles.SHADOW_DIRECTION &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setDirectionCallback((PropertyCallback<Float>) callback);
    } else if (property == DefaultStyles.SHADOW_DISTANCE &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setDistanceCallback((PropertyCallback<Float>) callback);
    } else if (property == DefaultStyles.SHADOW_BLUR_RADIUS &&
        dropShadowAnimation != null) {
      dropShadowAnimation.setBlurRadiusCallback((PropertyCallback<Float>) callback);
    }
  }

  @Override public void resolveKeyPath(
      ContentPath keyPath, int depth, List<ContentPath> accumulator, ContentPath currentPartialKeyPath) {
    MathUtils2.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void mapBounds(RectF outBounds, Matrix totalMatrix, boolean applyParents) {
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), totalMatrix);
    }

    path.computeBounds(outBounds, false);
    // The bounds grow by one unit on each side, so (10, 10, 50, 50) becomes (9, 9, 51, 51).
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  /**
   * Copies the colors from colorCallbackAnimation to the color array that will be used to generate
   * the gradient. The given array is reused when its length matches; otherwise a new one is made.
   */
  public final int[] applyDynamicColors(int[] currentColors) {
    if (colorCallbackAnimation != null) {
      Integer[] dynamicColors = (Integer[]) colorCallbackAnimation.getValue();
      // Same length: values are written into the given array, here the one returned by the
      // gradient stops; different length: a new array of the callback's length is made.
      if (currentColors.length == dynamicColors.length) {
        for (int i = 0; i < currentColors.length; i++) {
          currentColors[i] = dynamicColors[i];
        }
      } else {
        currentColors = new int[dynamicColors.length];
        for (int i = 0; i < dynamicColors.length; i++) {
          currentColors[i] = dynamicColors[i];
        }
      }
    }
    return currentColors;
  }

  @Override public String getName() {
    return name;
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {
    // Hidden fills return before the trace section opens, so begin and end stay paired.
    if (hidden) {
      return;
    }

    PerfTrace.beginSection("GradientFillContent#draw");

    path.reset();

    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }
    path.computeBounds(boundsRect, false);

    Shader shader;
    if (gradientType == GradientMode.LINEAR) {
      shader = createLinearGradient();
    } else {
      shader = createRadialGradient();
    }
    // The shader gets the same matrix as the path, so the gradient points follow the same
    // transform.
    shader.setLocalMatrix(parentMatrix);
    paint.setShader(shader);

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    if (blurAnimation != null) {
      float blurRadius = blurAnimation.getValue();
      // A zero radius removes the mask filter; a new BlurMaskFilter is built only when the radius
      // differs from the last one drawn, so a radius of 4 on two frames in a row builds it once.
      if (blurRadius == 0f) {
        paint.setMaskFilter(null);
      } else if (blurRadius != this.blurRadius) {
        BlurMaskFilter blur = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blur);
      }
      this.blurRadius = blurRadius;
    }

    if (dropShadowAnimation != null) {
      dropShadowAnimation.applyTo(paint);
    }

    // Layer alpha and opacity percent combine: alpha 255 and opacity 50 give 255/255 × 50 / 100 ×
    // 255 = 127.5, truncated to 127; the clamp keeps results within 0 to 255.
    int alphaMod = (int) (alpha / 255f * opacityAnimation.getValue() / 100f * 255f);
    paint.setAlpha(MathUtils2.clamp(alphaMod, 0, 255));

    canvas.drawPath(path, paint);

    PerfTrace.endSection("GradientFillContent#draw");
  }

  /**
   * Each animation's progress is scaled by cacheSteps and rounded; starting from 17, the hash is
   * multiplied by 31 times each nonzero step. With 10 steps and progress 0.5, 0.2 and 1.0 the
   * steps are 5, 2 and 10, giving 2635, then 163370, then 50644700; zero steps leave the hash
   * unchanged.
   */
  public final int getCacheKey() {
    int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
    int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
    int colorProgress = Math.round(gradientColorAnimation.getProgress() * cacheSteps);
    int hash = 17;
    if (startPointProgress != 0) {
      hash = hash * 31 * startPointProgress;
    }
    if (endPointProgress != 0) {
      hash = hash * 31 * endPointProgress;
    }
    if (colorProgress != 0) {
      hash = hash * 31 * colorProgress;
    }
    return hash;
  }

  public final LinearGradient createLinearGradient() {
    final long gradientHash = getCacheKey();
    LinearGradient gradient = linearGradientCache.get(gradientHash);
    // A cache hit returns before any animation value is read.
    if (gradient != null) {
      return gradient;
    }

    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientStops gradientStops = gradientColorAnimation.getValue();
    int[] colors = applyDynamicColors(gradientStops.getColors());
    float[] positions = gradientStops.getStops();

    gradient = new LinearGradient(
        startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
    linearGradientCache.put(gradientHash, gradient);
    return gradient;
  }

  public final RadialGradient createRadialGradient() {
    final long gradientHash = getCacheKey();
    RadialGradient gradient = radialGradientCache.get(gradientHash);
    if (gradient != null) {
      return gradient;
    }

    PointF startPoint = startPointAnimation.getValue();
    PointF endPoint = endPointAnimation.getValue();
    GradientStops gradientStops = gradientColorAnimation.getValue();
    int[] colors = applyDynamicColors(gradientStops.getColors());
    float[] positions = gradientStops.getStops();

    float x0 = startPoint.x;
    float y0 = startPoint.y;
    float x1 = endPoint.x;
    float y1 = endPoint.y;
    // The radius is the distance from start to end point: start (0, 0) and end (3, 4) give 5.
    float r = (float) Math.hypot(x1 - x0, y1 - y0);
    // Android's RadialGradient rejects a radius of zero or less, so a zero distance becomes 0.001.
    float radius = r <= 0 ? 0.001f : r;
    gradient =
        new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);

    radialGradientCache.put(gradientHash, gradient);
    return gradient;
  }
}

/*
 * Draws a shape layer whose paint color follows a keyframe animation, optionally tinted by a color
 * filter supplied through a value callback. The constructor hands the ShapeStroke's cap, join,
 * miter, dash, width and opacity settings to BaseLayer, then registers the color animation with
 * the parent LayerContext, with this layer as its update listener. draw puts the current color and
 * filter on the shared paint and then lets BaseLayer render.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class FillLayer extends BaseLayer {
  public final String name;
  public final boolean hidden;
  public final KeyframeAnimation<Integer, Integer> colorAnimation;
  public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  public final LayerContext layer;


  public FillLayer(DrawableHost drawable, LayerContext parent, ShapeStroke fillContent) {
    super(drawable, parent, fillContent.getCapType().toPaintCap(), fillContent.getJoinType().toPaintJoin(), fillContent.getMiterLimit(), fillContent.getDashOffset(), fillContent.getLineDashPattern(), fillContent.getStrokeWidth(), fillContent.getOpacity());
    this.layer = parent;
    this.name = fillContent.getName();
    this.hidden = fillContent.isHidden();
    this.colorAnimation = fillContent.getColor().createAnimation();
    this.colorAnimation.addUpdateListener(this);
    parent.addAnimation(colorAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // Properties are matched by identity against the DefaultStyles constants; any other property
    // only gets the BaseLayer handling above.
    if (property == DefaultStyles.TYPE_TWO) {
      this.colorAnimation.setValueCallback(
              (LottieValueCallback<Integer>)
                      callback);
    } else if (property == DefaultStyles.shadowFilter) {
      // The previous filter animation is removed from the parent first, so it is not left
      // registered alongside its replacement.
      KeyframeAnimation<ColorFilter, ColorFilter> previousAnimation = this.colorFilterAnimation;
      if (previousAnimation != null) {
        layer.removeAnimation(previousAnimation);
      }

      // A null callback clears the filter animation, and draw then skips setting a filter.
      if (callback == null) {
        this.colorFilterAnimation = null; }
      else {
         (colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback)).addUpdateListener(this);
         layer.addAnimation(colorFilterAnimation);
      }
    }

  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (this.hidden) {
      return;
    }
    // The cast relies on createAnimation having returned an IntegerKeyframeAnimation; any other
    // type throws ClassCastException here.
    this.paint.setColor(((IntegerKeyframeAnimation) this.colorAnimation).getIntValue());
    KeyframeAnimation<ColorFilter, ColorFilter> filterAnimation = this.colorFilterAnimation;
    if (filterAnimation != null) {
      this.paint.setColorFilter(filterAnimation.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }
}

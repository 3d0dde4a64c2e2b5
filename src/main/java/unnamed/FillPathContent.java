/*
 * Draws a filled shape for a Lottie layer. It gathers the path contents that follow it, merges
 * their paths under a matrix, and paints them with a color, opacity, optional color filter, blur
 * and drop shadow taken from animations. The constructor registers each animation with the layer
 * and listens to it, and any update invalidates the drawable so the frame is redrawn.
 * addValueCallback lets callers replace these values at runtime, keyed by DefaultStyles constants.
 * mapBounds and drawLayer only see paths that collectNodes has already stored.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FillPathContent implements DrawableContent, ShapeAnimation.AnimationListener,   CombinedSource {
    /**
     * Rebuilt from scratch in both mapBounds and drawLayer, so it carries nothing from one call to
     * the next.
     */
    public final Path path = new Path();
    public final Paint paint = new AlphaPaint(Paint.ANTI_ALIAS_FLAG);
    public final LottieDrawable drawable;
    public final LayerContext layer;
    public final List<PathShape> pathContents = new ArrayList<>();
    public final String name;
    public final boolean hidden;
    public final ShapeAnimation<Integer, Integer> colorAnimation;
    public final ShapeAnimation<Integer, Integer> opacityAnimation;
    @Nullable public ShapeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    @Nullable
    public ShapeAnimation<Float, Float> blurAnimation;
    /**
     * Last blur radius applied. It lets drawLayer skip fetching a new mask filter when the radius
     * has not changed, and it starts at 0.
     */
    public float previousBlurRadius;
    @Nullable public DropShadowKeyframeAnimation dropShadowAnimation;

    public FillPathContent(LottieDrawable drawable, LayerContext layer, ShapeFill2 shapeFill) {
        this.layer = layer;
        name = shapeFill.getName();
        hidden = shapeFill.isHidden();
        this.drawable = drawable;
        // Blur and drop shadow come from the layer's effects and are set up even when the fill has
        // no color or opacity.
        if (layer.getBlurEffect() != null) {
            blurAnimation = layer.getBlurEffect().getRadius().createAnimation();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }
        if (layer.getDropShadowEffect() != null) {
            dropShadowAnimation = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadowEffect());
        }
        // Unless both color and opacity are present, both animations stay null and the path keeps
        // its default fill type.
        if (shapeFill.getColor() == null || shapeFill.getOpacity() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }
        path.setFillType(shapeFill.getFillType());
        colorAnimation = shapeFill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        opacityAnimation = shapeFill.getOpacity().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void collectNodes(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents after this fill count, and only PathShape ones are kept. contentsBefore is
        // ignored, and a second call appends again rather than replacing.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathShape) {
                pathContents.add((PathShape) content);
            }
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Color and opacity callbacks go onto the existing animations instead of creating new
        // ones.
        if (property == DefaultStyles.TYPE_ONE) {
            colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == DefaultStyles.TYPE_FOUR) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == DefaultStyles.shadowFilter) {
            // The old color-filter animation leaves the layer before it is replaced, so the layer
            // stops updating a discarded animation. A null callback just clears the field.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        } else if (property == DefaultStyles.TEXT_SIZE_SMALL) {
            // An existing blur animation only gets the callback. Otherwise a callback-driven one
            // is created, listened to and registered, so blur can be added to a layer that had no
            // blur effect.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback((LottieValueCallback<Float>) callback);
            } else {
                blurAnimation =
                        new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback);
                blurAnimation.addUpdateListener(this);
                layer.addAnimation(blurAnimation);
            }
        } else if (property == DefaultStyles.TYPE_FIVE && dropShadowAnimation != null) {
            dropShadowAnimation.c((LottieValueCallback) callback);
        } else if (property == DefaultStyles.TEXT_SIZE_LARGE_ALIAS && dropShadowAnimation != null) {
            dropShadowAnimation.f((LottieValueCallback) callback);
        } else if (property == DefaultStyles.TEXT_SIZE_MEDIUM_ALIAS && dropShadowAnimation != null) {
            dropShadowAnimation.d((LottieValueCallback) callback);
        } else if (property == DefaultStyles.TEXT_SIZE_SMALL_ALIAS && dropShadowAnimation != null) {
            dropShadowAnimation.e((LottieValueCallback) callback);
        } else if (property == DefaultStyles.STEP_EIGHTEEN && dropShadowAnimation != null) {
            dropShadowAnimation.g((LottieValueCallback) callback);
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils2.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void mapBounds(RectF outBounds, Matrix matrix, boolean applyParentTransform) {
        // Merges the paths the same way drawing does, so the bounds match what drawLayer paints.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), matrix);
        }
        path.computeBounds(outBounds, false);
        // Grow the bounds by one on every side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void drawLayer(final Canvas canvas, final Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        Trace.beginSection("FillContent#draw");
        int color = (((IntegerKeyframeAnimation)colorAnimation).getIntValue());

        // Scales the parent alpha (0–255) by the opacity percent (0–100). For example, parentAlpha
        // 128 and opacity 50 give 128/255*50/100*255 = 64.
        int alpha =
                (int)
                        (parentAlpha
                                / 255f
                                * opacityAnimation.getValue()
                                / 100f
                                * 255);
        // Alpha is clamped to 0–255 and placed in the top byte, replacing the color's own alpha.
        // For example, alpha 64 (0x40) with color 0xFFFF0000 gives 0x40FF0000.
        paint.setColor((MathUtils2.clamp(alpha, 0, 255) << 24) | (color & 0xFFFFFF));
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        if (blurAnimation != null) {
            float blurRadius = blurAnimation.getValue();
            // A radius of 0 removes the mask. A new filter is fetched only when the radius differs
            // from the one used last time.
            if (blurRadius == 0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != previousBlurRadius) {
                final BlurMaskFilter blurFilter = layer.getBlurMaskFilter(blurRadius);
                paint.setMaskFilter(blurFilter);
            }
            previousBlurRadius = blurRadius;
        }
        if (dropShadowAnimation != null) {
            dropShadowAnimation.b(paint);
        }
        path.reset();
        // Each path is transformed by parentMatrix as it is merged, so the canvas draws it in its
        // current coordinates.
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
        Trace.endSection("FillContent#draw");
    }
}

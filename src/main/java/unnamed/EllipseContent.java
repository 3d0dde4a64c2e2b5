/*
 * Builds the outline of an animated ellipse for a Lottie layer as an android Path. The size and
 * position keyframe animations are created from the shape, registered on the layer, and report
 * changes through onValueChanged, which clears the cached path and asks the drawable to redraw;
 * getPath rebuilds only after that. Simultaneous trim paths collected from earlier sibling content
 * are applied to the finished path and also invalidate it when they change.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class EllipseContent implements PathShape, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation<?, PointF> position;
    public final BaseKeyframeAnimation<?, PointF> size;
    public final Path path = new Path();
    public final PathEffectChain trimPaths = new PathEffectChain();

    /**
     * True while path matches the current animated values; cleared by invalidate and set by each
     * getPath rebuild, the hidden case included.
     */
    public boolean pathValid;
    public final CircleShape shape;

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, CircleShape ellipse) {
        name = ellipse.getName();
        this.lottieDrawable = lottieDrawable;
        size = ellipse.getSize().createAnimation();
        position = ellipse.getPosition().createAnimation();
        shape = ellipse;

        layer.addAnimation(size);
        layer.addAnimation(position);

        size.addUpdateListener(this);
        position.addUpdateListener(this);
    }
    
    @Override
    public void onValueChanged(){
        invalidate();
    }
    
    @Override
    public void collectNodes(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            TreeNode content = contentsBefore.get(i);
            if (content instanceof ShapeTransformAnimation) {
                ShapeTransformAnimation trimPathContent = (ShapeTransformAnimation) content;
                // Only trims of the SIMULTANEOUSLY type are taken; other trim types and non-trim
                // content are ignored.
                if (trimPathContent.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addEffect(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The textOffset property routes a callback to the size animation and markerPoint to the
        // position animation; any other property is ignored.
        if (property == DefaultStyles.textOffset) {
            size.setValueCallback((LottieValueCallback<PointF>) callback);
        } else if (property == DefaultStyles.markerPoint) {
            position.setValueCallback((LottieValueCallback<PointF>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils2.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    public final void invalidate() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        path.reset();

        // A hidden shape yields an empty path, still marked valid so it isn't rebuilt on every
        // call.
        if (shape.isHidden()) {
            pathValid = true;
            return path;
        }

        PointF sizeValue = size.getValue();
        float halfWidth = sizeValue.x / 2f;
        float halfHeight = sizeValue.y / 2f;
        // Control-point offset factor so each quarter of the ellipse is one cubic Bézier: size 100
        // by 60 gives halfWidth 50, halfHeight 30, cpw about 27.61 and cph about 16.57.
        float ellipseMagicNumber = 0.55228f;
        float cpw = ellipseMagicNumber * halfWidth;
        float cph = ellipseMagicNumber * halfHeight;
        path.reset();
        // Both branches start at the top point; reversed runs top, left, bottom, right, while the
        // normal order runs top, right, bottom, left.
        if (shape.isReversed()) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - cpw, -halfHeight, -halfWidth, 0 - cph, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 + cph, 0 - cpw, halfHeight, 0, halfHeight);
            path.cubicTo(0 + cpw, halfHeight, halfWidth, 0 + cph, halfWidth, 0);
            path.cubicTo(halfWidth, 0 - cph, 0 + cpw, -halfHeight, 0, -halfHeight);
        } else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 + cpw, -halfHeight, halfWidth, 0 - cph, halfWidth, 0);
            path.cubicTo(halfWidth, 0 + cph, 0 + cpw, halfHeight, 0, halfHeight);
            path.cubicTo(0 - cpw, halfHeight, -halfWidth, 0 + cph, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 - cph, 0 - cpw, -halfHeight, 0, -halfHeight);
        }

        // The ellipse is built around the origin, then shifted so its centre sits at the animated
        // position.
        PointF position = this.position.getValue();
        path.offset(position.x, position.y);
        path.close();

        // Trims run after offset and close, so they act on the final placed outline.
        trimPaths.applyEffects(path);
        pathValid = true;
        return path;
    }
}

/*
 * Builds an Android Path for one animated shape and caches it until something changes. The
 * constructor registers the keyframe animation with the layer and listens to it. Changes from that
 * animation or from attached trim effects call invalidate, which clears the cache flag and asks
 * the drawable to redraw. collectNodes wires in preceding siblings, and getPath rebuilds only when
 * the flag is clear.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapePath implements PathShape, BaseAnimation.ShapeAnimationListener {

    public final String name;
    public final boolean hidden;
    public final DrawableHost drawable;
    public final Path path = new Path();
    public final PathEffectChain trimPaths = new PathEffectChain();
    public final PathKeyframeAnimation shapeKeyframes;
    public boolean pathValid;

    public ShapePath(DrawableHost drawable, LayerContext layer, ShapeDataSource shapeData) {
        this.name = shapeData.getName();
        this.hidden = shapeData.isHidden();
        this.drawable = drawable;
        this.shapeKeyframes = shapeData.getKeyframes().createAnimation();
        layer.addAnimation(this.shapeKeyframes);
        this.shapeKeyframes.addListener(this);
    }

    @Override
    public void onValueChanged() {
        this.invalidate();
    }

    @Override
    public void collectNodes(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
        List<PathShapeContent> transformers = null;

        for (int i = 0; i < contentsBefore.size(); i++) {
            TreeNode node = contentsBefore.get(i);

            if (node instanceof ShapeTransformAnimation) {
                ShapeTransformAnimation transform = (ShapeTransformAnimation) node;

                if (transform.getType() == TrimPathModel.TrimPathType.SIMULTANEOUSLY) {
                    this.trimPaths.addEffect(transform);
                    transform.addListener(this);
                    continue;
                }
            }

            if (node instanceof PathShapeContent) {
                if (transformers == null) {
                    transformers = new ArrayList<PathShapeContent>();
                }

                transformers.add((PathShapeContent) node);
            }
        }

        this.shapeKeyframes.setTransforms(transformers);
    }

    /**
     * Invalidates the path this shape maintains.
     * This method may be called multiple times, but the path will only be processed once upon request.
     */
    public final void invalidate() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }

        // Reset first, so a hidden shape or a missing keyframe path comes back empty.
        this.path.reset();

        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }

        Path path = this.shapeKeyframes.createPath();

        // pathValid stays false, so the next call tries again.
        if (path == null) {
            return this.path; // Just return the empty path
        }

        this.path.set(path);
        // EVEN_ODD is applied after the copy, so it holds whatever fill type the source path had.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.applyEffects(this.path);
        this.pathValid = true;
        return this.path;
    }
}

/*
 * Holds a Lottie shape group: an ordered list of child content nodes plus an optional animated
 * transform, built from a layer model's shapes. Drawing, bounds and path queries walk the children
 * from last to first, applying the group's transform on top of the incoming matrix. The matrix,
 * path and bounds fields are scratch state that each of these calls overwrites. Key path lookups
 * match this group's name and then recurse into children, and each transform change invalidates
 * the drawable.
 */
package unnamed;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Utils;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a parsed list of content nodes that are relative to the layer these are contained by.
 */
public class ContentGroup2 implements ShapeRenderer, PathShape, BaseKeyframeAnimation.AnimationListener,
        KeyPathElement {

  /**
   * Scratch objects reused by drawLayer, mapBounds and getPath so those calls do not allocate new
   * ones; their contents only matter during a single call.
   */
  public final Paint layerPaint = new CompatPaint();
  public final RectF layerBounds = new RectF();
  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  public final RectF tempBounds = new RectF();

  public final String name;
  public final boolean hidden;
  public final List<TreeNode> contents;
  public final LottieDrawable lottieDrawable;
  /**
   * Built lazily by getPathContents and cached after the first call, so later changes to contents
   * are not reflected.
   */
  public List<PathShape> pathContents;
  /**
   * Null when the shapes contain no transform; every use checks for null first.
   */
  public AnimatableTransform transformAnimation;

  public ContentGroup2(final LottieDrawable lottieDrawable, final BaseLayer context, final LayerModel layerModel) {
    this(lottieDrawable, context, layerModel.getName(), layerModel.isHidden(),
        createContents(lottieDrawable, context, layerModel.getShapes()), findContentTransform(layerModel.getShapes()));
  }

  /**
   * Converts each model to a node in order; models whose toContent returns null are dropped, so
   * the result can be shorter than items.
   */
  public static List<TreeNode> createContents(LottieDrawable drawableHost, BaseLayer context, List<ContentModel> items) {
    final List<TreeNode> currentGroupElements = new ArrayList<>(items.size());

    for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
      ContentModel item = items.get(itemIndex);
      TreeNode convertedItem = item.toContent(drawableHost, context);

      if (convertedItem != null) {
        currentGroupElements.add(convertedItem);
      }
    }
    return currentGroupElements;
  }

  /**
   * Returns the first transform among the items, or null when there is none; any later transform
   * is ignored.
   */
  public static com.airbnb.lottie.model.animatable.AnimatableTransform findContentTransform(List<ContentModel> items) {
    for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
      ContentModel item = items.get(itemIndex);
      if (item instanceof com.airbnb.lottie.model.animatable.AnimatableTransform) {
        return (com.airbnb.lottie.model.animatable.AnimatableTransform) item;
      }
    }
    return null;
  }

  public ContentGroup2(LottieDrawable lottieDrawable, BaseLayer context, String name,
      boolean hidden, List<TreeNode> contents, com.airbnb.lottie.model.animatable.AnimatableTransform transformData) {
    this.name = name;
    this.lottieDrawable = lottieDrawable;
    this.hidden = hidden;
    this.contents = contents;

    // The transform's animations are registered on the layer, and this group listens so that each
    // change reaches onValueChanged.
    if (transformData != null) {
      transformAnimation = new AnimatableTransform(transformData);
      transformAnimation.addAnimationsToLayer(context);
      transformAnimation.addUpdateListener(this);
    }

    final List<IteratorAction> iteratorActions = new ArrayList<>();

    // Collects IteratorAction children from last to first.
    for (int contentIndex = contents.size() - 1; contentIndex >= 0; contentIndex--) {
      final TreeNode content = contents.get(contentIndex);
      if (content instanceof IteratorAction) {
        iteratorActions.add((IteratorAction) content);
      }
    }

    // Walking the collected list backwards runs the actions in their original order: actions at
    // content indexes 1 and 3 are collected as [3, 1] and invoked as 1, then 3. Each gets an
    // iterator positioned after the last element, so it can walk the list with previous().
    for (int iteratorAction = iteratorActions.size() - 1; iteratorAction >= 0; iteratorAction--) {
      iteratorActions.get(iteratorAction).invoke(contents.listIterator(contents.size()));
    }
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void collectNodes(List<TreeNode> nodesChain, List<TreeNode> parents) {
    // The chain grows as children are visited from last to first. For contents [A, B, C], C gets
    // nodesChain with siblings [A, B], B gets nodesChain plus C with [A], and A gets nodesChain
    // plus C, B with []. The sibling list is a subList view of contents.
    List<TreeNode> theNewNodes = new ArrayList<>(nodesChain.size() + this.contents.size());
    theNewNodes.addAll(nodesChain);
    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      content.collectNodes(theNewNodes, contents.subList(0, i));
      theNewNodes.add(content);
    }
  }

  @Override public <T> void addValueCallback(
      final T property, final LottieValueCallback<T> callback) {
    // Only the transform takes value callbacks; without one, the call does nothing.
    if (transformAnimation != null) {
      transformAnimation.setValueCallback(property, callback);
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // A group named __container is never skipped, and it neither adds its name to the partial key
    // path nor adds itself to the results.
    if (!keyPath.matches(getName(), depth) && !"__container".equals(getName())) {
      return;
    }

    if (!"__container".equals(getName())) {
      currentPartialKeyPath = currentPartialKeyPath.addKey(getName());

      if (keyPath.fullyResolvesTo(getName(), depth)) {
        accumulator.add(currentPartialKeyPath.resolve(this));
      }
    }

    // Children are searched only when the key path continues past this group, with depth advanced
    // by the amount the key path reports; only children that are KeyPathElements take part.
    if (keyPath.propagateToChildren(getName(), depth)) {
      depth += keyPath.incrementDepthBy(getName(), depth);
      for (int i = 0; i < contents.size(); i++) {
        TreeNode content = contents.get(i);
        if (content instanceof KeyPathElement) {
          ((KeyPathElement) content).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
        }
      }
    }
  }

  @Override
  public void mapBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Child bounds are taken in the parent matrix combined with the group transform and unioned
    // into outBounds, which grows rather than being reset, so callers start it empty.
    matrix.set(parentMatrix);
    if (transformAnimation != null) {
      matrix.preConcat(transformAnimation.getMatrix());
    }

    tempBounds.set(0, 0, 0, 0);
    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      if (content instanceof ShapeRenderer) {
        ((ShapeRenderer) content).mapBounds(tempBounds, matrix, applyParents);
        outBounds.union(tempBounds);
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    // Child paths are joined using the group's own transform only, with no parent matrix. The
    // returned object is the shared path field, so the next call overwrites it; a hidden group
    // yields an empty path.
    matrix.reset();

    if (transformAnimation != null) {
      matrix.set(transformAnimation.getMatrix());
    }

    path.reset();

    if (hidden) {
      return path;
    }

    for (int i = contents.size() - 1; i >= 0; i--) {
      TreeNode content = contents.get(i);
      if (content instanceof PathShape) {
        path.addPath(((PathShape) content).getPath(), matrix);
      }
    }
    return path;
  }

  @Override
  public void drawLayer(final Canvas canvas, final Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    matrix.set(parentMatrix);

    if (transformAnimation != null) {
      matrix.preConcat(transformAnimation.getMatrix());
      // Opacity is a percentage that defaults to 100 when absent, and it scales parentAlpha (0 to
      // 255): parentAlpha 200 at opacity 50 gives 200 * 0.5 / 255 * 255 = 100.
      int opacity =
          transformAnimation.getOpacity() == null ? 100 : (Integer) transformAnimation.getOpacity().getValue();
      parentAlpha = (int) (parentAlpha * (opacity / 100f) / 255f * 255f);
    }

    // An offscreen layer is used only when merge paths is enabled, at least two children draw, and
    // the alpha is below full, so overlapping children fade together rather than each on its own.
    boolean canUseLayer = lottieDrawable.isMergePathsEnabledForKitKatAndAbove() && hasMultipleGroups() && parentAlpha != 255;

    if (canUseLayer) {
      layerBounds.set(0, 0, 0, 0);
      mapBounds(layerBounds, matrix, true);
      layerPaint.setAlpha(parentAlpha);
      Utils.saveLayerCompat(canvas, layerBounds, layerPaint);
    }

    // Inside the layer, children draw at full alpha because layerPaint applies parentAlpha once,
    // when the layer is restored.
    if (canUseLayer) {
      parentAlpha = 255;
    }

    for (int i = contents.size() - 1; i >= 0; i--) {
      Object content = contents.get(i);
      if (content instanceof ShapeRenderer) {
        ((ShapeRenderer) content).drawLayer(canvas, matrix, parentAlpha);
      }
    }

    // Pairs with saveLayerCompat above, so the layer is composited with its alpha.
    if (canUseLayer) {
      canvas.restore();
    }
  }

  public List<PathShape> getPathContents() {
    if (pathContents == null) {
      pathContents = new ArrayList<>();
      for (int i = 0; i < contents.size(); i++) {
        TreeNode content = contents.get(i);
        if (content instanceof PathShape) {
          pathContents.add((PathShape) content);
        }
      }
    }
    return pathContents;
  }

  /**
   * Returns the transform's own matrix when one exists, otherwise the shared scratch matrix reset
   * to identity, which later drawing calls overwrite.
   */
  public Matrix getTransformMatrix() {
    if (transformAnimation != null) {
      return transformAnimation.getMatrix();
    }

    matrix.reset();
    return matrix;
  }

  /**
   * Counts children that draw and stops as soon as it finds a second one.
   */
  public final boolean hasMultipleGroups() {
    int gCount = 0;
    for (int i = 0; i < contents.size(); i++) {
      if (contents.get(i) instanceof ShapeRenderer) {
        gCount++;
        if (gCount >= 2) {
          return true;
        }
      }
    }
    return false;
  }
}

/*
 * Pairs a name with a float keyframe source. When turned into content for a layer, it hands
 * itself, along with the drawable and the layer, to a new PathCornerRounder.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeContent implements ContentModel {
  public final String name;

  public final KeyframeSource<Float, Float> animation;

  public ShapeContent(String name, KeyframeSource<Float, Float> animation) {
    this.name = name;
    this.animation = animation;
  }

  @Override
  public TreeNode toContent(LottieDrawable drawable, BaseLayer layer) {
    return new PathCornerRounder(drawable, layer, this);
  }

  public KeyframeSource<Float, Float> getAnimation() {
    return this.animation;
  }

  public String getName() {
    return this.name;
  }
}
